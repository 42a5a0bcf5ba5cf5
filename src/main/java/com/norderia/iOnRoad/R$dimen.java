package com.norderia.iOnRoad;

/**
 * Being static final int fields, these are compile-time constants that javac copies into every
 * class that reads them. A changed ID reaches a caller only after that caller is recompiled.
 */
public final class R$dimen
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
