/*
 * Holds two static flags that any class can read or set for the life of the process.
 */
package com.norderia.iOnRoad.core.utilities;

public class Constants {
	
	public static boolean screenActive = true;
	public static boolean splashShown = false;
}
