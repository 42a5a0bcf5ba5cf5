/*
 * Immutable holder of three public final values set once by the constructor: whether the file is
 * the main one, its version and its size.
 */
package com.norderia.iOnRoad.core.models.structes;

/**
 * An expansion file that ships beside the APK.
 */
public class ExtraAPKFile {
	public final boolean isMain;
	public final int fileVersion;
	public final long fileSize;

	public ExtraAPKFile(boolean isMain, int fileVersion, long fileSize) {
		this.isMain = isMain;
		this.fileVersion = fileVersion;
		this.fileSize = fileSize;
	}
}
