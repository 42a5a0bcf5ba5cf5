package com.norderia.iOnRoad;

public final class R {

    /**
     * Being static final int fields, these are compile-time constants that javac copies into every
     * class that reads them. A changed ID reaches a caller only after that caller is recompiled.
     */
    public static final class dimen
    {
      /**
       * IDs follow the Android 0xPPTTEEEE layout. For example, 2131230720 is 0x7F080000: package 0x7F,
       * type 0x08, entry 0. The entries here run from 0x7F080000 to 0x7F080048 with no gaps, one per
       * field, so a new dimension needs an ID assigned by the resource build, not a hand-picked
       * number.
       */
      public final static int abc_action_bar_content_inset_material = 2131230732;
      public final static int abc_action_bar_default_height_material = 2131230721;
      public final static int abc_action_bar_default_padding_material = 2131230722;
      public final static int abc_action_bar_icon_vertical_padding_material = 2131230738;
      public final static int abc_action_bar_navigation_padding_start_material = 2131230733;
      public final static int abc_action_bar_overflow_padding_end_material = 2131230734;
      public final static int abc_action_bar_overflow_padding_start_material = 2131230739;
      public final static int abc_action_bar_progress_bar_size = 2131230723;
      public final static int abc_action_bar_stacked_max_height = 2131230740;
      public final static int abc_action_bar_stacked_tab_max_width = 2131230741;
      public final static int abc_action_bar_subtitle_bottom_margin_material = 2131230742;
      public final static int abc_action_bar_subtitle_top_margin_material = 2131230743;
      public final static int abc_action_button_min_height_material = 2131230744;
      public final static int abc_action_button_min_width_material = 2131230745;
      public final static int abc_action_button_min_width_overflow_material = 2131230746;
      /**
       * This field holds the lowest dimen ID even though it sits mid-list. Neither declaration order
       * nor name predicts an entry, so look values up through the field itself.
       */
      public final static int abc_alert_dialog_button_bar_height = 2131230720;
      public final static int abc_button_inset_horizontal_material = 2131230747;
      public final static int abc_button_inset_vertical_material = 2131230748;
      public final static int abc_button_padding_horizontal_material = 2131230749;
      public final static int abc_button_padding_vertical_material = 2131230750;
      public final static int abc_config_prefDialogWidth = 2131230726;
      public final static int abc_control_corner_material = 2131230751;
      public final static int abc_control_inset_material = 2131230752;
      public final static int abc_control_padding_material = 2131230753;
      public final static int abc_dialog_list_padding_vertical_material = 2131230754;
      public final static int abc_dialog_min_width_major = 2131230755;
      public final static int abc_dialog_min_width_minor = 2131230756;
      public final static int abc_dialog_padding_material = 2131230757;
      public final static int abc_dialog_padding_top_material = 2131230758;
      public final static int abc_disabled_alpha_material_dark = 2131230759;
      public final static int abc_disabled_alpha_material_light = 2131230760;
      public final static int abc_dropdownitem_icon_width = 2131230761;
      public final static int abc_dropdownitem_text_padding_left = 2131230762;
      public final static int abc_dropdownitem_text_padding_right = 2131230763;
      public final static int abc_edit_text_inset_bottom_material = 2131230764;
      public final static int abc_edit_text_inset_horizontal_material = 2131230765;
      public final static int abc_edit_text_inset_top_material = 2131230766;
      public final static int abc_floating_window_z = 2131230767;
      public final static int abc_list_item_padding_horizontal_material = 2131230768;
      public final static int abc_panel_menu_list_width = 2131230769;
      public final static int abc_search_view_preferred_width = 2131230770;
      public final static int abc_search_view_text_min_width = 2131230727;
      public final static int abc_switch_padding = 2131230736;
      public final static int abc_text_size_body_1_material = 2131230771;
      public final static int abc_text_size_body_2_material = 2131230772;
      public final static int abc_text_size_button_material = 2131230773;
      public final static int abc_text_size_caption_material = 2131230774;
      public final static int abc_text_size_display_1_material = 2131230775;
      public final static int abc_text_size_display_2_material = 2131230776;
      public final static int abc_text_size_display_3_material = 2131230777;
      public final static int abc_text_size_display_4_material = 2131230778;
      public final static int abc_text_size_headline_material = 2131230779;
      public final static int abc_text_size_large_material = 2131230780;
      public final static int abc_text_size_medium_material = 2131230781;
      public final static int abc_text_size_menu_material = 2131230782;
      public final static int abc_text_size_small_material = 2131230783;
      public final static int abc_text_size_subhead_material = 2131230784;
      public final static int abc_text_size_subtitle_material_toolbar = 2131230724;
      public final static int abc_text_size_title_material = 2131230785;
      public final static int abc_text_size_title_material_toolbar = 2131230725;
      public final static int activity_horizontal_margin = 2131230737;
      public final static int activity_vertical_margin = 2131230786;
      public final static int dialog_fixed_height_major = 2131230728;
      public final static int dialog_fixed_height_minor = 2131230729;
      public final static int dialog_fixed_width_major = 2131230730;
      public final static int dialog_fixed_width_minor = 2131230731;
      public final static int disabled_alpha_material_dark = 2131230787;
      public final static int disabled_alpha_material_light = 2131230788;
      public final static int fab_margin = 2131230789;
      public final static int mr_media_route_controller_art_max_height = 2131230735;
      public final static int notification_large_icon_height = 2131230790;
      public final static int notification_large_icon_width = 2131230791;
      /**
       * This is the highest dimen entry, 0x48 (72), which gives 73 fields for entries 0 to 72. The
       * last field in name order happens to also be the last entry, but the first field is not entry
       * 0.
       */
      public final static int notification_subtext_size = 2131230792;
    }

