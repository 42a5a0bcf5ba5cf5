/*
 * Declares a public class with no fields or methods.
 */
package com.norderia.iOnRoad.core.utilities;

public class LaneSmoother 
{
  
}
