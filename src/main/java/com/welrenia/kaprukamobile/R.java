package com.welrenia.kaprukamobile;

public final class R {
    private R() {
    }

    public static final class anim {
        public static int enter = 0x7f01001d;
        public static int exit = 0x7f01001e;
        public static int fade_in = 0x7f01001f;
        public static int fade_out = 0x7f010020;
        public static int left_to_right = 0x7f010024;
        public static int right_to_left = 0x7f01003a;
        public static int slide_in_v = 0x7f01003b;
        public static int slide_in_v_pop = 0x7f01003c;
        public static int slide_out_v = 0x7f01003d;
        public static int slide_out_v_pop = 0x7f01003e;

        private anim() {
        }
    }

    public static final class array {
        public static int Titles = 0x7f030000;

        private array() {
        }
    }

    public static final class color {
        public static int app_black_light = 0x7f06001d;
        public static int app_divider_color = 0x7f06001e;
        public static int black = 0x7f060023;
        public static int bold = 0x7f060024;
        public static int bottom_navigation_selector = 0x7f060025;
        public static int facebook_text_clr = 0x7f060083;
        public static int forgot_clr_code = 0x7f060086;
        public static int google = 0x7f060091;
        public static int google_text_clr = 0x7f060092;
        public static int gray = 0x7f060093;
        public static int gray_body = 0x7f060094;
        public static int gray_dark = 0x7f060095;
        public static int green = 0x7f060096;
        public static int header_clr_code = 0x7f060097;
        public static int ic_launcher_background = 0x7f06009a;
        public static int input_box_color = 0x7f06009b;
        public static int light_black = 0x7f06009c;
        public static int light_gray = 0x7f06009d;
        public static int light_green = 0x7f06009e;
        public static int light_purple = 0x7f06009f;
        public static int oboarding_title = 0x7f060338;
        public static int passwrd_clr_code = 0x7f060339;
        public static int purple_200 = 0x7f060342;
        public static int purple_500 = 0x7f060343;
        public static int purple_700 = 0x7f060344;
        public static int red = 0x7f060345;
        public static int register_text_bold = 0x7f060346;
        public static int regular = 0x7f060347;
        public static int skyblue_clr = 0x7f06034e;
        public static int teal_200 = 0x7f060355;
        public static int teal_700 = 0x7f060356;
        public static int welcome_clr_code = 0x7f060359;
        public static int white = 0x7f06035a;
        public static int white_dark = 0x7f06035b;

        private color() {
        }
    }