    /**
     * Drawable IDs use type byte 0x02; for example, 2130837504 is 0x7F020000, entry 0. Entries run
     * from 0 to 0x120 (288) without gaps, one per field. Like every static final int here, the values
     * are inlined into callers, so callers must be rebuilt whenever an ID changes.
     */
    public static final class drawable
    {
      /**
       * Fields are sorted by name, and IDs mostly follow that order, so names sharing a prefix get
       * neighbouring IDs. That adjacency is only a by-product of sorting and can shift whenever any
       * drawable is added or removed.
       */
      public final static int abc_ab_share_pack_mtrl_alpha = 2130837504;
      public final static int abc_btn_borderless_material = 2130837505;
      public final static int abc_btn_check_material = 2130837506;
      public final static int abc_btn_check_to_on_mtrl_000 = 2130837507;
      public final static int abc_btn_check_to_on_mtrl_015 = 2130837508;
      public final static int abc_btn_default_mtrl_shape = 2130837509;
      public final static int abc_btn_radio_material = 2130837510;
      public final static int abc_btn_radio_to_on_mtrl_000 = 2130837511;
      public final static int abc_btn_radio_to_on_mtrl_015 = 2130837512;
      public final static int abc_btn_rating_star_off_mtrl_alpha = 2130837513;
      public final static int abc_btn_rating_star_on_mtrl_alpha = 2130837514;
      public final static int abc_btn_switch_to_on_mtrl_00001 = 2130837515;
      public final static int abc_btn_switch_to_on_mtrl_00012 = 2130837516;
      public final static int abc_cab_background_internal_bg = 2130837517;
      public final static int abc_cab_background_top_material = 2130837518;
      public final static int abc_cab_background_top_mtrl_alpha = 2130837519;
      public final static int abc_dialog_material_background_dark = 2130837520;
      public final static int abc_dialog_material_background_light = 2130837521;
      public final static int abc_edit_text_material = 2130837522;
      public final static int abc_ic_ab_back_mtrl_am_alpha = 2130837523;
      public final static int abc_ic_clear_mtrl_alpha = 2130837524;
      public final static int abc_ic_commit_search_api_mtrl_alpha = 2130837525;
      public final static int abc_ic_go_search_api_mtrl_alpha = 2130837526;
      public final static int abc_ic_menu_copy_mtrl_am_alpha = 2130837527;
      public final static int abc_ic_menu_cut_mtrl_alpha = 2130837528;
      public final static int abc_ic_menu_moreoverflow_mtrl_alpha = 2130837529;
      public final static int abc_ic_menu_paste_mtrl_am_alpha = 2130837530;
      public final static int abc_ic_menu_selectall_mtrl_alpha = 2130837531;
      public final static int abc_ic_menu_share_mtrl_alpha = 2130837532;
      public final static int abc_ic_search_api_mtrl_alpha = 2130837533;
      public final static int abc_ic_voice_search_api_mtrl_alpha = 2130837534;
      public final static int abc_item_background_holo_dark = 2130837535;
      public final static int abc_item_background_holo_light = 2130837536;
      public final static int abc_list_divider_mtrl_alpha = 2130837537;
      public final static int abc_list_focused_holo = 2130837538;
      public final static int abc_list_longpressed_holo = 2130837539;
      public final static int abc_list_pressed_holo_dark = 2130837540;
      public final static int abc_list_pressed_holo_light = 2130837541;
      public final static int abc_list_selector_background_transition_holo_dark = 2130837542;
      public final static int abc_list_selector_background_transition_holo_light = 2130837543;
      public final static int abc_list_selector_disabled_holo_dark = 2130837544;
      public final static int abc_list_selector_disabled_holo_light = 2130837545;
      public final static int abc_list_selector_holo_dark = 2130837546;
      public final static int abc_list_selector_holo_light = 2130837547;
      public final static int abc_menu_hardkey_panel_mtrl_mult = 2130837548;
      public final static int abc_popup_background_mtrl_mult = 2130837549;
      public final static int abc_ratingbar_full_material = 2130837550;
      public final static int abc_spinner_mtrl_am_alpha = 2130837551;
      public final static int abc_spinner_textfield_background_material = 2130837552;
      public final static int abc_switch_thumb_material = 2130837553;
      public final static int abc_switch_track_mtrl_alpha = 2130837554;
      public final static int abc_tab_indicator_material = 2130837555;
      public final static int abc_tab_indicator_mtrl_alpha = 2130837556;
      public final static int abc_text_cursor_mtrl_alpha = 2130837557;
      public final static int abc_textfield_activated_mtrl_alpha = 2130837558;
      public final static int abc_textfield_default_mtrl_alpha = 2130837559;
      public final static int abc_textfield_search_activated_mtrl_alpha = 2130837560;
      public final static int abc_textfield_search_default_mtrl_alpha = 2130837561;
      public final static int abc_textfield_search_material = 2130837562;
      public final static int bar_ellipse = 2130837563;
      public final static int base_ellipse = 2130837564;
      public final static int base_square = 2130837565;
      /**
       * Name order puts battery_100 (2130837567) before battery_20 (2130837568), so a level cannot be
       * turned into an ID by arithmetic. Map each level to its field explicitly.
       */
      public final static int battery_0 = 2130837566;
      public final static int battery_100 = 2130837567;
      public final static int battery_20 = 2130837568;
      public final static int battery_40 = 2130837569;
      public final static int battery_80 = 2130837570;
      public final static int cast_ic_notification_0 = 2130837571;
      public final static int cast_ic_notification_1 = 2130837572;
      public final static int cast_ic_notification_2 = 2130837573;
      public final static int cast_ic_notification_connecting = 2130837574;
      public final static int cast_ic_notification_on = 2130837575;
      public final static int cloudy = 2130837576;
      public final static int cloudy_partially_sunny = 2130837577;
      public final static int common_full_open_on_phone = 2130837578;
      public final static int common_ic_googleplayservices = 2130837579;
      public final static int common_signin_btn_icon_dark = 2130837580;
      public final static int common_signin_btn_icon_disabled_dark = 2130837581;
      public final static int common_signin_btn_icon_disabled_focus_dark = 2130837582;
      public final static int common_signin_btn_icon_disabled_focus_light = 2130837583;
      public final static int common_signin_btn_icon_disabled_light = 2130837584;
      public final static int common_signin_btn_icon_focus_dark = 2130837585;
      public final static int common_signin_btn_icon_focus_light = 2130837586;
      public final static int common_signin_btn_icon_light = 2130837587;
      public final static int common_signin_btn_icon_normal_dark = 2130837588;
      public final static int common_signin_btn_icon_normal_light = 2130837589;
      public final static int common_signin_btn_icon_pressed_dark = 2130837590;
      public final static int common_signin_btn_icon_pressed_light = 2130837591;
      public final static int common_signin_btn_text_dark = 2130837592;
      public final static int common_signin_btn_text_disabled_dark = 2130837593;
      public final static int common_signin_btn_text_disabled_focus_dark = 2130837594;
      public final static int common_signin_btn_text_disabled_focus_light = 2130837595;
      public final static int common_signin_btn_text_disabled_light = 2130837596;
      public final static int common_signin_btn_text_focus_dark = 2130837597;
      public final static int common_signin_btn_text_focus_light = 2130837598;
      public final static int common_signin_btn_text_light = 2130837599;
      public final static int common_signin_btn_text_normal_dark = 2130837600;
      public final static int common_signin_btn_text_normal_light = 2130837601;
      public final static int common_signin_btn_text_pressed_dark = 2130837602;
      public final static int common_signin_btn_text_pressed_light = 2130837603;
      public final static int drizzle = 2130837604;
      public final static int dusty = 2130837605;
      public final static int empty_battery = 2130837606;
      /**
       * IDs in this series do not follow the number in the name: eu10 is 2130837607, eu100 is
       * 2130837608 and eu20 is 2130837612. An offset counted from eu10 picks the wrong image for every
       * value above 10; for example, eu10 plus 9 lands on eu60 rather than eu100.
       */
      public final static int eu10 = 2130837607;
      public final static int eu100 = 2130837608;
      public final static int eu110 = 2130837609;
      public final static int eu120 = 2130837610;
      public final static int eu130 = 2130837611;
      public final static int eu20 = 2130837612;
      public final static int eu30 = 2130837613;
      public final static int eu40 = 2130837614;
      public final static int eu50 = 2130837615;
      public final static int eu60 = 2130837616;
      public final static int eu70 = 2130837617;
      public final static int eu80 = 2130837618;
      public final static int eu90 = 2130837619;
      /**
       * Zero-padded frame numbers keep name order equal to frame order, so eu_bar_animation0001 to
       * 0013 hold consecutive IDs 2130837620 to 2130837632. The open and close entries sort after the
       * frames and are separate drawables, not frames 14 and 15.
       */
      public final static int eu_bar_animation0001 = 2130837620;
      public final static int eu_bar_animation0002 = 2130837621;
      public final static int eu_bar_animation0003 = 2130837622;
      public final static int eu_bar_animation0004 = 2130837623;
      public final static int eu_bar_animation0005 = 2130837624;
      public final static int eu_bar_animation0006 = 2130837625;
      public final static int eu_bar_animation0007 = 2130837626;
      public final static int eu_bar_animation0008 = 2130837627;
      public final static int eu_bar_animation0009 = 2130837628;
      public final static int eu_bar_animation0010 = 2130837629;
      public final static int eu_bar_animation0011 = 2130837630;
      public final static int eu_bar_animation0012 = 2130837631;
      public final static int eu_bar_animation0013 = 2130837632;
      public final static int eu_bar_animation_close = 2130837633;
      public final static int eu_bar_animation_open = 2130837634;
      public final static int eu_bar_small = 2130837635;
      public final static int eu_in_app = 2130837636;
      public final static int eu_upgrade = 2130837637;
      public final static int fcw_alert = 2130837638;
      public final static int fcw_notification = 2130837639;
      public final static int flags = 2130837640;
      public final static int fog = 2130837641;
      public final static int g_button_nor = 2130837642;
      public final static int g_button_pres = 2130837643;
      public final static int gps_big_icon = 2130837644;
      public final static int gps_small_icon = 2130837645;
      public final static int green_bubble = 2130837646;
      public final static int hail = 2130837647;
      public final static int hmw_notification = 2130837648;
      public final static int ic_action_next_item = 2130837649;
      public final static int ic_action_previous_item = 2130837650;
      public final static int ic_action_remove = 2130837651;
      public final static int ic_cast_dark = 2130837652;
      public final static int ic_cast_disabled_light = 2130837653;
      public final static int ic_cast_light = 2130837654;
      public final static int ic_cast_off_light = 2130837655;
      public final static int ic_cast_on_0_light = 2130837656;
      public final static int ic_cast_on_1_light = 2130837657;
      public final static int ic_cast_on_2_light = 2130837658;
      public final static int ic_cast_on_light = 2130837659;
      public final static int ic_launcher = 2130837660;
      public final static int ic_media_pause = 2130837661;
      public final static int ic_media_play = 2130837662;
      public final static int ic_media_route_disabled_mono_dark = 2130837663;
      public final static int ic_media_route_off_mono_dark = 2130837664;
      public final static int ic_media_route_on_0_mono_dark = 2130837665;
      public final static int ic_media_route_on_1_mono_dark = 2130837666;
      public final static int ic_media_route_on_2_mono_dark = 2130837667;
      public final static int ic_media_route_on_mono_dark = 2130837668;
      public final static int ic_pause_dark = 2130837669;
      public final static int ic_pause_light = 2130837670;
      public final static int ic_play_dark = 2130837671;
      public final static int ic_play_light = 2130837672;
      public final static int ic_plusone_medium_off_client = 2130837673;
      public final static int ic_plusone_small_off_client = 2130837674;
      public final static int ic_plusone_standard_off_client = 2130837675;
      public final static int ic_plusone_tall_off_client = 2130837676;
      public final static int ic_setting_dark = 2130837677;
      public final static int ic_setting_light = 2130837678;
      public final static int ice = 2130837679;
      public final static int icon = 2130837680;
      public final static int icon_pro = 2130837681;
      public final static int isa_small_circle = 2130837682;
      public final static int isa_small_rectangle = 2130837683;
      public final static int ldw_left = 2130837684;
      public final static int ldw_right = 2130837685;
      public final static int lightning = 2130837686;
      public final static int misty = 2130837687;
      public final static int mr_ic_audio_vol = 2130837688;
      public final static int mr_ic_media_route_connecting_mono_dark = 2130837689;
      public final static int mr_ic_media_route_connecting_mono_light = 2130837690;
      public final static int mr_ic_media_route_mono_dark = 2130837691;
      public final static int mr_ic_media_route_mono_light = 2130837692;
      public final static int mr_ic_pause_dark = 2130837693;
      public final static int mr_ic_pause_light = 2130837694;
      public final static int mr_ic_play_dark = 2130837695;
      public final static int mr_ic_play_light = 2130837696;
      public final static int mr_ic_settings_dark = 2130837697;
      public final static int mr_ic_settings_light = 2130837698;
      /**
       * The bare no_gps_animation name sorts just before its own frames, 2130837699 against 2130837700
       * for frame 0001. It is a separate drawable from the numbered frames, which run through
       * 2130837709.
       */
      public final static int no_gps_animation = 2130837699;
      public final static int no_gps_animation0001 = 2130837700;
      public final static int no_gps_animation0002 = 2130837701;
      public final static int no_gps_animation0003 = 2130837702;
      public final static int no_gps_animation0004 = 2130837703;
      public final static int no_gps_animation0005 = 2130837704;
      public final static int no_gps_animation0006 = 2130837705;
      public final static int no_gps_animation0007 = 2130837706;
      public final static int no_gps_animation0008 = 2130837707;
      public final static int no_gps_animation0009 = 2130837708;
      public final static int no_gps_animation0010 = 2130837709;
      /**
       * This is the highest drawable ID (0x7F020120) even though its name sits mid-list. Its entry
       * number comes from the resource build, not from its place among these fields.
       */
      public final static int notification_template_icon_bg = 2130837792;
      public final static int notify_panel_notification_icon_bg = 2130837710;
      public final static int off_road_left = 2130837711;
      public final static int off_road_right = 2130837712;
      public final static int ok_button = 2130837713;
      public final static int ok_button_pressed = 2130837714;
      public final static int partially_cloudy = 2130837715;
      public final static int partially_sunny = 2130837716;
      public final static int popup_bg = 2130837717;
      public final static int powered_by_google_dark = 2130837718;
      public final static int powered_by_google_light = 2130837719;
      public final static int rain = 2130837720;
      public final static int rain_partly_cloudy = 2130837721;
      public final static int recharging_battery = 2130837722;
      public final static int record = 2130837723;
      public final static int record_button = 2130837724;
      public final static int record_button_disabled = 2130837725;
      public final static int record_button_frame = 2130837726;
      public final static int record_button_pressed = 2130837727;
      public final static int record_button_upgrade = 2130837728;
      public final static int record_plate = 2130837729;
      public final static int red_bubble = 2130837730;
      public final static int right_eu = 2130837731;
      public final static int right_us = 2130837732;
      public final static int snow = 2130837733;
      public final static int snow_with_sun = 2130837734;
      public final static int speeding = 2130837735;
      public final static int stop_record = 2130837736;
      public final static int storm = 2130837737;
      public final static int strong_rain = 2130837738;
      public final static int sunny = 2130837739;
      public final static int sunny_rain = 2130837740;
      public final static int sunrise = 2130837741;
      public final static int sunset = 2130837742;
      public final static int testing_bar = 2130837743;
      /**
       * Because "checked" sorts before "unchecked", each checked ID in these pairs is one below its
       * unchecked partner; for example, testing_ldw_checked is 2130837750 and testing_ldw_unchecked is
       * 2130837751.
       */
      public final static int testing_bubble_checked = 2130837744;
      public final static int testing_bubble_unchecked = 2130837745;
      public final static int testing_collision_checked = 2130837746;
      public final static int testing_collision_unchecked = 2130837747;
      public final static int testing_lane_checked = 2130837748;
      public final static int testing_lane_unchecked = 2130837749;
      public final static int testing_ldw_checked = 2130837750;
      public final static int testing_ldw_unchecked = 2130837751;
      public final static int testing_tailgating_checked = 2130837752;
      public final static int testing_tailgating_unchecked = 2130837753;
      public final static int tornado = 2130837754;
      /**
       * Every name in this series has two digits, so name order matches numeric order and us10 through
       * us85 take consecutive IDs 2130837755 to 2130837770. Code leaning on that spacing would break
       * as soon as a three-digit name joins the series, as the eu series already shows.
       */
      public final static int us10 = 2130837755;
      public final static int us15 = 2130837756;
      public final static int us20 = 2130837757;
      public final static int us25 = 2130837758;
      public final static int us30 = 2130837759;
      public final static int us35 = 2130837760;
      public final static int us40 = 2130837761;
      public final static int us45 = 2130837762;
      public final static int us50 = 2130837763;
      public final static int us55 = 2130837764;
      public final static int us60 = 2130837765;
      public final static int us65 = 2130837766;
      public final static int us70 = 2130837767;
      public final static int us75 = 2130837768;
      public final static int us80 = 2130837769;
      public final static int us85 = 2130837770;
      /**
       * As with the eu frames, padding keeps these in frame order, at consecutive IDs 2130837771 to
       * 2130837783.
       */
      public final static int us_bar_animation0001 = 2130837771;
      public final static int us_bar_animation0002 = 2130837772;
      public final static int us_bar_animation0003 = 2130837773;
      public final static int us_bar_animation0004 = 2130837774;
      public final static int us_bar_animation0005 = 2130837775;
      public final static int us_bar_animation0006 = 2130837776;
      public final static int us_bar_animation0007 = 2130837777;
      public final static int us_bar_animation0008 = 2130837778;
      public final static int us_bar_animation0009 = 2130837779;
      public final static int us_bar_animation0010 = 2130837780;
      public final static int us_bar_animation0011 = 2130837781;
      public final static int us_bar_animation0012 = 2130837782;
      public final static int us_bar_animation0013 = 2130837783;
      public final static int us_bar_animation_close = 2130837784;
      public final static int us_bar_animation_open = 2130837785;
      public final static int us_bar_small = 2130837786;
      public final static int us_in_app = 2130837787;
      public final static int us_upgrade = 2130837788;
      public final static int very_dusty = 2130837789;
      public final static int wind = 2130837790;
      public final static int yellow_bubble = 2130837791;
    }

