package com.lt.widget;

public final class R {
    private R() {
    }

    public static final class anim {
        public static int item_fall_down = 2130772002;
        public static int item_from_bottom = 2130772003;
        public static int item_from_right = 2130772004;
        public static int layout_fall_down = 2130772005;
        public static int layout_from_bottom = 2130772006;
        public static int layout_from_right = 2130772007;
        public static int load_animation = 2130772012;
        public static int pull_update_loading_progressbar_anim = 2130772022;
        public static int push_bottom_in = 2130772023;
        public static int slide_in_from_bottom = 2130772024;
        public static int slide_in_from_right = 2130772025;
        public static int slide_in_from_top = 2130772026;
        public static int slide_out_to_bottom = 2130772027;
        public static int slide_out_to_left = 2130772028;
        public static int slide_out_to_right = 2130772029;
        public static int slide_out_to_top = 2130772030;

        private anim() {
        }
    }

    public static final class attr {
        public static int autoStart = 2130903109;
        public static int backColor = 2130903111;
        public static int bar_leftColor = 2130903130;
        public static int bar_leftHint = 2130903131;
        public static int bar_leftIcon = 2130903132;
        public static int bar_leftSize = 2130903133;
        public static int bar_leftText = 2130903134;
        public static int bar_lineColor = 2130903135;
        public static int bar_lineMargin = 2130903136;
        public static int bar_lineSize = 2130903137;
        public static int bar_lineVisible = 2130903138;
        public static int bar_rightColor = 2130903139;
        public static int bar_rightHint = 2130903140;
        public static int bar_rightIcon = 2130903141;
        public static int bar_rightSize = 2130903142;
        public static int bar_rightText = 2130903143;
        public static int dashGap = 2130903387;
        public static int dashLength = 2130903388;
        public static int dashThickness = 2130903389;
        public static int divider_line_color = 2130903414;
        public static int divider_orientation = 2130903415;
        public static int inputRegex = 2130903659;
        public static int pause = 2130903968;
        public static int penColor = 2130903969;
        public static int penWidth = 2130903970;
        public static int ptrAdapterViewBackground = 2130903994;
        public static int ptrAnimationStyle = 2130903995;
        public static int ptrDrawable = 2130903996;
        public static int ptrDrawableBottom = 2130903997;
        public static int ptrDrawableEnd = 2130903998;
        public static int ptrDrawableStart = 2130903999;
        public static int ptrDrawableTop = 2130904000;
        public static int ptrHeaderBackground = 2130904001;
        public static int ptrHeaderSubTextColor = 2130904002;
        public static int ptrHeaderTextAppearance = 2130904003;
        public static int ptrHeaderTextColor = 2130904004;
        public static int ptrListViewExtrasEnabled = 2130904005;
        public static int ptrMode = 2130904006;
        public static int ptrOverScroll = 2130904007;
        public static int ptrRefreshableViewBackground = 2130904008;
        public static int ptrRotateDrawableWhilePulling = 2130904009;
        public static int ptrScrollingWhileRefreshingEnabled = 2130904010;
        public static int ptrShowIndicator = 2130904011;
        public static int ptrSubHeaderTextAppearance = 2130904012;
        public static int regexType = 2130904031;
        public static int scaleRatio = 2130904044;
        public static int sizeRatio = 2130904092;
        public static int speed = 2130904098;

        private attr() {
        }
    }

    public static final class color {
        public static int Blue = 2131034113;
        public static int Cyan = 2131034114;
        public static int DarkGray = 2131034115;
        public static int Gray = 2131034117;
        public static int Green = 2131034118;
        public static int Magenta = 2131034120;
        public static int Red = 2131034121;
        public static int Transparent = 2131034122;
        public static int Yellow = 2131034124;
        public static int black = 2131034161;
        public static int light_gray = 2131034263;
        public static int white = 2131034830;

        private color() {
        }
    }