    public static final class dimen {
        public static int dialog_icon_action_margin = 0x7f0700a0;
        public static int dialog_icon_action_width_height = 0x7f0700a1;
        public static int dialog_title_padding = 0x7f0700a2;
        public static int dimem_5dp = 0x7f0700a3;
        public static int dimem_6dp = 0x7f0700a4;
        public static int dimen_08_dp = 0x7f0700a5;
        public static int dimen_100_dp = 0x7f0700a6;
        public static int dimen_10_dp = 0x7f0700a7;
        public static int dimen_14_dp = 0x7f0700a8;
        public static int dimen_16_dp = 0x7f0700a9;
        public static int dimen_180_dp = 0x7f0700aa;
        public static int dimen_18_dp = 0x7f0700ab;
        public static int dimen_200_dp = 0x7f0700ac;
        public static int dimen_24_dp = 0x7f0700ad;
        public static int dimen_250_dp = 0x7f0700ae;
        public static int dimen_25_dp = 0x7f0700af;
        public static int dimen_300_dp = 0x7f0700b0;
        public static int dimen_30_dp = 0x7f0700b1;
        public static int dimen_35_dp = 0x7f0700b2;
        public static int dimen_38_dp = 0x7f0700b3;
        public static int dimen_40_dp = 0x7f0700b4;
        public static int dimen_45_dp = 0x7f0700b5;
        public static int dimen_50_dp = 0x7f0700b6;
        public static int dimen_55_dp = 0x7f0700b7;
        public static int dimen_60_dp = 0x7f0700b8;
        public static int dimen_75_dp = 0x7f0700b9;
        public static int dp_0 = 0x7f0700bc;
        public static int dp_1 = 0x7f0700bd;
        public static int fab_margin = 0x7f0700be;
        public static int height_input_onboarding = 0x7f0700ce;
        public static int home_img_size = 0x7f0700d6;
        public static int home_margin_100dp = 0x7f0700d7;
        public static int home_margin_20dp = 0x7f0700d8;
        public static int home_margin_20sp = 0x7f0700d9;
        public static int home_margin_280dp = 0x7f0700da;
        public static int home_margin_50dp = 0x7f0700db;
        public static int img_size_star = 0x7f0700dc;
        public static int item_home_corner = 0x7f0700dd;
        public static int item_home_margin_12dp = 0x7f0700de;
        public static int item_home_margin_16dp = 0x7f0700df;
        public static int item_home_margin_18dp = 0x7f0700e0;
        public static int item_home_margin_22dp = 0x7f0700e1;
        public static int item_home_margin_8dp = 0x7f0700e2;
        public static int item_home_margin_8sp = 0x7f0700e3;
        public static int login_input_text_size = 0x7f0700e7;
        public static int login_margin_button_horizontal = 0x7f0700e8;
        public static int login_margin_input_horizontal = 0x7f0700e9;
        public static int login_margin_input_vertical = 0x7f0700ea;
        public static int margin_bottom_onboarding = 0x7f07026f;
        public static int margin_button = 0x7f070270;
        public static int margin_count = 0x7f070271;
        public static int margin_input_vertical = 0x7f070272;
        public static int margin_label = 0x7f070273;
        public static int margin_register_bottom = 0x7f070274;
        public static int margin_space = 0x7f070275;
        public static int margin_textfield = 0x7f070276;
        public static int margin_top_info = 0x7f070277;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int abc_background = 0x7f08002b;
        public static int active_dot_slider = 0x7f080079;
        public static int arrow_drop_down = 0x7f08007a;
        public static int baseline_arrow_right_24 = 0x7f08007d;
        public static int border_background = 0x7f08007e;
        public static int border_background_2 = 0x7f08007f;
        public static int button_background = 0x7f080088;
        public static int demo1 = 0x7f0800b5;
        public static int demo2 = 0x7f0800b6;
        public static int demo3 = 0x7f0800b7;
        public static int dots_background = 0x7f0800be;
        public static int ic_arrow_toolbar = 0x7f0800d7;
        public static int ic_baseline_arrow_back = 0x7f0800d8;
        public static int ic_baseline_close = 0x7f0800d9;
        public static int ic_baseline_keyboard_arrow_right_24 = 0x7f0800da;
        public static int ic_baseline_notifications_empty = 0x7f0800db;
        public static int ic_baseline_search_24 = 0x7f0800dc;
        public static int ic_dashboard_black_24dp = 0x7f0800e5;
        public static int ic_home_black_24dp = 0x7f0800e6;
        public static int ic_launcher_background = 0x7f0800e8;
        public static int ic_launcher_foreground = 0x7f0800e9;
        public static int ic_notifications_black_24dp = 0x7f0800f1;
        public static int img = 0x7f0800f4;
        public static int iphone = 0x7f0800f6;
        public static int welrenia_logo = 0x7f0800f7;
        public static int layout_background = 0x7f0800f8;
        public static int login_back_image = 0x7f0800f9;
        public static int login_background = 0x7f0800fa;
        public static int no_internet_background = 0x7f08014b;
        public static int notification = 0x7f08014c;
        public static int notifications = 0x7f080159;
        public static int otp_bg = 0x7f08015b;
        public static int rounded_background = 0x7f08015c;
        public static int smile = 0x7f08015d;
        public static int splash_screen_background = 0x7f08015e;
        public static int success_gif = 0x7f080161;
        public static int textview_shadow = 0x7f080163;
        public static int transparent_circle = 0x7f080166;

        private drawable() {
        }
    }

    public static final class font {
        public static int quicksand_400 = 0x7f090000;
        public static int quicksand_500 = 0x7f090001;
        public static int quicksand_600 = 0x7f090002;
        public static int quicksand_700 = 0x7f090003;
        public static int roboto_regular = 0x7f090004;

        private font() {
        }
    }