    public static final class id {
        public static final int BannerView = 2131558606;
        public static final int LayoutSummary = 2131558607;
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

    public static final class integer {
        public static final int abc_config_activityDefaultDur = 2131427329;
        public static final int abc_config_activityShortDur = 2131427330;
        public static final int abc_max_action_buttons = 2131427328;
        public static final int cancel_button_image_alpha = 2131427331;
        public static final int google_play_services_version = 2131427332;
        public static final int status_bar_notification_info_maxnum = 2131427333;
    }

    public static final class layout {
        public static final int adsettings = 2130903085;
        public static final int summary = 2130903086;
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

    public static final class menu {
        public static final int menu_loading_video = 2131623936;
        public static final int menu_navigation = 2131623937;
        public static final int menu_splash_screen = 2131623938;
        public static final int menu_video = 2131623939;
    }

    public static final class raw {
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
        public static final int abc_action_bar_home_description = 2131165184;
        public static final int abc_action_bar_home_description_format = 2131165238;
        public static final int abc_action_bar_home_subtitle_description_format = 2131165239;
        public static final int abc_action_bar_up_description = 2131165185;
        public static final int abc_action_menu_overflow_description = 2131165186;
        public static final int abc_action_mode_done = 2131165187;
        public static final int abc_activity_chooser_view_see_all = 2131165188;
        public static final int abc_activitychooserview_choose_application = 2131165189;
        public static final int abc_search_hint = 2131165240;
        public static final int abc_searchview_description_clear = 2131165190;
        public static final int abc_searchview_description_query = 2131165191;
        public static final int abc_searchview_description_search = 2131165192;
        public static final int abc_searchview_description_submit = 2131165193;
        public static final int abc_searchview_description_voice = 2131165194;
        public static final int abc_shareactionprovider_share_with = 2131165195;
        public static final int abc_shareactionprovider_share_with_application = 2131165196;
        public static final int abc_toolbar_collapse_description = 2131165241;
        public static final int accept = 2131165242;
        public static final int action_settings = 2131165243;
        public static final int advanced_settings_preference_category = 2131165244;
        public static final int alerts_settings_preference_category = 2131165245;
        public static final int app_name = 2131165246;
        public static final int auth_google_play_services_client_facebook_display_name = 2131165247;
        public static final int auth_google_play_services_client_google_display_name = 2131165248;
        public static final int backup_settings_preference_category = 2131165249;
        public static final int basic_settings_preference_category = 2131165250;
        public static final int battery_100_testing_value = 2131165251;
        public static final int car_bubble_units_seconds = 2131165252;
        public static final int cast_notification_connected_message = 2131165253;
        public static final int cast_notification_connecting_message = 2131165254;
        public static final int cast_notification_disconnect = 2131165255;
        public static final int clock_testing_hour = 2131165256;
        public static final int cloud_backup_switch_preference = 2131165257;
        public static final int collision_alert_switch_preference = 2131165258;
        public static final int common_android_wear_notification_needs_update_text = 2131165197;
        public static final int common_android_wear_update_text = 2131165198;
        public static final int common_android_wear_update_title = 2131165199;
        public static final int common_google_play_services_api_unavailable_text = 2131165200;
        public static final int common_google_play_services_enable_button = 2131165201;
        public static final int common_google_play_services_enable_text = 2131165202;
        public static final int common_google_play_services_enable_title = 2131165203;
        public static final int common_google_play_services_error_notification_requested_by_msg = 2131165204;
        public static final int common_google_play_services_install_button = 2131165205;
        public static final int common_google_play_services_install_text_phone = 2131165206;
        public static final int common_google_play_services_install_text_tablet = 2131165207;
        public static final int common_google_play_services_install_title = 2131165208;
        public static final int common_google_play_services_invalid_account_text = 2131165209;
        public static final int common_google_play_services_invalid_account_title = 2131165210;
        public static final int common_google_play_services_needs_enabling_title = 2131165211;
        public static final int common_google_play_services_network_error_text = 2131165212;
        public static final int common_google_play_services_network_error_title = 2131165213;
        public static final int common_google_play_services_notification_needs_update_title = 2131165214;
        public static final int common_google_play_services_notification_ticker = 2131165215;
        public static final int common_google_play_services_sign_in_failed_text = 2131165216;
        public static final int common_google_play_services_sign_in_failed_title = 2131165217;
        public static final int common_google_play_services_unknown_issue = 2131165218;
        public static final int common_google_play_services_unsupported_text = 2131165219;
        public static final int common_google_play_services_unsupported_title = 2131165220;
        public static final int common_google_play_services_update_button = 2131165221;
        public static final int common_google_play_services_update_text = 2131165222;
        public static final int common_google_play_services_update_title = 2131165223;
        public static final int common_google_play_services_updating_text = 2131165224;
        public static final int common_google_play_services_updating_title = 2131165225;
        public static final int common_open_on_phone = 2131165226;
        public static final int common_signin_button_text = 2131165227;
        public static final int common_signin_button_text_long = 2131165228;
        public static final int create_calendar_message = 2131165259;
        public static final int create_calendar_title = 2131165260;
        public static final int debug_info_text = 2131165261;
        public static final int debug_mode_switch_preference = 2131165262;
        public static final int decline = 2131165263;
        public static final int default_system_message = 2131165264;
        public static final int development_settings_preference_category = 2131165265;
        public static final int error_invalid_camera = 2131165266;
        public static final int error_no_camera = 2131165267;
        public static final int feet = 2131165268;
        public static final int gcm_defaultSenderId = 2131165269;
        public static final int hello_world = 2131165270;
        public static final int high_quality = 2131165271;
        public static final int kilobytes_per_second = 2131165272;
        public static final int low_quality = 2131165273;
        public static final int marker_information_switch_preference = 2131165274;
        public static final int marker_information_switch_preference_distance_option = 2131165275;
        public static final int marker_information_switch_preference_timegap_option = 2131165276;
        public static final int max_speed_limit_switch_preference = 2131165277;
        public static final int max_speed_value_edit_text_preference = 2131165278;
        public static final int max_video_size_edit_text_preference = 2131165279;
        public static final int meters = 2131165280;
        public static final int minute = 2131165281;
        public static final int minutes = 2131165282;
        public static final int mr_media_route_button_content_description = 2131165229;
        public static final int mr_media_route_chooser_searching = 2131165230;
        public static final int mr_media_route_chooser_title = 2131165231;
        public static final int mr_media_route_controller_disconnect = 2131165232;
        public static final int mr_media_route_controller_pause = 2131165283;
        public static final int mr_media_route_controller_play = 2131165284;
        public static final int mr_media_route_controller_settings_description = 2131165285;
        public static final int mr_media_route_controller_stop = 2131165286;
        public static final int mr_system_route_name = 2131165233;
        public static final int mr_user_route_category_name = 2131165234;
        public static final int navigation_app_list_preference = 2131165287;
        public static final int no_gps_go_to_settings_button = 2131165288;
        public static final int no_gps_privileges = 2131165289;
        public static final int no_internet_msg = 2131165290;
        public static final int notification_download_complete = 2131165291;
        public static final int notification_download_failed = 2131165292;
        public static final int off_road_warning_switch_preference = 2131165293;
        public static final int ok_text_button = 2131165294;
        public static final int parking_notifications_switch_preference = 2131165295;
        public static final int record_rec_text = 2131165296;
        public static final int sd_not_mounted = 2131165297;
        public static final int seconds = 2131165298;
        public static final int show_speed_sign_list_preference = 2131165299;
        public static final int speed_sign_alert_switch_preference = 2131165300;
        public static final int speed_units_switch_preference = 2131165301;
        public static final int speeding_alert_switch_preference = 2131165302;
        public static final int state_completed = 2131165303;
        public static final int state_connecting = 2131165304;
        public static final int state_downloading = 2131165305;
        public static final int state_failed = 2131165306;
        public static final int state_failed_cancelled = 2131165307;
        public static final int state_failed_fetching_url = 2131165308;
        public static final int state_failed_sdcard_full = 2131165309;
        public static final int state_failed_unlicensed = 2131165310;
        public static final int state_fetching_url = 2131165311;
        public static final int state_idle = 2131165312;
        public static final int state_paused_by_request = 2131165313;
        public static final int state_paused_network_setup_failure = 2131165314;
        public static final int state_paused_network_unavailable = 2131165315;
        public static final int state_paused_roaming = 2131165316;
        public static final int state_paused_sdcard_unavailable = 2131165317;
        public static final int state_paused_wifi_disabled = 2131165318;
        public static final int state_paused_wifi_unavailable = 2131165319;
        public static final int state_unknown = 2131165320;
        public static final int status_bar_notification_info_overflow = 2131165321;
        public static final int store_picture_message = 2131165322;
        public static final int store_picture_title = 2131165323;
        public static final int switch_preference = 2131165324;
        public static final int sync_data_from_cloud_list_preference = 2131165325;
        public static final int tailgating_alert_distance_edit_text_preference = 2131165326;
        public static final int tailgating_alert_switch_preference = 2131165327;
        public static final int tailgating_alert_time_edit_text_preference = 2131165328;
        public static final int test_completed = 2131165329;
        public static final int test_mode_switch_preference = 2131165330;
        public static final int test_mode_text = 2131165331;
        public static final int time_remaining = 2131165332;
        public static final int time_remaining_notification = 2131165333;
        public static final int title_activity_adas = 2131165334;
        public static final int title_activity_loading_video = 2131165335;
        public static final int title_activity_native_settings = 2131165336;
        public static final int title_activity_settings = 2131165337;
        public static final int title_activity_splash_screen = 2131165338;
        public static final int title_activity_video = 2131165339;
        public static final int until_next_sign = 2131165340;
        public static final int update_available_msg = 2131165341;
        public static final int video_library_edit_text_preference = 2131165342;
        public static final int video_recording_failed = 2131165343;
        public static final int video_recording_started = 2131165344;
        public static final int video_recording_stopped = 2131165345;
        public static final int wallet_buy_button_place_holder = 2131165235;
        public static final int zero_testing_value = 2131165346;
    }

    public static final class xml {
        public static final int preferences = 2131034114;
        public static final int config = 2131034112;
        public static final int app_tracker = 2131034113;
    }
}
