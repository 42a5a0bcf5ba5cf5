/*
 * Declares a package-private class with no fields or methods.
 */
package com.norderia.iOnRoad.core.utilities;

class PlaceholderHelper 
{
	
}