    public static final class id {
        public static int BackButton = 0x7f0a0003;
        public static int CartWebView = 0x7f0a0005;
        public static int CenterIcon = 0x7f0a0006;
        public static int CountIconBtn = 0x7f0a0009;
        public static int EdtxEmailLogin = 0x7f0a000c;
        public static int HomeBackButton = 0x7f0a0010;
        public static int HomeListingCountText = 0x7f0a0011;
        public static int HomeListingWebView = 0x7f0a0012;
        public static int LastNameValue = 0x7f0a0013;
        public static int MenuWebSarchIconBtn = 0x7f0a0015;
        public static int MenuWebView = 0x7f0a0016;
        public static int NotificationListView = 0x7f0a001a;
        public static int NotificationWebView = 0x7f0a001b;
        public static int PhoneValue = 0x7f0a001c;
        public static int ProfileEmailValue = 0x7f0a001d;
        public static int Retry_EnableNotificationButton = 0x7f0a0020;
        public static int SarchIconBtn = 0x7f0a0028;
        public static int SearchWebView = 0x7f0a0029;
        public static int SplashScreenImage = 0x7f0a002a;
        public static int UserProfileText = 0x7f0a002e;
        public static int activity_notifications = 0x7f0a006a;
        public static int app_v = 0x7f0a007a;
        public static int arrow = 0x7f0a007d;
        public static int arrowButton = 0x7f0a007e;
        public static int bottom_navigation = 0x7f0a008d;
        public static int btn_Success = 0x7f0a0098;
        public static int btn_back = 0x7f0a0099;
        public static int btn_change_number = 0x7f0a009a;
        public static int btn_clear_otp = 0x7f0a009b;
        public static int btn_forgot_account = 0x7f0a009c;
        public static int btn_forgot_password = 0x7f0a009d;
        public static int btn_login = 0x7f0a009f;
        public static int btn_login_step_2 = 0x7f0a00a0;
        public static int btn_manage_account = 0x7f0a00a1;
        public static int btn_re_send_otp = 0x7f0a00a2;
        public static int btn_retry = 0x7f0a00a3;
        public static int btn_sign_up = 0x7f0a00a4;
        public static int btn_skip = 0x7f0a00a5;
        public static int buttonLogin = 0x7f0a00a7;
        public static int buttonLogout = 0x7f0a00a8;
        public static int button_cancel = 0x7f0a00aa;
        public static int button_positive = 0x7f0a00af;
        public static int button_reset = 0x7f0a00b1;
        public static int catogory_image = 0x7f0a00b8;
        public static int close = 0x7f0a00cc;
        public static int constraintLayout = 0x7f0a00df;
        public static int count_down = 0x7f0a00e7;
        public static int dialog_title = 0x7f0a00fe;
        public static int divider = 0x7f0a0107;
        public static int dots_indicator = 0x7f0a0109;
        public static int empty_notification_layout = 0x7f0a0124;
        public static int enableLocationButtion = 0x7f0a0125;
        public static int fragment_container = 0x7f0a013d;
        public static int fragment_home_listing = 0x7f0a013f;
        public static int fragment_notifications = 0x7f0a0140;
        public static int google_imageView = 0x7f0a0149;
        public static int google_singIn_layout = 0x7f0a014a;
        public static int google_text = 0x7f0a014b;
        public static int google_view = 0x7f0a014c;
        public static int header_layout = 0x7f0a0154;
        public static int icon = 0x7f0a0160;
        public static int imageView = 0x7f0a0167;
        public static int img_login = 0x7f0a0168;
        public static int inpOtp1 = 0x7f0a016e;
        public static int inpOtp2 = 0x7f0a016f;
        public static int inpOtp3 = 0x7f0a0170;
        public static int inpOtp4 = 0x7f0a0171;
        public static int input_layout_email = 0x7f0a0172;
        public static int input_layout_task_name = 0x7f0a0173;
        public static int item_menu_title_text = 0x7f0a0179;
        public static int welrenia_logo = 0x7f0a017d;
        public static int lnapp_version = 0x7f0a018b;
        public static int lnempty_user = 0x7f0a018c;
        public static int lnmessage_details = 0x7f0a018d;
        public static int lnuser_data = 0x7f0a018e;
        public static int location_skip_btn = 0x7f0a0190;
        public static int login_otp_layout = 0x7f0a0191;
        public static int login_password_layout = 0x7f0a0192;
        public static int menu_header = 0x7f0a01c2;
        public static int menu_item_text = 0x7f0a01c3;
        public static int messageIcon = 0x7f0a01c5;
        public static int nav_Search = 0x7f0a01eb;
        public static int nav_graph = 0x7f0a01ed;
        public static int nav_home = 0x7f0a01ee;
        public static int nav_host_fragment = 0x7f0a01ef;
        public static int nav_menu = 0x7f0a01f1;
        public static int nav_profile = 0x7f0a01f2;
        public static int nav_user = 0x7f0a01f3;
        public static int navigation_cart = 0x7f0a01fa;
        public static int navigation_dashboard = 0x7f0a01fb;
        public static int navigation_enable_location = 0x7f0a01fc;
        public static int navigation_home = 0x7f0a01fe;
        public static int navigation_homelist = 0x7f0a01ff;
        public static int navigation_login = 0x7f0a0200;
        public static int navigation_login_step_two = 0x7f0a0201;
        public static int navigation_menu = 0x7f0a0202;
        public static int navigation_notifications = 0x7f0a0203;
        public static int navigation_onboarding = 0x7f0a0204;
        public static int navigation_otp = 0x7f0a0205;
        public static int navigation_profile = 0x7f0a0206;
        public static int navigation_register = 0x7f0a0207;
        public static int navigation_reset_password = 0x7f0a0208;
        public static int navigation_splash = 0x7f0a0209;
        public static int navigation_web_view = 0x7f0a020a;
        public static int no_internet_icon = 0x7f0a0211;
        public static int no_internet_text = 0x7f0a0212;
        public static int no_internet_title = 0x7f0a0213;
        public static int notification_body = 0x7f0a0218;
        public static int notification_close = 0x7f0a0219;
        public static int notification_empty = 0x7f0a021a;
        public static int notification_empty_p = 0x7f0a021b;
        public static int notification_empty_t1 = 0x7f0a021c;
        public static int notification_empty_t2 = 0x7f0a021d;
        public static int notification_icon = 0x7f0a021e;
        public static int notification_title = 0x7f0a0221;
        public static int onboarding_graph = 0x7f0a0225;
        public static int profileIcon = 0x7f0a024d;
        public static int profile_value_text = 0x7f0a024e;
        public static int progressBar = 0x7f0a024f;
        public static int recyclerview = 0x7f0a0256;
        public static int relative = 0x7f0a0257;
        public static int reset_header_layout = 0x7f0a025b;
        public static int scrollView2 = 0x7f0a0270;
        public static int shop_now_btn = 0x7f0a0283;
        public static int slidedescription = 0x7f0a028e;
        public static int slideimg = 0x7f0a028f;
        public static int slidetitle = 0x7f0a0290;
        public static int sub_category_image = 0x7f0a02b1;
        public static int sub_menu_item_text = 0x7f0a02b2;
        public static int text = 0x7f0a02c4;
        public static int textInfoDesc = 0x7f0a02c7;
        public static int textInputLayout = 0x7f0a02c8;
        public static int textView2 = 0x7f0a02cd;
        public static int text_input_email = 0x7f0a02ce;
        public static int text_input_fname = 0x7f0a02d1;
        public static int text_input_layout_password = 0x7f0a02d2;
        public static int text_input_layout_password_confirm = 0x7f0a02d3;
        public static int text_input_lname = 0x7f0a02d4;
        public static int text_input_phone_number = 0x7f0a02d5;
        public static int tvUnreadChats = 0x7f0a02f5;
        public static int txt_email = 0x7f0a02f6;
        public static int txt_phone = 0x7f0a02f7;
        public static int user_message = 0x7f0a02ff;
        public static int version = 0x7f0a0300;
        public static int vertical_line = 0x7f0a0301;
        public static int viewpager_onboarding = 0x7f0a0309;
        public static int warning_message = 0x7f0a030c;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_main = 0x7f0d001c;
        public static int activity_no_inter_net_connection = 0x7f0d001d;
        public static int activity_notification = 0x7f0d001e;
        public static int activity_notification_view = 0x7f0d001f;
        public static int activity_web_view = 0x7f0d0020;
        public static int custom_alert_dialog_design = 0x7f0d0028;
        public static int dialog_loading = 0x7f0d0039;
        public static int fragment_cart = 0x7f0d003b;
        public static int fragment_enable_location = 0x7f0d003c;
        public static int fragment_home2 = 0x7f0d003d;
        public static int fragment_home_listing = 0x7f0d003e;
        public static int fragment_login = 0x7f0d003f;
        public static int fragment_login_step_two = 0x7f0d0040;
        public static int fragment_menu = 0x7f0d0041;
        public static int fragment_no__inter_net_connection = 0x7f0d0042;
        public static int fragment_notifications = 0x7f0d0043;
        public static int fragment_onboarding = 0x7f0d0044;
        public static int fragment_register = 0x7f0d0045;
        public static int fragment_reset_password = 0x7f0d0046;
        public static int fragment_search = 0x7f0d0047;
        public static int fragment_splash = 0x7f0d0048;
        public static int fragment_success = 0x7f0d0049;
        public static int fragment_user = 0x7f0d004a;
        public static int item_onboarding = 0x7f0d0067;
        public static int menu_title_layout = 0x7f0d0084;
        public static int notification_card = 0x7f0d00ad;
        public static int sub_menu_listing_adapter = 0x7f0d00c0;
        public static int submenu_title_layout = 0x7f0d00c1;
        public static int unread_message_layout = 0x7f0d00c3;