    public static final class dimen {
        public static int dp_10 = 2131099794;
        public static int dp_100 = 2131099795;
        public static int dp_13 = 2131099796;
        public static int dp_15 = 2131099797;
        public static int dp_18 = 2131099798;
        public static int dp_20 = 2131099799;
        public static int dp_22 = 2131099800;
        public static int dp_25 = 2131099801;
        public static int dp_28 = 2131099802;
        public static int dp_30 = 2131099803;
        public static int dp_35 = 2131099804;
        public static int dp_40 = 2131099805;
        public static int dp_45 = 2131099806;
        public static int dp_5 = 2131099807;
        public static int dp_50 = 2131099808;
        public static int dp_55 = 2131099809;
        public static int dp_6 = 2131099810;
        public static int dp_60 = 2131099811;
        public static int dp_66 = 2131099812;
        public static int dp_70 = 2131099813;
        public static int dp_75 = 2131099814;
        public static int dp_80 = 2131099815;
        public static int dp_90 = 2131099816;
        public static int picture_pull_to_refresh_last_update_time_text_size = 2131100376;
        public static int picture_pull_to_refresh_last_update_time_top_margin = 2131100377;
        public static int saf_folder_cover_arrow_height = 2131100378;
        public static int saf_folder_cover_arrow_width = 2131100379;
        public static int sp_12 = 2131100383;
        public static int sp_13 = 2131100384;
        public static int sp_14 = 2131100385;
        public static int sp_15 = 2131100386;
        public static int sp_16 = 2131100387;
        public static int sp_17 = 2131100388;
        public static int sp_18 = 2131100389;
        public static int sp_19 = 2131100390;
        public static int sp_20 = 2131100391;
        public static int sp_22 = 2131100392;
        public static int sp_24 = 2131100393;
        public static int sp_26 = 2131100394;
        public static int sp_31 = 2131100395;
        public static int sp_44 = 2131100396;
        public static int sp_54 = 2131100397;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int ic_input_delete = 2131165358;
        public static int ic_input_hide = 2131165359;
        public static int ic_input_show = 2131165360;
        public static int pull_xsearch_loading = 2131165474;
        public static int pull_xsearch_msg_pull_arrow_down = 2131165475;
        public static int saf_folder_indicator = 2131165476;

        private drawable() {
        }
    }

    public static final class id {
        public static int chinese = 2131230841;
        public static int count = 2131230862;
        public static int english = 2131230910;
        public static int horizontal = 2131230968;
        public static int mobile = 2131231084;
        public static int name = 2131231116;
        public static int nonnull = 2131231130;
        public static int pull_to_load_footer_content = 2131231170;
        public static int pull_to_load_footer_hint_textview = 2131231171;
        public static int pull_to_load_footer_progressbar = 2131231172;
        public static int pull_to_refresh_header_arrow = 2131231173;
        public static int pull_to_refresh_header_content = 2131231174;
        public static int pull_to_refresh_header_hint_textview = 2131231175;
        public static int pull_to_refresh_header_progressbar = 2131231176;
        public static int pull_to_refresh_header_text = 2131231177;
        public static int pull_to_refresh_header_time = 2131231178;
        public static int pull_to_refresh_last_update_time_text = 2131231179;
        public static int vertical = 2131231372;

        private id() {
        }
    }

    public static final class integer {
        public static int anim_duration_long = 2131296258;
        public static int anim_duration_medium = 2131296259;

        private integer() {
        }
    }

    public static final class layout {
        public static int pull_to_load_footer = 2131427460;
        public static int pull_to_refresh_header = 2131427461;

        private layout() {
        }
    }

    public static final class string {
        public static int pull_to_refresh_header_hint_loading = 2131755305;
        public static int pull_to_refresh_header_hint_normal = 2131755306;
        public static int pull_to_refresh_header_hint_normal2 = 2131755307;
        public static int pull_to_refresh_header_hint_ready = 2131755308;
        public static int pull_to_refresh_header_last_time = 2131755309;
        public static int pull_to_refresh_no_more_msg = 2131755310;

        private string() {
        }
    }

