package com.prinovo.eshop;

public final class R {
  private R() {}

  public static final class attr {
    private attr() {}

    public static int animation_duration = 2130903093;

    public static int handle_bar_color = 2130903556;

    public static int line_color = 2130903782;

    public static int line_size = 2130903783;

    public static int metaButtonBarButtonStyle = 2130903866;

    public static int metaButtonBarStyle = 2130903867;

    public static int need_draw_line = 2130903933;

    public static int need_draw_outer_line = 2130903934;

    public static int piece_padding = 2130903976;

    public static int radian = 2130904020;

    public static int selected_line_color = 2130904056;
  }

  public static final class color {
    private color() {}

    public static int Black = 2131034112;

    public static int Blue = 2131034113;

    public static int Cyan = 2131034114;

    public static int Dark_gray = 2131034116;

    public static int Gray = 2131034117;

    public static int Green = 2131034118;

    public static int Light_gray = 2131034119;

    public static int Magenta = 2131034120;

    public static int Red = 2131034121;

    public static int Transparent = 2131034122;

    public static int White = 2131034123;

    public static int Yellow = 2131034124;

    public static int album_item_count_easy_photos = 2131034152;

    public static int album_item_name_easy_photos = 2131034153;

    public static int album_items_background_easy_photos = 2131034154;

    public static int black = 2131034161;

    public static int black_1 = 2131034162;

    public static int black_2 = 2131034163;

    public static int black_t_65 = 2131034164;

    public static int blue_1 = 2131034166;

    public static int blue_2 = 2131034167;

    public static int blue_3 = 2131034168;

    public static int bt_disable = 2131034175;

    public static int bt_normal = 2131034176;

    public static int bt_pressed = 2131034177;

    public static int colorAccent = 2131034186;

    public static int colorPrimary = 2131034187;

    public static int colorPrimaryDark = 2131034188;

    public static int easy_photos_bar_primary = 2131034236;

    public static int easy_photos_bar_primary_dark = 2131034237;

    public static int easy_photos_bar_primary_translation = 2131034238;

    public static int easy_photos_bg_dialog_loading = 2131034239;

    public static int easy_photos_bg_primary = 2131034240;

    public static int easy_photos_fg_accent = 2131034241;

    public static int easy_photos_fg_primary = 2131034242;

    public static int easy_photos_fg_primary_dark = 2131034243;

    public static int easy_photos_status_bar = 2131034244;

    public static int font_black = 2131034247;

    public static int font_black_1 = 2131034248;

    public static int font_blue = 2131034249;

    public static int grey_1 = 2131034252;

    public static int grey_2 = 2131034253;

    public static int grey_3 = 2131034254;

    public static int grey_4 = 2131034255;

    public static int grey_5 = 2131034256;

    public static int grey_6 = 2131034257;

    public static int grey_7 = 2131034258;

    public static int grey_8 = 2131034259;

    public static int orange_1 = 2131034786;

    public static int orange_2 = 2131034787;

    public static int orange_3 = 2131034788;

    public static int text_sticker_black_easy_photos = 2131034809;

    public static int text_sticker_blue_easy_photos = 2131034810;

    public static int text_sticker_cyan_easy_photos = 2131034811;

    public static int text_sticker_editor_fragment_bar_easy_photos = 2131034812;

    public static int text_sticker_editor_fragment_bg_easy_photos = 2131034813;

    public static int text_sticker_gray_easy_photos = 2131034814;

    public static int text_sticker_green_easy_photos = 2131034815;

    public static int text_sticker_orange_easy_photos = 2131034816;

    public static int text_sticker_purple_easy_photos = 2131034817;

    public static int text_sticker_red_easy_photos = 2131034818;

    public static int text_sticker_white_easy_photos = 2131034819;

    public static int text_sticker_yellow_easy_photos = 2131034820;

    public static int white = 2131034830;

    public static int white_t_20 = 2131034831;

    public static int white_t_40 = 2131034832;

    public static int white_t_65 = 2131034833;
  }

  public static final class dimen {
    private dimen() {}

    public static int dp_bg_radius = 2131099817;

    public static int fab_margin = 2131099818;

    public static int font_big = 2131099822;

    public static int font_normal = 2131099823;

    public static int font_small = 2131099824;
  }

