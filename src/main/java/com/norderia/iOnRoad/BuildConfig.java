package com.norderia.iOnRoad;

public final class BuildConfig
{  
}
