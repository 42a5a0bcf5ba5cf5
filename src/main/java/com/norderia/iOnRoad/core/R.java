package com.norderia.iOnRoad.core;

public final class R {
    public static final class anim {
        public static final int dummy_fade_in = 2130968576;
        public static final int fade_out = 2130968577;
    }

    /**
     * Holds the integer IDs of dimension resources, one static final field per resource. The class is
     * final and has only static members, so it is only ever read through its fields. Each field is a
     * compile-time constant, so javac copies its value into every class that reads it. A changed value
     * here reaches those classes only after they are recompiled as well.
     */
    public static final class dimen {
       /**
        * Every value in this class has the same top 16 bits, 0x7F08, and differs only in the low
        * 16-bit entry index. For example, 2131230732 is 0x7F08000C, which is index 12. No two fields
        * may share a value, because each one names exactly one resource.
        */
       public static final int abc_action_bar_content_inset_material = 2131230732;
       public static final int abc_action_bar_default_height_material = 2131230721;
       public static final int abc_action_bar_default_padding_material = 2131230722;
       public static final int abc_action_bar_icon_vertical_padding_material = 2131230738;
       public static final int abc_action_bar_navigation_padding_start_material = 2131230733;
       public static final int abc_action_bar_overflow_padding_end_material = 2131230734;
       public static final int abc_action_bar_overflow_padding_start_material = 2131230739;
       public static final int abc_action_bar_progress_bar_size = 2131230723;
       public static final int abc_action_bar_stacked_max_height = 2131230740;
       public static final int abc_action_bar_stacked_tab_max_width = 2131230741;
       public static final int abc_action_bar_subtitle_bottom_margin_material = 2131230742;
       public static final int abc_action_bar_subtitle_top_margin_material = 2131230743;
       public static final int abc_action_button_min_height_material = 2131230744;
       public static final int abc_action_button_min_width_material = 2131230745;
       public static final int abc_action_button_min_width_overflow_material = 2131230746;
       /**
        * This field holds the lowest value in the class, 2131230720 (0x7F080000, index 0). The fields
        * are declared in name order, not value order, so no field's ID can be found by adding an
        * offset to another field's ID.
        */
       public static final int abc_alert_dialog_button_bar_height = 2131230720;
       public static final int abc_button_inset_horizontal_material = 2131230747;
       public static final int abc_button_inset_vertical_material = 2131230748;
       public static final int abc_button_padding_horizontal_material = 2131230749;
       public static final int abc_button_padding_vertical_material = 2131230750;
       public static final int abc_config_prefDialogWidth = 2131230726;
       public static final int abc_control_corner_material = 2131230751;
       public static final int abc_control_inset_material = 2131230752;
       public static final int abc_control_padding_material = 2131230753;
       public static final int abc_dialog_list_padding_vertical_material = 2131230754;
       public static final int abc_dialog_min_width_major = 2131230755;
       public static final int abc_dialog_min_width_minor = 2131230756;
       public static final int abc_dialog_padding_material = 2131230757;
       public static final int abc_dialog_padding_top_material = 2131230758;
       public static final int abc_disabled_alpha_material_dark = 2131230759;
       public static final int abc_disabled_alpha_material_light = 2131230760;
       public static final int abc_dropdownitem_icon_width = 2131230761;
       public static final int abc_dropdownitem_text_padding_left = 2131230762;
       public static final int abc_dropdownitem_text_padding_right = 2131230763;
       public static final int abc_edit_text_inset_bottom_material = 2131230764;
       public static final int abc_edit_text_inset_horizontal_material = 2131230765;
       public static final int abc_edit_text_inset_top_material = 2131230766;
       public static final int abc_floating_window_z = 2131230767;
       public static final int abc_list_item_padding_horizontal_material = 2131230768;
       public static final int abc_panel_menu_list_width = 2131230769;
       public static final int abc_search_view_preferred_width = 2131230770;
       public static final int abc_search_view_text_min_width = 2131230727;
       public static final int abc_switch_padding = 2131230736;
       public static final int abc_text_size_body_1_material = 2131230771;
       public static final int abc_text_size_body_2_material = 2131230772;
       public static final int abc_text_size_button_material = 2131230773;
       public static final int abc_text_size_caption_material = 2131230774;
       public static final int abc_text_size_display_1_material = 2131230775;
       public static final int abc_text_size_display_2_material = 2131230776;
       public static final int abc_text_size_display_3_material = 2131230777;
       public static final int abc_text_size_display_4_material = 2131230778;
       public static final int abc_text_size_headline_material = 2131230779;
       public static final int abc_text_size_large_material = 2131230780;
       public static final int abc_text_size_medium_material = 2131230781;
       public static final int abc_text_size_menu_material = 2131230782;
       public static final int abc_text_size_small_material = 2131230783;
       public static final int abc_text_size_subhead_material = 2131230784;
       public static final int abc_text_size_subtitle_material_toolbar = 2131230724;
       public static final int abc_text_size_title_material = 2131230785;
       public static final int abc_text_size_title_material_toolbar = 2131230725;
       public static final int activity_horizontal_margin = 2131230737;
       public static final int activity_vertical_margin = 2131230786;
       public static final int dialog_fixed_height_major = 2131230728;
       public static final int dialog_fixed_height_minor = 2131230729;
       public static final int dialog_fixed_width_major = 2131230730;
       public static final int dialog_fixed_width_minor = 2131230731;
       public static final int disabled_alpha_material_dark = 2131230787;
       public static final int disabled_alpha_material_light = 2131230788;
       public static final int mr_media_route_controller_art_max_height = 2131230735;
       public static final int notification_large_icon_height = 2131230790;
       public static final int notification_large_icon_width = 2131230791;
       public static final int notification_subtext_size = 2131230792;
    }

