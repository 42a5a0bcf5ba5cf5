package com.norderia.iOnRoad;

/**
 * Drawable IDs use type byte 0x02; for example, 2130837504 is 0x7F020000, entry 0. Entries run
 * from 0 to 0x120 (288) without gaps, one per field. Like every static final int here, the values
 * are inlined into callers, so callers must be rebuilt whenever an ID changes.
 */
public final class R$drawable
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