  public static final class drawable {
    private drawable() {}

    public static int applogo_background = 2131165303;

    public static int bg_dialog_album_items_background_easy_photos = 2131165306;

    public static int bg_dialog_loading_easy_photos = 2131165307;

    public static int bg_floating_window = 2131165308;

    public static int bg_menu_done_easy_photos = 2131165309;

    public static int bg_second_level_menu_easy_photos = 2131165310;

    public static int bg_seek_bar_alpha_easy_photos = 2131165311;

    public static int bg_select_false_easy_photos = 2131165312;

    public static int bg_select_false_unable_easy_photos = 2131165313;

    public static int bg_select_true_easy_photos = 2131165314;

    public static int bg_selected_frame_easy_photos = 2131165315;

    public static int bg_selected_frame_puzzle_easy_photos = 2131165316;

    public static int bg_text_sticker_editor_easy_photos = 2131165317;

    public static int bt_blue_5 = 2131165318;

    public static int bt_blue_9 = 2131165319;

    public static int checked_bg = 2131165331;

    public static int favorited = 2131165337;

    public static int ic_album_item_choose_easy_photos = 2131165338;

    public static int ic_album_items_name_easy_photos = 2131165339;

    public static int ic_arrow_back_easy_photos = 2131165341;

    public static int ic_arrow_down_easy_photos = 2131165342;

    public static int ic_arrow_up_easy_photos = 2131165343;

    public static int ic_black_easy_photos = 2131165344;

    public static int ic_blue_easy_photos = 2131165345;

    public static int ic_camera_easy_photos = 2131165346;

    public static int ic_clear_easy_photos = 2131165348;

    public static int ic_controller_easy_photos = 2131165350;

    public static int ic_cyan_easy_photos = 2131165351;

    public static int ic_delete_easy_photos = 2131165352;

    public static int ic_delete_easyy_photos = 2131165353;

    public static int ic_edit_easy_photos = 2131165354;

    public static int ic_editor_easy_photos = 2131165355;

    public static int ic_gray_easy_photos = 2131165356;

    public static int ic_green_easy_photos = 2131165357;

    public static int ic_mirror_easy_photos = 2131165365;

    public static int ic_notifications_easy_photos = 2131165370;

    public static int ic_orange_easy_photos = 2131165371;

    public static int ic_photo_default = 2131165372;

    public static int ic_play_easy_photos = 2131165373;

    public static int ic_purple_easy_photos = 2131165374;

    public static int ic_puzzle_corner_easy_photos = 2131165375;

    public static int ic_puzzle_flip_easy_photos = 2131165376;

    public static int ic_puzzle_mirror_easy_photos = 2131165377;

    public static int ic_puzzle_padding_easy_photos = 2131165378;

    public static int ic_puzzle_replace_easy_photos = 2131165379;

    public static int ic_puzzle_rotate_easy_photos = 2131165380;

    public static int ic_red_easy_photos = 2131165381;

    public static int ic_rotate_easy_photos = 2131165382;

    public static int ic_selector_easy_photos = 2131165384;

    public static int ic_selector_true_easy_photos = 2131165385;

    public static int ic_settings_easy_photos = 2131165386;

    public static int ic_white_easy_photos = 2131165387;

    public static int ic_yelow_easy_photos = 2131165388;

    public static int img_back_app = 2131165389;

    public static int img_bar_back = 2131165390;

    public static int img_home = 2131165391;

    public static int img_jt = 2131165392;

    public static int img_network_err = 2131165394;

    public static int img_refresh = 2131165395;

    public static int img_scan = 2131165396;

    public static int img_settings = 2131165397;

    public static int more_h = 2131165419;

    public static int normal_bg = 2131165458;

    public static int not_favorited = 2131165459;

    public static int permission_description_popup_bg = 2131165472;

    public static int progress_bar_easy_photos = 2131165473;

    public static int selector_button = 2131165477;

    public static int selector_countdown = 2131165478;

    public static int selector_countdown_2 = 2131165479;

    public static int selector_countdown_color = 2131165480;

    public static int selector_countdown_color_2 = 2131165481;

    public static int set = 2131165482;

    public static int shape_progressbar_blue = 2131165483;

    public static int shape_progressbar_index = 2131165484;

    public static int shape_progressbar_mini = 2131165485;

