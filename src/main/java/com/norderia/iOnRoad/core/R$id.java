package com.norderia.iOnRoad.core;

/**
 * Resource IDs of type id. Each value packs package, type and entry as 0xPPTTEEEE. For example,
 * 2131558508 is 0x7f0d006c: package 0x7f, type 0x0d, entry 0x6c. Every field here shares the
 * 0x7f0d prefix. The values run from 2131558400 (0x7f0d0000, action_bar_activity_content) to
 * 2131558605 (0x7f0d00cd, action_settings).
 */
public final class R$id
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
