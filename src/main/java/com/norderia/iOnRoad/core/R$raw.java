package com.norderia.iOnRoad.core;

/**
 * Raw resource IDs of type 0x06; 2131099648 is 0x7f060000. Open them with
 * Resources.openRawResource, which returns the stored bytes as an InputStream.
 */
public final class R$raw
{
    public static final int fcw_alert = 2131099648;
    public static final int gtm_analytics = 2131099649;
    public static final int hmw_alert = 2131099650;
    public static final int ldw_alert = 2131099651;
    public static final int loading_video_h = 2131099652;
    public static final int loading_video_w = 2131099653;
    public static final int snapshot = 2131099654;
    public static final int speeding_alert = 2131099655;
    public static final int splash_screen_video_h = 2131099656;
    public static final int splash_screen_video_v = 2131099657;
    public static final int testing_bleep = 2131099658;
    public static final int testing_completed = 2131099659;
    public static final int tsr_alert = 2131099660;
}