        private layout() {
        }
    }

    public static final class menu {
        public static int bottom_nav_menu = 0x7f0f0000;
        public static int menu = 0x7f0f0001;

        private menu() {
        }
    }

    public static final class mipmap {
        public static int add_to_cart = 0x7f100000;
        public static int cart = 0x7f100001;
        public static int cart_icon = 0x7f100002;
        public static int compare = 0x7f100003;
        public static int delivery = 0x7f100004;
        public static int easy_return = 0x7f100005;
        public static int facebooklogo = 0x7f100006;
        public static int google_logo = 0x7f100007;
        public static int header_logo = 0x7f100008;
        public static int home_icon = 0x7f100009;
        public static int ic_launcher = 0x7f10000a;
        public static int ic_launcher_foreground = 0x7f10000b;
        public static int ic_launcher_round = 0x7f10000c;
        public static int left_arrow = 0x7f10000d;
        public static int lets_keep_in_touch = 0x7f10000e;
        public static int login = 0x7f10000f;
        public static int login_back_image = 0x7f100010;
        public static int logo_icon = 0x7f100011;
        public static int menu = 0x7f100012;
        public static int no_internet_connection = 0x7f100013;
        public static int order_place = 0x7f100014;
        public static int payment = 0x7f100015;
        public static int product_review = 0x7f100016;
        public static int profile_background = 0x7f100017;
        public static int register = 0x7f100018;
        public static int search = 0x7f100019;
        public static int select_from_item = 0x7f10001a;
        public static int shareyourlocation = 0x7f10001b;
        public static int splashwithlogo = 0x7f10001c;
        public static int status_tracking = 0x7f10001d;
        public static int user_icon = 0x7f10001e;
        public static int user_logged_in = 0x7f10001f;
        public static int user_logged_out = 0x7f100020;

