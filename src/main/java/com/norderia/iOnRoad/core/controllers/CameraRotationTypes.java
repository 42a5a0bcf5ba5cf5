/*
 * Two display rotations, each holding the degree value that RotatableHardwareCamera compares
 * against and applies.
 */
package com.norderia.iOnRoad.core.controllers;

public enum CameraRotationTypes {
	Left(90),
	Right(270);
	
	 private int m_Degrees;
	 
	 private CameraRotationTypes(int degrees){
		 m_Degrees = degrees;
	 }
	 
	 public int GetDegrees() {
		 return m_Degrees;
	 }
}
