package com.norderia.iOnRoad.core;

public final class BuildConfig
{ 
}