        private mipmap() {
        }
    }

    public static final class navigation {
        public static int nav_graph = 0x7f110000;
        public static int onboarding_graph = 0x7f110001;

        private navigation() {
        }
    }

    public static final class raw {
        public static int animation_logo = 0x7f130000;
        public static int logo_animation = 0x7f130001;

        private raw() {
        }
    }

    public static final class string {
        public static int OK = 0x7f140000;
        public static int add_to_cart = 0x7f14001c;
        public static int after_loginBtn_text = 0x7f14001d;
        public static int app_name = 0x7f14001f;
        public static int btn_forgot_password = 0x7f140027;
        public static int btn_manage_my_account = 0x7f140028;
        public static int btn_next = 0x7f140029;
        public static int btn_retry = 0x7f14002a;
        public static int btn_sign_in_later = 0x7f14002b;
        public static int btn_sign_in_with_facebook = 0x7f14002c;
        public static int btn_sign_in_with_google = 0x7f14002d;
        public static int btn_sign_up = 0x7f14002e;
        public static int btn_skip = 0x7f14002f;
        public static int confirm_password = 0x7f140066;
        public static int confirm_password_hint = 0x7f140067;
        public static int default_notification_channel_id = 0x7f140069;
        public static int default_web_client_id = 0x7f14006a;
        public static int delivery = 0x7f14006b;
        public static int demo_text = 0x7f14006c;
        public static int demo_text1 = 0x7f14006d;
        public static int demo_text2 = 0x7f14006e;
        public static int desc_location_permission = 0x7f14006f;
        public static int dialog_info = 0x7f140071;
        public static int easy_return = 0x7f140072;
        public static int email = 0x7f140073;
        public static int email_already_exist = 0x7f140074;
        public static int email_profile = 0x7f140075;
        public static int empty_email = 0x7f140076;
        public static int enable_location = 0x7f140077;
        public static int enter_zip_code = 0x7f140078;
        public static int error_already_exist = 0x7f14007a;
        public static int error_auth_failed = 0x7f14007b;
        public static int error_empty_name = 0x7f14007c;
        public static int error_invalid_otp = 0x7f14007e;
        public static int error_invalid_otp_password = 0x7f14007f;
        public static int error_otp_sent = 0x7f140080;
        public static int error_user_exist = 0x7f140081;
        public static int error_user_not_exist = 0x7f140082;
        public static int facebook_app_id = 0x7f140086;
        public static int fb_login_protocol_scheme = 0x7f140089;
        public static int firebase_database_url = 0x7f14008b;
        public static int first_fragment_label = 0x7f14008d;
        public static int first_name_profile = 0x7f14008e;
        public static int forgot_desc = 0x7f14008f;
        public static int forgot_existing_user = 0x7f140090;
        public static int forgot_tile = 0x7f140091;
        public static int gcm_defaultSenderId = 0x7f1400f1;
        public static int google_api_key = 0x7f1400f2;
        public static int google_app_id = 0x7f1400f3;
        public static int google_client_id = 0x7f1400f4;
        public static int google_crash_reporting_api_key = 0x7f1400f5;
        public static int google_storage_bucket = 0x7f1400f6;
        public static int guest_user = 0x7f1400f7;
        public static int hello_blank_fragment = 0x7f1400f8;
        public static int hello_first_fragment = 0x7f1400f9;
        public static int hello_second_fragment = 0x7f1400fa;
        public static int interNet_text = 0x7f1400ff;
        public static int last_name = 0x7f140101;
        public static int last_name_profile = 0x7f140102;
        public static int loading = 0x7f140103;
        public static int login = 0x7f140104;
        public static int login_cancel = 0x7f140105;
        public static int login_invalid_confirm_password = 0x7f140106;
        public static int login_invalid_email = 0x7f140107;
        public static int login_invalid_password = 0x7f140108;
        public static int login_text = 0x7f140109;
        public static int login_user_not_found = 0x7f14010a;
        public static int login_user_not_found_2 = 0x7f14010b;
        public static int logout = 0x7f14010c;
        public static int logout_msg = 0x7f14010d;
        public static int message_permission_deny = 0x7f140134;
        public static int message_permission_grant = 0x7f140135;
        public static int network_connection = 0x7f140178;
        public static int next = 0x7f140179;
        public static int no = 0x7f14017a;
        public static int no_interNet = 0x7f14017b;
        public static int no_internet = 0x7f14017c;
        public static int non_existent_user = 0x7f14017d;
        public static int none = 0x7f14017e;
        public static int ok = 0x7f140181;
        public static int onboard = 0x7f140183;
        public static int order_place = 0x7f140184;
        public static int password = 0x7f140185;
        public static int password_hint = 0x7f140186;
        public static int payment = 0x7f14018c;
        public static int phone_already_exist = 0x7f14018d;
        public static int please_wait = 0x7f14018e;
        public static int previous = 0x7f14018f;
        public static int product_reviews = 0x7f140190;
        public static int project_id = 0x7f140191;
        public static int recoverpassword = 0x7f140192;
        public static int register = 0x7f140193;
        public static int register_desc = 0x7f140194;
        public static int register_email_collision = 0x7f140195;
        public static int register_name = 0x7f140196;
        public static int register_password_congirm = 0x7f140197;
        public static int register_password_match = 0x7f140198;
        public static int register_password_weak = 0x7f140199;
        public static int register_title = 0x7f14019a;
        public static int resend_otp = 0x7f14019b;
        public static int reset_account_not_found = 0x7f14019c;
        public static int reset_password = 0x7f14019d;
        public static int rigister = 0x7f14019e;
        public static int second_fragment_label = 0x7f1401a3;
        public static int select_for_item = 0x7f1401a4;
        public static int share_location_text = 0x7f1401a6;
        public static int share_your_location = 0x7f1401a7;
        public static int sign_up = 0x7f1401aa;
        public static int splash = 0x7f1401ab;
        public static int status_tracking = 0x7f1401ad;
        public static int success = 0x7f1401ae;
        public static int success_desc_register = 0x7f1401af;
        public static int success_desc_reset = 0x7f1401b0;
        public static int success_forgot_password = 0x7f1401b1;
        public static int success_login = 0x7f1401b2;
        public static int success_otp = 0x7f1401b3;
        public static int text_enter_email = 0x7f1401b6;
        public static int text_new_user = 0x7f1401b7;
        public static int text_username = 0x7f1401b8;
        public static int title_activity_main_bottom_navigation = 0x7f1401b9;
        public static int title_activity_web_view = 0x7f1401ba;
        public static int title_activity_webview = 0x7f1401bb;
        public static int title_dashboard = 0x7f1401bc;
        public static int title_home = 0x7f1401bd;
        public static int title_location_permission = 0x7f1401be;
        public static int title_menu = 0x7f1401bf;
        public static int title_notifications = 0x7f1401c0;
        public static int unknown_error = 0x7f1401c1;
        public static int user_profile = 0x7f1401c2;
        public static int welcome = 0x7f1401c3;
        public static int yes = 0x7f1401c4;

