/*
 * Lists seven status values as an enum with no fields or behaviour of its own.
 */
package com.norderia.iOnRoad.core.utilities;

public enum SystemStatus {
	Ready,
	AlreadyRunning,
	LibraryNotFound,
	PermissionDenied,
	CameraNotAvailable,
	InsufficientCameraResolution,
	StartPreviewFailed;
}
