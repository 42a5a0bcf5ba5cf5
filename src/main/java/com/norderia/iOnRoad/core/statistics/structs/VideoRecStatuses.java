/*
 * The outcomes a run's recording status can take; RunInfo starts at None.
 */
package com.norderia.iOnRoad.core.statistics.structs;

/**
 * The last video recording's outcome; None before any recording.
 */
public enum VideoRecStatuses {
	None,
	Started,
	StartFailed,
	Succeeded
}
