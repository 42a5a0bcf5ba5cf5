package com.norderia.iOnRoad.core;

/**
 * Menu resource IDs of type 0x0e, for MenuInflater.inflate; 2131623936 is 0x7f0e0000.
 */
public final class R$menu
{
    public static final int menu_loading_video = 2131623936;
    public static final int menu_navigation = 2131623937;
    public static final int menu_splash_screen = 2131623938;
    public static final int menu_video = 2131623939;
}