    public static final class styleable {
        public static int CustomViewStub_android_layout = 0;
        public static int DividerView_dashGap = 0;
        public static int DividerView_dashLength = 1;
        public static int DividerView_dashThickness = 2;
        public static int DividerView_divider_line_color = 3;
        public static int DividerView_divider_orientation = 4;
        public static int MarqueeView_autoStart = 0;
        public static int MarqueeView_pause = 1;
        public static int MarqueeView_speed = 2;
        public static int PullToRefresh_ptrAdapterViewBackground = 0;
        public static int PullToRefresh_ptrAnimationStyle = 1;
        public static int PullToRefresh_ptrDrawable = 2;
        public static int PullToRefresh_ptrDrawableBottom = 3;
        public static int PullToRefresh_ptrDrawableEnd = 4;
        public static int PullToRefresh_ptrDrawableStart = 5;
        public static int PullToRefresh_ptrDrawableTop = 6;
        public static int PullToRefresh_ptrHeaderBackground = 7;
        public static int PullToRefresh_ptrHeaderSubTextColor = 8;
        public static int PullToRefresh_ptrHeaderTextAppearance = 9;
        public static int PullToRefresh_ptrHeaderTextColor = 10;
        public static int PullToRefresh_ptrListViewExtrasEnabled = 11;
        public static int PullToRefresh_ptrMode = 12;
        public static int PullToRefresh_ptrOverScroll = 13;
        public static int PullToRefresh_ptrRefreshableViewBackground = 14;
        public static int PullToRefresh_ptrRotateDrawableWhilePulling = 15;
        public static int PullToRefresh_ptrScrollingWhileRefreshingEnabled = 16;
        public static int PullToRefresh_ptrShowIndicator = 17;
        public static int PullToRefresh_ptrSubHeaderTextAppearance = 18;
        public static int RatioFrameLayout_sizeRatio = 0;
        public static int RegexEditText_inputRegex = 0;
        public static int RegexEditText_regexType = 1;
        public static int ScaleImageView_scaleRatio = 0;
        public static int SettingBar_bar_leftColor = 0;
        public static int SettingBar_bar_leftHint = 1;
        public static int SettingBar_bar_leftIcon = 2;
        public static int SettingBar_bar_leftSize = 3;
        public static int SettingBar_bar_leftText = 4;
        public static int SettingBar_bar_lineColor = 5;
        public static int SettingBar_bar_lineMargin = 6;
        public static int SettingBar_bar_lineSize = 7;
        public static int SettingBar_bar_lineVisible = 8;
        public static int SettingBar_bar_rightColor = 9;
        public static int SettingBar_bar_rightHint = 10;
        public static int SettingBar_bar_rightIcon = 11;
        public static int SettingBar_bar_rightSize = 12;
        public static int SettingBar_bar_rightText = 13;
        public static int SignatureView_backColor = 0;
        public static int SignatureView_penColor = 1;
        public static int SignatureView_penWidth = 2;
        public static int SwitchButton_android_checked = 1;
        public static int SwitchButton_android_enabled = 0;
        public static int SwitchButton_hl_background = 2;
        public static int SwitchButton_hl_border_width = 3;
        public static int SwitchButton_hl_checked = 4;
        public static int SwitchButton_hl_checked_color = 5;
        public static int SwitchButton_hl_duration = 6;
        public static int SwitchButton_hl_enable_animal = 7;
        public static int SwitchButton_hl_thumb_checked_color = 8;
        public static int SwitchButton_hl_thumb_color = 9;
        public static int SwitchButton_hl_uncheck_color = 10;
        public static int[] CustomViewStub = {16842994};
        public static int[] DividerView = {2130903387, 2130903388, 2130903389, 2130903414, 2130903415};
        public static int[] MarqueeView = {2130903109, 2130903968, 2130904098};
        public static int[] PullToRefresh = {2130903994, 2130903995, 2130903996, 2130903997, 2130903998, 2130903999, 2130904000, 2130904001, 2130904002, 2130904003, 2130904004, 2130904005, 2130904006, 2130904007, 2130904008, 2130904009, 2130904010, 2130904011, 2130904012};
        public static int[] RatioFrameLayout = {2130904092};
        public static int[] RegexEditText = {2130903659, 2130904031};
        public static int[] ScaleImageView = {2130904044};
        public static int[] SettingBar = {2130903130, 2130903131, 2130903132, 2130903133, 2130903134, 2130903135, 2130903136, 2130903137, 2130903138, 2130903139, 2130903140, 2130903141, 2130903142, 2130903143};
        public static int[] SignatureView = {2130903111, 2130903969, 2130903970};
        public static int[] SwitchButton = {16842766, 16843014, 2130903578, 2130903581, 2130903584, 2130903585, 2130903592, 2130903595, 2130903625, 2130903626, 2130903628};

        private styleable() {
        }
    }
}
