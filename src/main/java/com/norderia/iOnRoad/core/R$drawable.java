package com.norderia.iOnRoad.core;

/**
 * Holds the integer IDs of drawable resources. The fields from the top down to us_in_app are given
 * their values where they are declared, so they are compile-time constants and are inlined into
 * callers. The fields declared without an initialiser are blank finals set in the static block.
 * Blank finals are not constant expressions: callers read them at run time once this class is
 * initialised, and they cannot be used as switch case labels or annotation values.
 */
public final class R$drawable {
   /**
    * All values here have the same top 16 bits, 0x7F02, and the low 16 bits are the entry index.
    * For example, 2130837504 is 0x7F020000, which is index 0. No two fields in this class may hold
    * the same value, whichever of the two groups they belong to.
    */
   public static final int abc_ab_share_pack_mtrl_alpha = 2130837504;
   public static final int abc_btn_borderless_material = 2130837505;
   public static final int abc_btn_check_material = 2130837506;
   public static final int abc_btn_check_to_on_mtrl_000 = 2130837507;
   public static final int abc_btn_check_to_on_mtrl_015 = 2130837508;
   public static final int abc_btn_default_mtrl_shape = 2130837509;
   public static final int abc_btn_radio_material = 2130837510;
   public static final int abc_btn_radio_to_on_mtrl_000 = 2130837511;
   public static final int abc_btn_radio_to_on_mtrl_015 = 2130837512;
   public static final int abc_btn_rating_star_off_mtrl_alpha = 2130837513;
   public static final int abc_btn_rating_star_on_mtrl_alpha = 2130837514;
   public static final int abc_btn_switch_to_on_mtrl_00001 = 2130837515;
   public static final int abc_btn_switch_to_on_mtrl_00012 = 2130837516;
   public static final int abc_cab_background_internal_bg = 2130837517;
   public static final int abc_cab_background_top_material = 2130837518;
   public static final int abc_cab_background_top_mtrl_alpha = 2130837519;
   public static final int abc_dialog_material_background_dark = 2130837520;
   public static final int abc_dialog_material_background_light = 2130837521;
   public static final int abc_edit_text_material = 2130837522;
   public static final int abc_ic_ab_back_mtrl_am_alpha = 2130837523;
   public static final int abc_ic_clear_mtrl_alpha = 2130837524;
   public static final int abc_ic_commit_search_api_mtrl_alpha = 2130837525;
   public static final int abc_ic_go_search_api_mtrl_alpha = 2130837526;
   public static final int abc_ic_menu_copy_mtrl_am_alpha = 2130837527;
   public static final int abc_ic_menu_cut_mtrl_alpha = 2130837528;
   public static final int abc_ic_menu_moreoverflow_mtrl_alpha = 2130837529;
   public static final int abc_ic_menu_paste_mtrl_am_alpha = 2130837530;
   public static final int abc_ic_menu_selectall_mtrl_alpha = 2130837531;
   public static final int abc_ic_menu_share_mtrl_alpha = 2130837532;
   public static final int abc_ic_search_api_mtrl_alpha = 2130837533;
   public static final int abc_ic_voice_search_api_mtrl_alpha = 2130837534;
   public static final int abc_item_background_holo_dark = 2130837535;
   public static final int abc_item_background_holo_light = 2130837536;
   public static final int abc_list_divider_mtrl_alpha = 2130837537;
   public static final int abc_list_focused_holo = 2130837538;
   public static final int abc_list_longpressed_holo = 2130837539;
   public static final int abc_list_pressed_holo_dark = 2130837540;
   public static final int abc_list_pressed_holo_light = 2130837541;
   public static final int abc_list_selector_background_transition_holo_dark = 2130837542;
   public static final int abc_list_selector_background_transition_holo_light = 2130837543;
   public static final int abc_list_selector_disabled_holo_dark = 2130837544;
   public static final int abc_list_selector_disabled_holo_light = 2130837545;
   public static final int abc_list_selector_holo_dark = 2130837546;
   public static final int abc_list_selector_holo_light = 2130837547;
   public static final int abc_menu_hardkey_panel_mtrl_mult = 2130837548;
   public static final int abc_popup_background_mtrl_mult = 2130837549;
   public static final int abc_ratingbar_full_material = 2130837550;
   public static final int abc_spinner_mtrl_am_alpha = 2130837551;
   public static final int abc_spinner_textfield_background_material = 2130837552;
   public static final int abc_switch_thumb_material = 2130837553;
   public static final int abc_switch_track_mtrl_alpha = 2130837554;
   public static final int abc_tab_indicator_material = 2130837555;
   public static final int abc_tab_indicator_mtrl_alpha = 2130837556;
   public static final int abc_text_cursor_mtrl_alpha = 2130837557;
   public static final int abc_textfield_activated_mtrl_alpha = 2130837558;
   public static final int abc_textfield_default_mtrl_alpha = 2130837559;
   public static final int abc_textfield_search_activated_mtrl_alpha = 2130837560;
   public static final int abc_textfield_search_default_mtrl_alpha = 2130837561;
   public static final int abc_textfield_search_material = 2130837562;
   public static final int bar_ellipse = 2130837563;
   /**
    * The other battery IDs are set in the static block and take 2130837567 to 2130837570 in string
    * order. That order puts battery_100 before battery_20 and battery_40, so an ID cannot be
    * derived from a charge level.
    */
   public static final int battery_0 = 2130837566;
   public static final int cast_ic_notification_0 = 2130837571;
   public static final int cast_ic_notification_1 = 2130837572;
   public static final int cast_ic_notification_2 = 2130837573;
   public static final int cast_ic_notification_connecting = 2130837574;
   public static final int cast_ic_notification_on = 2130837575;
   public static final int cloudy = 2130837576;
   public static final int common_full_open_on_phone = 2130837578;
   public static final int common_ic_googleplayservices = 2130837579;
   public static final int common_signin_btn_icon_dark = 2130837580;
   public static final int common_signin_btn_icon_disabled_dark = 2130837581;
   public static final int common_signin_btn_icon_disabled_focus_dark = 2130837582;
   public static final int common_signin_btn_icon_disabled_focus_light = 2130837583;
   public static final int common_signin_btn_icon_disabled_light = 2130837584;
   public static final int common_signin_btn_icon_focus_dark = 2130837585;
   public static final int common_signin_btn_icon_focus_light = 2130837586;
   public static final int common_signin_btn_icon_light = 2130837587;
   public static final int common_signin_btn_icon_normal_dark = 2130837588;
   public static final int common_signin_btn_icon_normal_light = 2130837589;
   public static final int common_signin_btn_icon_pressed_dark = 2130837590;
   public static final int common_signin_btn_icon_pressed_light = 2130837591;
   public static final int common_signin_btn_text_dark = 2130837592;
   public static final int common_signin_btn_text_disabled_dark = 2130837593;
   public static final int common_signin_btn_text_disabled_focus_dark = 2130837594;
   public static final int common_signin_btn_text_disabled_focus_light = 2130837595;
   public static final int common_signin_btn_text_disabled_light = 2130837596;
   public static final int common_signin_btn_text_focus_dark = 2130837597;
   public static final int common_signin_btn_text_focus_light = 2130837598;
   public static final int common_signin_btn_text_light = 2130837599;
   public static final int common_signin_btn_text_normal_dark = 2130837600;
   public static final int common_signin_btn_text_normal_light = 2130837601;
   public static final int common_signin_btn_text_pressed_dark = 2130837602;
   public static final int common_signin_btn_text_pressed_light = 2130837603;
   /**
    * Frames 0001 to 0013 hold the consecutive values 2130837620 to 2130837632, so frame n equals
    * eu_bar_animation0001 + n - 1. That step rule holds only within this run of thirteen fields.
    */
   public static final int eu_bar_animation0001 = 2130837620;
   public static final int eu_bar_animation0002 = 2130837621;
   public static final int eu_bar_animation0003 = 2130837622;
   public static final int eu_bar_animation0004 = 2130837623;
   public static final int eu_bar_animation0005 = 2130837624;
   public static final int eu_bar_animation0006 = 2130837625;
   public static final int eu_bar_animation0007 = 2130837626;
   public static final int eu_bar_animation0008 = 2130837627;
   public static final int eu_bar_animation0009 = 2130837628;
   public static final int eu_bar_animation0010 = 2130837629;
   public static final int eu_bar_animation0011 = 2130837630;
   public static final int eu_bar_animation0012 = 2130837631;
   public static final int eu_bar_animation0013 = 2130837632;
   public static final int eu_bar_small = 2130837635;
   public static final int eu_in_app = 2130837636;
   public static final int fcw_alert = 2130837638;
   public static final int flags = 2130837640;
   public static final int gps_big_icon = 2130837644;
   public static final int gps_small_icon = 2130837645;
   public static final int ic_action_next_item = 2130837649;
   public static final int ic_action_previous_item = 2130837650;
   public static final int ic_action_remove = 2130837651;
   public static final int ic_cast_dark = 2130837652;
   public static final int ic_cast_disabled_light = 2130837653;
   public static final int ic_cast_light = 2130837654;
   public static final int ic_cast_off_light = 2130837655;
   public static final int ic_cast_on_0_light = 2130837656;
   public static final int ic_cast_on_1_light = 2130837657;
   public static final int ic_cast_on_2_light = 2130837658;
   public static final int ic_cast_on_light = 2130837659;
   public static final int ic_launcher = 2130837660;
   public static final int ic_media_pause = 2130837661;
   public static final int ic_media_play = 2130837662;
   public static final int ic_media_route_disabled_mono_dark = 2130837663;
   public static final int ic_media_route_off_mono_dark = 2130837664;
   public static final int ic_media_route_on_0_mono_dark = 2130837665;
   public static final int ic_media_route_on_1_mono_dark = 2130837666;
   public static final int ic_media_route_on_2_mono_dark = 2130837667;
   public static final int ic_media_route_on_mono_dark = 2130837668;
   public static final int ic_pause_dark = 2130837669;
   public static final int ic_pause_light = 2130837670;
   public static final int ic_play_dark = 2130837671;
   public static final int ic_play_light = 2130837672;
   public static final int ic_plusone_medium_off_client = 2130837673;
   public static final int ic_plusone_small_off_client = 2130837674;
   public static final int ic_plusone_standard_off_client = 2130837675;
   public static final int ic_plusone_tall_off_client = 2130837676;
   public static final int ic_setting_dark = 2130837677;
   public static final int ic_setting_light = 2130837678;
   public static final int icon = 2130837680;
   public static final int icon_pro = 2130837681;
   public static final int isa_small_circle = 2130837682;
   public static final int isa_small_rectangle = 2130837683;
   public static final int mr_ic_audio_vol = 2130837688;
   public static final int mr_ic_media_route_connecting_mono_dark = 2130837689;
   public static final int mr_ic_media_route_connecting_mono_light = 2130837690;
   public static final int mr_ic_media_route_mono_dark = 2130837691;
   public static final int mr_ic_media_route_mono_light = 2130837692;
   public static final int mr_ic_pause_dark = 2130837693;
   public static final int mr_ic_pause_light = 2130837694;
   public static final int mr_ic_play_dark = 2130837695;
   public static final int mr_ic_play_light = 2130837696;
   public static final int mr_ic_settings_dark = 2130837697;
   public static final int mr_ic_settings_light = 2130837698;
   /**
    * Frames 0001 to 0010 hold the consecutive values 2130837700 to 2130837709. As with the bar
    * frames, the +1 step holds only inside this run.
    */
   public static final int no_gps_animation0001 = 2130837700;
   public static final int no_gps_animation0002 = 2130837701;
   public static final int no_gps_animation0003 = 2130837702;
   public static final int no_gps_animation0004 = 2130837703;
   public static final int no_gps_animation0005 = 2130837704;
   public static final int no_gps_animation0006 = 2130837705;
   public static final int no_gps_animation0007 = 2130837706;
   public static final int no_gps_animation0008 = 2130837707;
   public static final int no_gps_animation0009 = 2130837708;
   public static final int no_gps_animation0010 = 2130837709;
   /**
    * At 2130837792, this is the highest value in the class, above yellow_bubble's 2130837791. It
    * is still declared among the names starting with "no", which shows that name order and value
    * order do not match.
    */
   public static final int notification_template_icon_bg = 2130837792;
   public static final int notify_panel_notification_icon_bg = 2130837710;
   public static final int ok_button = 2130837713;
   public static final int partially_cloudy = 2130837715;
   public static final int popup_bg = 2130837717;
   public static final int powered_by_google_dark = 2130837718;
   public static final int powered_by_google_light = 2130837719;
   public static final int record = 2130837723;
   public static final int record_button_disabled = 2130837725;
   public static final int record_button_frame = 2130837726;
   public static final int record_plate = 2130837729;
   public static final int right_eu = 2130837731;
   public static final int right_us = 2130837732;
   public static final int stop_record = 2130837736;
   public static final int sunrise = 2130837741;
   public static final int sunset = 2130837742;
   public static final int testing_bar = 2130837743;
   public static final int us_bar_animation0001 = 2130837771;
   public static final int us_bar_animation0002 = 2130837772;
   public static final int us_bar_animation0003 = 2130837773;
   public static final int us_bar_animation0004 = 2130837774;
   public static final int us_bar_animation0005 = 2130837775;
   public static final int us_bar_animation0006 = 2130837776;
   public static final int us_bar_animation0007 = 2130837777;
   public static final int us_bar_animation0008 = 2130837778;
   public static final int us_bar_animation0009 = 2130837779;
   public static final int us_bar_animation0010 = 2130837780;
   public static final int us_bar_animation0011 = 2130837781;
   public static final int us_bar_animation0012 = 2130837782;
   public static final int us_bar_animation0013 = 2130837783;
   public static final int us_bar_small = 2130837786;
   public static final int us_in_app = 2130837787;
   /**
    * From here on, fields have no initialiser. Each one must be assigned exactly once in the
    * static block below. A field added here without an assignment there, or one assigned twice, is
    * a compile error.
    */
   public static final int very_dusty;
   public static final int wind;
   public static final int yellow_bubble;
   public static final int base_ellipse;
   public static final int base_square;
   public static final int battery_100;
   public static final int battery_20;
   public static final int battery_40;
   public static final int battery_80;
   public static final int cloudy_partially_sunny;
   public static final int drizzle;
   public static final int dusty;
   public static final int empty_battery;
   /**
    * The eu speed IDs follow string order, not numeric order: eu10 = 2130837607, eu100 =
    * 2130837608, eu110 = 2130837609, eu120 = 2130837610, eu130 = 2130837611, and only then eu20 =
    * 2130837612. So eu20 - eu10 is 5, not 1, and the ID for a speed cannot be reached by stepping
    * from eu10.
    */
   public static final int eu10;
   public static final int eu100;
   public static final int eu110;
   public static final int eu120;
   public static final int eu130;
   public static final int eu20;
   public static final int eu30;
   public static final int eu40;
   public static final int eu50;
   public static final int eu60;
   public static final int eu70;
   public static final int eu80;
   public static final int eu90;
   /**
    * The close and open IDs, 2130837633 and 2130837634, come straight after frame 0013
    * (2130837632). Frame arithmetic that runs past 0013 would land on these instead of another
    * frame.
    */
   public static final int eu_bar_animation_close;
   public static final int eu_bar_animation_open;
   public static final int eu_upgrade;
   public static final int fcw_notification;
   public static final int fog;
   public static final int g_button_nor;
   public static final int g_button_pres;
   public static final int green_bubble;
   public static final int hail;
   public static final int hmw_notification;
   public static final int ice;
   public static final int ldw_left;
   public static final int ldw_right;
   public static final int lightning;
   public static final int misty;
   public static final int no_gps_animation;
   public static final int off_road_left;
   public static final int off_road_right;
   public static final int ok_button_pressed;
   public static final int partially_sunny;
   public static final int rain;
   public static final int rain_partly_cloudy;
   public static final int recharging_battery;
   /**
    * The values here interleave with those declared above: record_button 2130837724,
    * record_button_disabled 2130837725, record_button_frame 2130837726, record_button_pressed
    * 2130837727, record_button_upgrade 2130837728, record_plate 2130837729. Both groups draw from
    * one index sequence, so a new value has to avoid the numbers used in both.
    */
   public static final int record_button;
   public static final int record_button_pressed;
   public static final int record_button_upgrade;
   public static final int red_bubble;
   public static final int snow;
   public static final int snow_with_sun;
   public static final int speeding;
   public static final int storm;
   public static final int strong_rain;
   public static final int sunny;
   public static final int sunny_rain;
   public static final int testing_bubble_checked;
   public static final int testing_bubble_unchecked;
   public static final int testing_collision_checked;
   public static final int testing_collision_unchecked;
   public static final int testing_lane_checked;
   public static final int testing_lane_unchecked;
   public static final int testing_ldw_checked;
   public static final int testing_ldw_unchecked;
   public static final int testing_tailgating_checked;
   public static final int testing_tailgating_unchecked;
   public static final int tornado;
   /**
    * us10 to us85 hold the consecutive values 2130837755 to 2130837770. Every name number has two
    * digits, so string order matches numeric order here, unlike the eu IDs. Example: us45 is us10
    * + (45 - 10) / 5 = 2130837755 + 7 = 2130837762.
    */
   public static final int us10;
   public static final int us15;
   public static final int us20;
   public static final int us25;
   public static final int us30;
   public static final int us35;
   public static final int us40;
   public static final int us45;
   public static final int us50;
   public static final int us55;
   public static final int us60;
   public static final int us65;
   public static final int us70;
   public static final int us75;
   public static final int us80;
   public static final int us85;
   public static final int us_bar_animation_close;
   public static final int us_bar_animation_open;
   public static final int us_upgrade;