    public static int tag_bg = 2131165486;

    public static int text_color = 2131165488;

    public static int thumb_seek_bar_alpha_easy_photos = 2131165489;
  }

  public static final class id {
    private id() {}

    public static int FirstFragment = 2131230725;

    public static int ad_frame_easy_photos = 2131230791;

    public static int bottom_view = 2131230817;

    public static int bt_operate = 2131230823;

    public static int bt_submit = 2131230825;

    public static int coordinator = 2131230860;

    public static int degree_seek_bar = 2131230875;

    public static int et = 2131230913;

    public static int et_contact = 2131230914;

    public static int et_feedback = 2131230915;

    public static int et_url_input = 2131230916;

    public static int fab = 2131230920;

    public static int fab_camera = 2131230921;

    public static int fl_camera = 2131230936;

    public static int fl_fragment = 2131230937;

    public static int fragment_holder = 2131230942;

    public static int fragment_preview = 2131230943;

    public static int grid_view = 2131230953;

    public static int guideline = 2131230957;

    public static int guideline2 = 2131230958;

    public static int guideline3 = 2131230959;

    public static int gv_favorites = 2131230960;

    public static int gv_last = 2131230961;

    public static int gv_url = 2131230962;

    public static int iv_album_cover = 2131230989;

    public static int iv_album_items = 2131230990;

    public static int iv_back = 2131230991;

    public static int iv_bar_left = 2131230992;

    public static int iv_bar_right = 2131230993;

    public static int iv_bar_setting = 2131230994;

    public static int iv_black = 2131230995;

    public static int iv_blue = 2131230996;

    public static int iv_bookmark = 2131230997;

    public static int iv_clear = 2131230998;

    public static int iv_corner = 2131230999;

    public static int iv_cyan = 2131231000;

    public static int iv_delete = 2131231001;

    public static int iv_flip = 2131231002;

    public static int iv_gray = 2131231003;

    public static int iv_green = 2131231004;

    public static int iv_icon = 2131231005;

    public static int iv_long_photo = 2131231006;

    public static int iv_mirror = 2131231007;

    public static int iv_network_err = 2131231008;

    public static int iv_orange = 2131231009;

    public static int iv_padding = 2131231010;

    public static int iv_photo = 2131231011;

    public static int iv_photo_view = 2131231012;

    public static int iv_play = 2131231013;

    public static int iv_purple = 2131231014;

    public static int iv_red = 2131231015;

    public static int iv_refresh = 2131231016;

    public static int iv_replace = 2131231017;

    public static int iv_rotate = 2131231018;

    public static int iv_second_menu = 2131231019;

    public static int iv_selected = 2131231020;

    public static int iv_selector = 2131231021;

    public static int iv_white = 2131231022;

    public static int iv_yellow = 2131231023;

    public static int list_view = 2131231037;

    public static int ll_color = 2131231038;

    public static int ll_menu = 2131231039;

    public static int m_back_line = 2131231041;

    public static int m_bar_root_view = 2131231042;

    public static int m_bottom_bar = 2131231043;

    public static int m_bottom_layout = 2131231044;

    public static int m_root_view = 2131231045;

    public static int m_second_level_menu = 2131231046;

    public static int m_seek_bar = 2131231047;

    public static int m_selector = 2131231048;

    public static int m_selector_root = 2131231049;

    public static int m_tool_bar = 2131231050;

    public static int m_tool_bar_bottom_line = 2131231051;

    public static int m_top_bar = 2131231052;

    public static int m_top_bar_layout = 2131231053;

    public static int main_layout = 2131231054;

    public static int progress = 2131231160;

    public static int progressBar = 2131231161;

    public static int progress_frame = 2131231163;

    public static int progressbar = 2131231165;

    public static int puzzle = 2131231180;

    public static int puzzle_view = 2131231181;

    public static int rl_main = 2131231192;

    public static int rl_permissions_view = 2131231193;

    public static int root_view_album_items = 2131231194;

    public static int rv_album_items = 2131231198;

    public static int rv_photos = 2131231199;

    public static int rv_preview_selected_photos = 2131231200;

    public static int rv_puzzle_template = 2131231201;

    public static int top_view = 2131231319;

    public static int tv_album = 2131231330;

    public static int tv_album_items = 2131231331;