    /**
     * Holds the integer IDs of drawable resources. The fields from the top down to us_in_app are given
     * their values where they are declared, so they are compile-time constants and are inlined into
     * callers. The fields declared without an initialiser are blank finals set in the static block.
     * Blank finals are not constant expressions: callers read them at run time once this class is
     * initialised, and they cannot be used as switch case labels or annotation values.
     */
    public static final class drawable {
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

    /**
     * Resource IDs of type id. Each value packs package, type and entry as 0xPPTTEEEE. For example,
     * 2131558508 is 0x7f0d006c: package 0x7f, type 0x0d, entry 0x6c. Every field here shares the
     * 0x7f0d prefix. The values run from 2131558400 (0x7f0d0000, action_bar_activity_content) to
     * 2131558605 (0x7f0d00cd, action_settings).
     */
    public static final class id
    {
        /**
         * These are compile-time constants, so javac copies each value into every class that reads it.
         * Changing a number here without regenerating the resource table and recompiling the callers
         * leaves the callers holding the old number. findViewById would then return null or a
         * different view. Values must also stay distinct within this class, because a lookup matches
         * one exact int.
         */
        public static final int AdasFrameLayout = 2131558508;
        public static final int BlackCurtain = 2131558560;
        public static final int CarBubbleLayout = 2131558512;
        public static final int CarBubbleTextView = 2131558513;
        public static final int CarBubbleUnitsTextView = 2131558514;
        public static final int CenterDummyLayout = 2131558525;
        public static final int Clock = 2131558531;
        public static final int CollisionWarningImage = 2131558515;
        public static final int EUBarCloseAnimation = 2131558600;
        public static final int EUBarOpenAnimation = 2131558601;
        public static final int ISAAdasFrameLayout = 2131558561;
        public static final int LDWImage = 2131558516;
        public static final int LaneView = 2131558511;
        public static final int LeftInspector = 2131558519;
        public static final int LeftInspectorContainer = 2131558520;
        public static final int NoGPSAnimation = 2131558602;
        public static final int NoGPSPrivilegesLayout = 2131558540;
        public static final int NoGpsGoToSettingsButton = 2131558541;
        public static final int NotificationBadge = 2131558528;
        public static final int NotificationBadgeWithTextDescription = 2131558529;
        public static final int NotificationSignBackground = 2131558527;
        public static final int NotificationTextDescription = 2131558530;
        public static final int OkayButton = 2131558564;
        public static final int OverlayMenu = 2131558518;
        public static final int RealModeAdasLayout = 2131558517;
        public static final int RecordButton = 2131558539;
        public static final int RecordButtonBackground = 2131558536;
        public static final int RecordButtonFrame = 2131558537;
        public static final int RightInspectorContainer = 2131558526;
        public static final int SpeedBackground = 2131558521;
        public static final int Speedometer = 2131558522;
        public static final int SpeedometerUnits = 2131558523;
        public static final int StopRecordingButton = 2131558538;
        public static final int SurfacePreview = 2131558509;
        public static final int SystemMessage = 2131558563;
        public static final int TestBubbleImage = 2131558548;
        public static final int TestCenterDummyLayout = 2131558552;
        public static final int TestCollisionImage = 2131558550;
        public static final int TestCompletedLayout = 2131558559;
        public static final int TestInspectorBar = 2131558546;
        public static final int TestLDWImage = 2131558551;
        public static final int TestLaneImage = 2131558547;
        /**
         * Test-prefixed IDs are separate resources from their unprefixed namesakes. For example,
         * TestLeftInspector is 2131558544 and LeftInspector is 2131558519. A lookup by one never finds
         * a view tagged with the other.
         */
        public static final int TestLeftInspector = 2131558544;
        public static final int TestLeftInspectorContainer = 2131558545;
        public static final int TestModeAdasLayout = 2131558542;
        public static final int TestModeTextView = 2131558558;
        public static final int TestNotificationBadge = 2131558555;
        public static final int TestNotificationBadgeWithTextDescription = 2131558556;
        public static final int TestNotificationSignBackground = 2131558554;
        public static final int TestNotificationTextDescription = 2131558557;
        public static final int TestOverlayMenu = 2131558543;
        public static final int TestRightInspectorContainer = 2131558553;
        public static final int TestTailgatingImage = 2131558549;
        public static final int TextHeadway = 2131558510;
        public static final int TrafficSignImageView = 2131558524;
        public static final int USBarCloseAnimation = 2131558603;
        public static final int USBarOpenAnimation = 2131558604;
        public static final int VideoRecorderChronometer = 2131558535;
        public static final int VideoRecorderRecordingImage = 2131558534;
        public static final int VideoRecorderTextView = 2131558533;
        public static final int VideoRecorderTimerLayout = 2131558532;
        public static final int VideoView = 2131558562;
        /**
         * Fields are sorted by name, not by value. Uppercase names sort first, so the numbers
         * interleave: the lowest ID in the class sits further down the list than AdasFrameLayout.
         */
        public static final int action0 = 2131558580;
        public static final int action_bar = 2131558493;
        public static final int action_bar_activity_content = 2131558400;
        public static final int action_bar_container = 2131558492;
        public static final int action_bar_root = 2131558488;
        public static final int action_bar_spinner = 2131558401;
        public static final int action_bar_subtitle = 2131558465;
        public static final int action_bar_title = 2131558464;
        public static final int action_context_bar = 2131558494;
        public static final int action_divider = 2131558584;
        public static final int action_menu_divider = 2131558402;
        public static final int action_menu_presenter = 2131558403;
        public static final int action_mode_bar = 2131558490;
        public static final int action_mode_bar_stub = 2131558489;
        public static final int action_mode_close_button = 2131558466;
        public static final int action_settings = 2131558605;
        public static final int activity_chooser_view_content = 2131558467;
        public static final int adjust_height = 2131558424;
        public static final int adjust_width = 2131558425;
        public static final int alertTitle = 2131558477;
        /**
         * always, never, ifRoom, withText and collapseActionView here are ID resources. They are not
         * the MenuItem.SHOW_AS_ACTION_* flags, which are small bit values, so they must not be passed
         * to setShowAsAction.
         */
        public static final int always = 2131558429;
        public static final int appIcon = 2131558594;
        public static final int art = 2131558571;
        public static final int beginning = 2131558421;
        public static final int book_now = 2131558451;
        public static final int buttonPanel = 2131558483;
        public static final int buttons = 2131558577;
        public static final int buyButton = 2131558448;
        public static final int buy_now = 2131558452;
        public static final int buy_with = 2131558453;
        public static final int buy_with_google = 2131558454;
        public static final int cancel_action = 2131558581;
        public static final int cast_notification_id = 2131558404;
        public static final int checkbox = 2131558485;
        public static final int chronometer = 2131558587;
        public static final int classic = 2131558458;
        public static final int collapseActionView = 2131558430;
        public static final int contentPanel = 2131558478;
        public static final int custom = 2131558482;
        public static final int customPanel = 2131558481;
        public static final int decor_content_parent = 2131558491;
        public static final int default_activity_button = 2131558470;
        public static final int default_control_frame = 2131558570;
        public static final int description = 2131558599;
        public static final int dialog = 2131558434;
        public static final int disableHome = 2131558413;
        public static final int disconnect = 2131558578;
        public static final int donate_with = 2131558455;
        public static final int donate_with_google = 2131558456;
        public static final int dropdown = 2131558435;
        public static final int edit_query = 2131558495;
        public static final int end = 2131558422;
        public static final int end_padder = 2131558592;
        public static final int expand_activities_button = 2131558468;
        public static final int expanded_menu = 2131558484;
        public static final int google_wallet_classic = 2131558459;
        public static final int google_wallet_grayscale = 2131558460;
        public static final int google_wallet_monochrome = 2131558461;
        public static final int grayscale = 2131558462;
        public static final int holo_dark = 2131558442;
        public static final int holo_light = 2131558443;
        public static final int home = 2131558405;
        public static final int homeAsUp = 2131558414;
        public static final int hybrid = 2131558426;
        public static final int icon = 2131558472;
        public static final int ifRoom = 2131558431;
        public static final int image = 2131558469;
        public static final int info = 2131558591;
        public static final int line1 = 2131558585;
        public static final int line3 = 2131558589;
        public static final int listMode = 2131558410;
        public static final int list_item = 2131558471;
        public static final int logo_only = 2131558457;
        /**
         * match_parent and wrap_content here are ID resources, unrelated to
         * ViewGroup.LayoutParams.MATCH_PARENT (-1) and WRAP_CONTENT (-2). Used as a layout size, one
         * would be read as a width or height of over two billion pixels.
         */
        public static final int match_parent = 2131558450;
        public static final int media_actions = 2131558583;
        public static final int media_route_control_frame = 2131558569;
        public static final int media_route_list = 2131558565;
        public static final int media_route_volume_layout = 2131558575;
        public static final int media_route_volume_slider = 2131558576;
        public static final int middle = 2131558423;
        public static final int monochrome = 2131558463;
        public static final int multiply = 2131558437;
        public static final int never = 2131558432;
        public static final int none = 2131558415;
        public static final int normal = 2131558411;
        public static final int notificationLayout = 2131558593;
        public static final int parentPanel = 2131558474;
        public static final int play_pause = 2131558572;
        public static final int production = 2131558444;
        public static final int progress_bar = 2131558598;
        public static final int progress_bar_frame = 2131558597;
        public static final int progress_circular = 2131558406;
        public static final int progress_horizontal = 2131558407;
        public static final int progress_text = 2131558595;
        public static final int radio = 2131558487;
        public static final int route_name = 2131558567;
        public static final int sandbox = 2131558445;
        public static final int satellite = 2131558427;
        public static final int screen = 2131558438;
        public static final int scrollView = 2131558479;
        public static final int search_badge = 2131558497;
        public static final int search_bar = 2131558496;
        public static final int search_button = 2131558498;
        public static final int search_close_btn = 2131558503;
        public static final int search_edit_frame = 2131558499;
        public static final int search_go_btn = 2131558505;
        public static final int search_mag_icon = 2131558500;
        public static final int search_plate = 2131558501;
        public static final int search_src_text = 2131558502;
        public static final int search_voice_btn = 2131558506;
        public static final int select_dialog_listview = 2131558507;
        public static final int selectionDetails = 2131558449;
        public static final int settings = 2131558568;
        public static final int shortcut = 2131558486;
        public static final int showCustom = 2131558416;
        public static final int showHome = 2131558417;
        public static final int showTitle = 2131558418;
        public static final int slide = 2131558420;
        public static final int split_action_bar = 2131558408;
        public static final int src_atop = 2131558439;
        public static final int src_in = 2131558440;
        public static final int src_over = 2131558441;
        public static final int status_bar_latest_event_content = 2131558582;
        public static final int stop = 2131558579;
        public static final int strict_sandbox = 2131558446;
        public static final int submit_area = 2131558504;
        public static final int subtitle = 2131558574;
        public static final int tabMode = 2131558412;
        public static final int terrain = 2131558428;
        public static final int test = 2131558447;
        public static final int text = 2131558590;
        public static final int text2 = 2131558588;
        public static final int textSpacerNoButtons = 2131558480;
        public static final int text_wrapper = 2131558573;
        public static final int time = 2131558586;
        public static final int time_remaining = 2131558596;
        public static final int title = 2131558473;
        public static final int title_bar = 2131558566;
        public static final int title_template = 2131558476;
        public static final int topPanel = 2131558475;
        public static final int up = 2131558409;
        public static final int useLogo = 2131558419;
        public static final int withText = 2131558433;
        public static final int wrap_content = 2131558436;
    }

