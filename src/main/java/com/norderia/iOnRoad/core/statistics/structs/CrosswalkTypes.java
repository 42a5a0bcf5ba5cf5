/*
 * The two crosswalk kinds that a CrosswalkInfo can record as its type.
 */
package com.norderia.iOnRoad.core.statistics.structs;

public enum CrosswalkTypes {
	StoppingLine,
	Continental
}