    public static int tv_album_name = 2131231332;

    public static int tv_album_photos_count = 2131231333;

    public static int tv_back = 2131231334;

    public static int tv_bar_title = 2131231335;

    public static int tv_cancel = 2131231336;

    public static int tv_capture = 2131231337;

    public static int tv_check_left = 2131231338;

    public static int tv_check_right = 2131231339;

    public static int tv_clear = 2131231340;

    public static int tv_content = 2131231341;

    public static int tv_done = 2131231342;

    public static int tv_edit = 2131231343;

    public static int tv_filing_number = 2131231344;

    public static int tv_item_1 = 2131231345;

    public static int tv_item_2 = 2131231346;

    public static int tv_message = 2131231348;

    public static int tv_network_err = 2131231349;

    public static int tv_number = 2131231350;

    public static int tv_original = 2131231351;

    public static int tv_permission = 2131231352;

    public static int tv_permission_description_message = 2131231353;

    public static int tv_preview = 2131231354;

    public static int tv_puzzle = 2131231355;

    public static int tv_sample = 2131231357;

    public static int tv_selector = 2131231358;

    public static int tv_size = 2131231359;

    public static int tv_template = 2131231360;

    public static int tv_text_sticker = 2131231361;

    public static int tv_title = 2131231362;

    public static int tv_type = 2131231363;

    public static int tv_url_input = 2131231364;

    public static int tv_version = 2131231365;

    public static int v_selector = 2131231371;

    public static int view_app_permissions = 2131231374;

    public static int view_bar = 2131231375;

    public static int view_bookmark_more = 2131231376;

    public static int view_bottom = 2131231377;

    public static int view_check_left = 2131231378;

    public static int view_check_right = 2131231379;

    public static int view_clear_cache = 2131231380;

    public static int view_collected_personal_information = 2131231381;

    public static int view_debug = 2131231382;

    public static int view_external_log = 2131231383;

    public static int view_feedback = 2131231384;

    public static int view_last_more = 2131231385;

    public static int view_network_err = 2131231387;

    public static int view_opt = 2131231389;

    public static int view_opt_center = 2131231390;

    public static int view_opt_left = 2131231391;

    public static int view_opt_right = 2131231392;

    public static int view_privacy_policy = 2131231393;

    public static int view_refresh = 2131231394;

    public static int view_right = 2131231395;

    public static int view_terms_of_use = 2131231396;

    public static int view_third_party = 2131231397;

    public static int view_url_input = 2131231403;

    public static int view_version = 2131231404;

    public static int webView = 2131231408;
  }

  public static final class integer {
    private integer() {}

    public static int photos_columns_easy_photos = 2131296316;
  }

  public static final class layout {
    private layout() {}

    public static int act_fm = 2131427356;

    public static int act_main = 2131427357;

    public static int act_setting = 2131427359;

    public static int act_url_input = 2131427360;

    public static int activity_easy_photos = 2131427362;

    public static int activity_preview_easy_photos = 2131427363;

    public static int activity_puzzle_easy_photos = 2131427364;

    public static int activity_puzzle_selector_easy_photos = 2131427365;

    public static int dialog_camera_album_choose = 2131427383;

    public static int dialog_file_down = 2131427385;

    public static int dialog_loading_easy_photos = 2131427386;

    public static int fragment_preview_easy_photos = 2131427388;

    public static int fragment_text_sticker_easy_photos = 2131427389;

    public static int item_ad_easy_photos = 2131427390;

    public static int item_browse_record = 2131427391;

    public static int item_camera_easy_photos = 2131427392;

    public static int item_dialog_album_items_easy_photos = 2131427393;

    public static int item_preview_photo_easy_photos = 2131427394;

    public static int item_preview_selected_photos_easy_photos = 2131427395;

    public static int item_puzzle_easy_photos = 2131427396;

    public static int item_puzzle_selector_easy_photos = 2131427397;

    public static int item_puzzle_selector_preview_easy_photos = 2131427398;

    public static int item_rv_photos_easy_photos = 2131427399;

    public static int item_text_sticker_easy_photos = 2131427400;

    public static int layout_floating_window = 2131427401;

    public static int permission_description_popup = 2131427459;

    public static int top_bar = 2131427466;

    public static int top_bar_fm = 2131427467;

