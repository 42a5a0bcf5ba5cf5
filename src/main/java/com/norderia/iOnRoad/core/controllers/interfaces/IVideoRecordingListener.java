/*
 * Callbacks around one video recording: onRecordingStarted when it begins and onRecordingEnded
 * with a text when it stops.
 */
package com.norderia.iOnRoad.core.controllers.interfaces;

public interface IVideoRecordingListener {
	void onRecordingStarted();

	/**
	 * The recording stopped; the description says how (saved, or why it failed).
	 */
	void onRecordingEnded(String description);
}
