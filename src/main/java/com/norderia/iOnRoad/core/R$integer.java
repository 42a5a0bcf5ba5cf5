package com.norderia.iOnRoad.core;

public final class R$integer
{
    public static final int abc_config_activityDefaultDur = 2131427329;
    public static final int abc_config_activityShortDur = 2131427330;
    public static final int abc_max_action_buttons = 2131427328;
    public static final int cancel_button_image_alpha = 2131427331;
    /**
     * This holds a resource ID, not the version itself; read the number with Resources.getInteger.
     */
    public static final int google_play_services_version = 2131427332;
    public static final int status_bar_notification_info_maxnum = 2131427333;
}