    public static int view_bookmark_list = 2131427468;

    public static int view_empty = 2131427469;

    public static int view_feedback = 2131427470;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int eshop = 2131558400;

    public static int hlfc = 2131558401;

    public static int sqxp = 2131558402;

    public static int yfys = 2131558403;

    public static int zmsh = 2131558404;

    public static int zxpj = 2131558405;
  }

  public static final class string {
    private string() {}

    public static int agreement = 2131755035;

    public static int app_name = 2131755037;

    public static int app_name_simple = 2131755038;

    public static int app_restart_soon = 2131755039;

    public static int app_ver_is_new = 2131755040;

    public static int back = 2131755042;

    public static int back_to_list = 2131755043;

    public static int bad_request = 2131755044;

    public static int bookmark_failed = 2131755045;

    public static int bookmark_success = 2131755046;

    public static int building = 2131755053;

    public static int camera_temp_file_error_easy_photos = 2131755054;

    public static int cancel = 2131755055;

    public static int cancel_bookmark_success = 2131755056;

    public static int cancel_easy_photos = 2131755057;

    public static int capture = 2131755058;

    public static int choose_form_album = 2131755062;

    public static int common_permission_access_media_location_information = 2131755064;

    public static int common_permission_access_media_location_information_description = 2131755065;

    public static int common_permission_accessibility_service = 2131755066;

    public static int common_permission_accessibility_service_description = 2131755067;

    public static int common_permission_activity_recognition_api29 = 2131755068;

    public static int common_permission_activity_recognition_api30 = 2131755069;

    public static int common_permission_activity_recognition_description = 2131755070;

    public static int common_permission_alarms_reminders = 2131755071;

    public static int common_permission_alarms_reminders_description = 2131755072;

    public static int common_permission_alert = 2131755073;

    public static int common_permission_all_file_access = 2131755074;

    public static int common_permission_all_file_access_description = 2131755075;

    public static int common_permission_allow_all_option = 2131755076;

    public static int common_permission_allow_all_the_time_option = 2131755077;

    public static int common_permission_allow_notifications = 2131755078;

    public static int common_permission_allow_notifications_access = 2131755079;

    public static int common_permission_allow_notifications_access_description = 2131755080;

    public static int common_permission_allow_notifications_description = 2131755081;

    public static int common_permission_and = 2131755082;

    public static int common_permission_apps_with_usage_access = 2131755083;

    public static int common_permission_apps_with_usage_access_description = 2131755084;

    public static int common_permission_body_sensors = 2131755085;

    public static int common_permission_body_sensors_background = 2131755086;

    public static int common_permission_body_sensors_background_description = 2131755087;

    public static int common_permission_body_sensors_description = 2131755088;

    public static int common_permission_calendar = 2131755089;

    public static int common_permission_calendar_description = 2131755090;

    public static int common_permission_call_logs = 2131755091;

    public static int common_permission_call_logs_description = 2131755092;

    public static int common_permission_camera = 2131755093;

    public static int common_permission_camera_description = 2131755094;

    public static int common_permission_colon = 2131755095;

    public static int common_permission_comma = 2131755096;

    public static int common_permission_confirm = 2131755097;

    public static int common_permission_contacts = 2131755098;

    public static int common_permission_contacts_description = 2131755099;

    public static int common_permission_description_title = 2131755100;

    public static int common_permission_device_admin = 2131755101;

    public static int common_permission_device_admin_description = 2131755102;

    public static int common_permission_display_over_other_apps = 2131755103;

    public static int common_permission_display_over_other_apps_description = 2131755104;

    public static int common_permission_do_not_disturb_access = 2131755105;

    public static int common_permission_do_not_disturb_access_description = 2131755106;

    public static int common_permission_fail_assign_hint_1 = 2131755107;

    public static int common_permission_fail_assign_hint_2 = 2131755108;

    public static int common_permission_fail_hint_1 = 2131755109;

    public static int common_permission_fail_hint_2 = 2131755110;

    public static int common_permission_fail_hint_3 = 2131755111;

    public static int common_permission_full_screen_notifications = 2131755112;

    public static int common_permission_full_screen_notifications_description = 2131755113;

    public static int common_permission_get_installed_apps = 2131755114;

    public static int common_permission_get_installed_apps_description = 2131755115;