   static {
      // These assignments run once, when the class is first initialised. Each one sets a different
      // field from a literal, so their order has no effect on the results. Assigning
      // recharging_battery first does not change the fact that its value, 2130837722, falls
      // numerically between rain_partly_cloudy and record_button.
      recharging_battery = 2130837722;
      base_ellipse = 2130837564;
      base_square = 2130837565;
      battery_100 = 2130837567;
      battery_20 = 2130837568;
      battery_40 = 2130837569;
      battery_80 = 2130837570;
      cloudy_partially_sunny = 2130837577;
      drizzle = 2130837604;
      dusty = 2130837605;
      empty_battery = 2130837606;
      eu10 = 2130837607;
      eu100 = 2130837608;
      eu110 = 2130837609;
      eu120 = 2130837610;
      eu130 = 2130837611;
      eu20 = 2130837612;
      eu30 = 2130837613;
      eu40 = 2130837614;
      eu50 = 2130837615;
      eu60 = 2130837616;
      eu70 = 2130837617;
      eu80 = 2130837618;
      eu90 = 2130837619;
      eu_bar_animation_close = 2130837633;
      eu_bar_animation_open = 2130837634;
      eu_upgrade = 2130837637;
      fcw_notification = 2130837639;
      fog = 2130837641;
      g_button_nor = 2130837642;
      g_button_pres = 2130837643;
      green_bubble = 2130837646;
      hail = 2130837647;
      hmw_notification = 2130837648;
      ice = 2130837679;
      ldw_left = 2130837684;
      ldw_right = 2130837685;
      lightning = 2130837686;
      misty = 2130837687;
      no_gps_animation = 2130837699;
      off_road_left = 2130837711;
      off_road_right = 2130837712;
      ok_button_pressed = 2130837714;
      partially_sunny = 2130837716;
      rain = 2130837720;
      rain_partly_cloudy = 2130837721;
      record_button = 2130837724;
      record_button_pressed = 2130837727;
      record_button_upgrade = 2130837728;
      red_bubble = 2130837730;
      snow = 2130837733;
      snow_with_sun = 2130837734;
      speeding = 2130837735;
      storm = 2130837737;
      strong_rain = 2130837738;
      sunny = 2130837739;
      sunny_rain = 2130837740;
      testing_bubble_checked = 2130837744;
      testing_bubble_unchecked = 2130837745;
      testing_collision_checked = 2130837746;
      testing_collision_unchecked = 2130837747;
      testing_lane_checked = 2130837748;
      testing_lane_unchecked = 2130837749;
      testing_ldw_checked = 2130837750;
      testing_ldw_unchecked = 2130837751;
      testing_tailgating_checked = 2130837752;
      testing_tailgating_unchecked = 2130837753;
      tornado = 2130837754;
      us10 = 2130837755;
      us15 = 2130837756;
      us20 = 2130837757;
      us25 = 2130837758;
      us30 = 2130837759;
      us35 = 2130837760;
      us40 = 2130837761;
      us45 = 2130837762;
      us50 = 2130837763;
      us55 = 2130837764;
      us60 = 2130837765;
      us65 = 2130837766;
      us70 = 2130837767;
      us75 = 2130837768;
      us80 = 2130837769;
      us85 = 2130837770;
      us_bar_animation_close = 2130837784;
      us_bar_animation_open = 2130837785;
      us_upgrade = 2130837788;
      very_dusty = 2130837789;
      wind = 2130837790;
      yellow_bubble = 2130837791;
   }
}