    public static final class integer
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

    /**
     * Layout resource IDs of type 0x03. 2130903040 is 0x7f030000, and the entries rise by one in name
     * order up to 2130903084 (0x2c). Pass them to setContentView or LayoutInflater.inflate. Their type
     * byte differs from the 0x0d used for generated view IDs, so a layout ID can never equal one of
     * those.
     */
    public static final class layout
    {
        public static final int abc_action_bar_title_item = 2130903040;
        public static final int abc_action_bar_up_container = 2130903041;
        public static final int abc_action_bar_view_list_nav_layout = 2130903042;
        public static final int abc_action_menu_item_layout = 2130903043;
        public static final int abc_action_menu_layout = 2130903044;
        public static final int abc_action_mode_bar = 2130903045;
        public static final int abc_action_mode_close_item_material = 2130903046;
        public static final int abc_activity_chooser_view = 2130903047;
        public static final int abc_activity_chooser_view_list_item = 2130903048;
        public static final int abc_alert_dialog_material = 2130903049;
        public static final int abc_dialog_title_material = 2130903050;
        public static final int abc_expanded_menu_layout = 2130903051;
        public static final int abc_list_menu_item_checkbox = 2130903052;
        public static final int abc_list_menu_item_icon = 2130903053;
        public static final int abc_list_menu_item_layout = 2130903054;
        public static final int abc_list_menu_item_radio = 2130903055;
        public static final int abc_popup_menu_item_layout = 2130903056;
        public static final int abc_screen_content_include = 2130903057;
        public static final int abc_screen_simple = 2130903058;
        public static final int abc_screen_simple_overlay_action_mode = 2130903059;
        public static final int abc_screen_toolbar = 2130903060;
        public static final int abc_search_dropdown_item_icons_2line = 2130903061;
        public static final int abc_search_view = 2130903062;
        public static final int abc_select_dialog_material = 2130903063;
        public static final int abc_simple_dropdown_hint = 2130903064;
        public static final int activity_adas = 2130903065;
        public static final int activity_adas_with_isa = 2130903066;
        public static final int activity_video = 2130903067;
        public static final int dialog_system_status = 2130903068;
        public static final int mr_media_route_chooser_dialog = 2130903069;
        public static final int mr_media_route_controller_material_dialog_b = 2130903070;
        public static final int mr_media_route_list_item = 2130903071;
        public static final int notification_media_action = 2130903072;
        public static final int notification_media_cancel_action = 2130903073;
        public static final int notification_template_big_media = 2130903074;
        public static final int notification_template_big_media_narrow = 2130903075;
        public static final int notification_template_lines = 2130903076;
        public static final int notification_template_media = 2130903077;
        public static final int notification_template_part_chronometer = 2130903078;
        public static final int notification_template_part_time = 2130903079;
        public static final int select_dialog_item_material = 2130903080;
        public static final int select_dialog_multichoice_material = 2130903081;
        public static final int select_dialog_singlechoice_material = 2130903082;
        public static final int status_bar_ongoing_event_progress_bar = 2130903083;
        public static final int support_simple_spinner_dropdown_item = 2130903084;
    }

    /**
     * Menu resource IDs of type 0x0e, for MenuInflater.inflate; 2131623936 is 0x7f0e0000.
     */
    public static final class menu
    {
        public static final int menu_loading_video = 2131623936;
        public static final int menu_navigation = 2131623937;
        public static final int menu_splash_screen = 2131623938;
        public static final int menu_video = 2131623939;
    }

    /**
     * Raw resource IDs of type 0x06; 2131099648 is 0x7f060000. Open them with
     * Resources.openRawResource, which returns the stored bytes as an InputStream.
     */
    public static final class raw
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

    public static final class string {
        public static final int KpH = 2131165236;
        public static final int MpH = 2131165237;
        public static final int car_bubble_units_seconds = 2131165252;
        public static final int feet = 2131165268;
        public static final int meters = 2131165280;
        public static final int minutes = 2131165282;
        public static final int no_gps_go_to_settings_button = 2131165288;
        public static final int no_internet_msg = 2131165290;
        public static final int sd_not_mounted = 2131165297;
        public static final int seconds = 2131165298;
        public static final int test_mode_text = 2131165331;
        public static final int until_next_sign = 2131165340;
        public static final int update_available_msg = 2131165341;
        public static final int video_recording_failed = 2131165343;
    }
}