    public static int common_permission_go_to_authorization = 2131755116;

    public static int common_permission_health_data = 2131755117;

    public static int common_permission_health_data_background = 2131755118;

    public static int common_permission_health_data_background_description = 2131755119;

    public static int common_permission_health_data_background_option = 2131755120;

    public static int common_permission_health_data_description = 2131755121;

    public static int common_permission_health_data_past = 2131755122;

    public static int common_permission_health_data_past_description = 2131755123;

    public static int common_permission_health_data_past_option = 2131755124;

    public static int common_permission_ignore_battery_optimize = 2131755125;

    public static int common_permission_ignore_battery_optimize_description = 2131755126;

    public static int common_permission_image_and_video = 2131755127;

    public static int common_permission_image_and_video_description = 2131755128;

    public static int common_permission_install_unknown_apps = 2131755129;

    public static int common_permission_install_unknown_apps_description = 2131755130;

    public static int common_permission_location = 2131755131;

    public static int common_permission_location_background = 2131755132;

    public static int common_permission_location_background_description = 2131755133;

    public static int common_permission_location_description = 2131755134;

    public static int common_permission_location_fine = 2131755135;

    public static int common_permission_location_fine_option = 2131755136;

    public static int common_permission_manage_media = 2131755137;

    public static int common_permission_manage_media_description = 2131755138;

    public static int common_permission_microphone = 2131755139;

    public static int common_permission_microphone_description = 2131755140;

    public static int common_permission_modify_system_settings = 2131755141;

    public static int common_permission_modify_system_settings_description = 2131755142;

    public static int common_permission_music_and_audio = 2131755143;

    public static int common_permission_music_and_audio_description = 2131755144;

    public static int common_permission_nearby_devices = 2131755145;

    public static int common_permission_nearby_devices_description = 2131755146;

    public static int common_permission_phone = 2131755147;

    public static int common_permission_phone_description = 2131755148;

    public static int common_permission_picture_in_picture = 2131755149;

    public static int common_permission_picture_in_picture_description = 2131755150;

    public static int common_permission_post_notifications = 2131755151;

    public static int common_permission_post_notifications_description = 2131755152;

    public static int common_permission_sms = 2131755153;

    public static int common_permission_sms_description = 2131755154;

    public static int common_permission_storage = 2131755155;

    public static int common_permission_storage_description = 2131755156;

    public static int common_permission_unknown = 2131755157;

    public static int common_permission_unknown_description = 2131755158;

    public static int common_permission_vpn = 2131755159;

    public static int common_permission_vpn_description = 2131755160;

    public static int contact_information = 2131755161;

    public static int done_easy_photos = 2131755162;

    public static int edit_easy_photos = 2131755163;

    public static int empty_easy_photos = 2131755164;

    public static int err_invalid_url = 2131755165;

    public static int error_app = 2131755167;

    public static int error_data = 2131755168;

    public static int error_request = 2131755170;

    public static int exit = 2131755171;

    public static int exit_app = 2131755172;

    public static int favorites = 2131755176;

    public static int feedback = 2131755177;

    public static int gif_easy_photos = 2131755178;

    public static int hint_contact_information = 2131755180;

    public static int hint_feedback = 2131755181;

    public static int hint_url_input = 2131755182;

    public static int invalid_url = 2131755184;

    public static int last_browse_record = 2131755186;

    public static int loading = 2131755187;

    public static int more = 2131755221;

    public static int msg_no_camera_easy_photos = 2131755222;

    public static int next_step = 2131755285;

    public static int next_tip = 2131755286;

    public static int no = 2131755287;

    public static int no_data = 2131755288;

    public static int no_photos_easy_photos = 2131755289;

    public static int no_videos_easy_photos = 2131755290;

    public static int opt_failed = 2131755291;

    public static int original_easy_photos = 2131755292;

    public static int permissions_again_easy_photos = 2131755298;

    public static int permissions_die_easy_photos = 2131755299;

    public static int picture_selection_easy_photos = 2131755300;

    public static int placeholder = 2131755301;

    public static int pls_login = 2131755302;

    public static int prev_step = 2131755303;

    public static int preview_current_number_easy_photos = 2131755304;

    public static int puzzle_easy_photos = 2131755311;

    public static int refresh = 2131755312;