        private string() {
        }
    }

    public static final class style {
        public static int Welrenia_Button = 0x7f15015b;
        public static int Welrenia_Button_Primary = 0x7f15015c;
        public static int Welrenia_Button_Skip = 0x7f15015d;
        public static int Welrenia_Otp = 0x7f15015e;
        public static int Welrenia_SkipButton = 0x7f15015f;
        public static int Welrenia_TextInput = 0x7f15016d;
        public static int Welrenia_TextInput2 = 0x7f15016f;
        public static int Welrenia_TextInput_Label = 0x7f15016e;
        public static int Welrenia_Text_Body1 = 0x7f150160;
        public static int Welrenia_Text_Body2 = 0x7f150161;
        public static int Welrenia_Text_Body3 = 0x7f150162;
        public static int Welrenia_Text_Button = 0x7f150163;
        public static int Welrenia_Text_Caption = 0x7f150164;
        public static int Welrenia_Text_Headline2 = 0x7f150165;
        public static int Welrenia_Text_Onboarding_Desc = 0x7f150166;
        public static int Welrenia_Text_Onboarding_Title = 0x7f150167;
        public static int Welrenia_Text_Regular = 0x7f150168;
        public static int Welrenia_Text_Subtitle1 = 0x7f150169;
        public static int Welrenia_Text_Title = 0x7f15016a;
        public static int Welrenia_Text_Title_Bold = 0x7f15016b;
        public static int Welrenia_Text_Title_Regular = 0x7f15016c;
        public static int PopupMenuListView = 0x7f1501ae;
        public static int TextAppearance_App_TextInputLayout = 0x7f15022e;
        public static int Theme_BrireTor = 0x7f1502c8;
        public static int Theme_BrireTor_AppBarOverlay = 0x7f1502c9;
        public static int Theme_BrireTor_NoActionBar = 0x7f1502ca;
        public static int Theme_BrireTor_PopupOverlay = 0x7f1502cb;
        public static int Theme_MySplash = 0x7f150319;
        public static int sectionHeader = 0x7f150520;

        private style() {
        }
    }

    public static final class xml {
        public static int country_codes = 0x7f170000;
        public static int network_security_config = 0x7f170001;

        private xml() {
        }
    }
}