    public static int req_home_config = 2131755313;

    public static int requesting = 2131755314;

    public static int restart_app_now = 2131755315;

    public static int retry = 2131755316;

    public static int save = 2131755317;

    public static int scan_success = 2131755318;

    public static int select_puzzle_photos = 2131755323;

    public static int selector_action_done_easy_photos = 2131755324;

    public static int selector_easy_photos = 2131755325;

    public static int selector_folder_all_easy_photos = 2131755326;

    public static int selector_folder_all_video_photo_easy_photos = 2131755327;

    public static int selector_folder_video_easy_photos = 2131755328;

    public static int selector_image_size_error_easy_photos = 2131755329;

    public static int selector_image_type_error_easy_photos = 2131755330;

    public static int selector_permission_error_easy_photos = 2131755331;

    public static int selector_preview_easy_photos = 2131755332;

    public static int selector_reach_max_hint_easy_photos = 2131755333;

    public static int selector_reach_max_image_hint_easy_photos = 2131755334;

    public static int selector_reach_max_video_hint_easy_photos = 2131755335;

    public static int selector_single_type_hint_easy_photos = 2131755336;

    public static int setting = 2131755337;

    public static int submit = 2131755341;

    public static int submit_success = 2131755342;

    public static int sure = 2131755343;

    public static int template_easy_photos = 2131755344;

    public static int text_sticker_date_easy_photos = 2131755345;

    public static int text_sticker_easy_photos = 2131755346;

    public static int text_sticker_hint_easy_photos = 2131755347;

    public static int text_sticker_hint_name_easy_photos = 2131755348;

    public static int tip_exit = 2131755349;

    public static int tip_install_8 = 2131755350;

    public static int tip_network_code_err = 2131755351;

    public static int tip_network_err = 2131755352;

    public static int upgrade_hint = 2131755354;

    public static int upgrade_install = 2131755355;

    public static int upgrade_title = 2131755356;

    public static int upgrade_yes = 2131755357;

    public static int url_auth_failed = 2131755358;

    public static int video_easy_photos = 2131755359;

    public static int video_selection_easy_photos = 2131755360;

    public static int x5_install_success = 2131755361;

    public static int x5_uninstall_success = 2131755362;

    public static int xiaomi_shortcut_tip = 2131755363;

    public static int xiaomi_shortcut_title = 2131755364;

    public static int yes = 2131755365;
  }

  public static final class style {
    private style() {}

    public static int AppTheme = 2131820553;

    public static int Base_Theme_Xiaoerapp = 2131820659;

    public static int ButtonStyle = 2131820827;

    public static int EditStyle = 2131820832;

    public static int EditStyleSingle = 2131820833;

    public static int StyleProgressBarIndex = 2131820938;

    public static int StyleProgressBarMini = 2131820939;

    public static int Theme_Xiaoerapp = 2131821162;

    public static int dialog_my = 2131821646;

    public static int dialog_no_border = 2131821647;
  }

  public static final class styleable {
    private styleable() {}

    public static int[] ButtonBarContainerTheme = new int[] {
      0x7f03033a, 0x7f03033b
    };

    public static int ButtonBarContainerTheme_metaButtonBarButtonStyle = 0;

    public static int ButtonBarContainerTheme_metaButtonBarStyle = 1;

    public static int[] PuzzleView = new int[] {
      0x7f030035, 0x7f030204, 0x7f0302e6, 0x7f0302e7, 0x7f03037d, 0x7f03037e, 0x7f0303a8,
      0x7f0303d4, 0x7f0303f8
    };

    public static int PuzzleView_animation_duration = 0;

    public static int PuzzleView_handle_bar_color = 1;

    public static int PuzzleView_line_color = 2;

    public static int PuzzleView_line_size = 3;

    public static int PuzzleView_need_draw_line = 4;

    public static int PuzzleView_need_draw_outer_line = 5;

    public static int PuzzleView_piece_padding = 6;

    public static int PuzzleView_radian = 7;

    public static int PuzzleView_selected_line_color = 8;
  }

  public static final class xml {
    private xml() {}

    public static int backup_rules = 2131951616;

    public static int data_extraction_rules = 2131951617;

    public static int network_security_config = 2131951618;

    public static int provider_paths = 2131951619;
  }
}
