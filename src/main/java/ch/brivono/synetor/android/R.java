package ch.brivono.synetor.android;

public final class R {
  private R() {
  }

  public static final class anim {
    private anim() {
    }

    public static int dialog_in = 2130903068;

    public static int dialog_out = 2130903069;

    public static int slide_in_bottom = 2130903088;

    public static int slide_in_left = 2130903089;

    public static int slide_in_right = 2130903090;

    public static int slide_in_top = 2130903091;

    public static int slide_out_bottom = 2130903092;

    public static int slide_out_left = 2130903093;

    public static int slide_out_right = 2130903094;

    public static int slide_out_top = 2130903095;
  }

  public static final class color {
    private color() {
    }

    public static int atipik_color = 2131034141;

    public static int backgroundColor = 2131034142;

    public static int black = 2131034147;

    public static int black_alpha_30 = 2131034148;

    public static int black_alpha_70 = 2131034149;

    public static int black_alpha_80 = 2131034150;

    public static int blue_600 = 2131034151;

    public static int colorAccent = 2131034164;

    public static int colorPrimary = 2131034165;

    public static int colorPrimaryDark = 2131034166;

    public static int gray_50 = 2131034224;

    public static int gray_800 = 2131034225;

    public static int gray_default = 2131034226;

    public static int green_400 = 2131034227;

    public static int green_600 = 2131034228;

    public static int green_900 = 2131034229;

    public static int ic_launcher_background = 2131034232;

    public static int information_item_vaud_background_color = 2131034233;

    public static int prune_100 = 2131034868;

    public static int prune_200 = 2131034869;

    public static int prune_300 = 2131034870;

    public static int prune_400 = 2131034871;

    public static int prune_50 = 2131034872;

    public static int prune_500 = 2131034873;

    public static int prune_600 = 2131034874;

    public static int prune_700 = 2131034875;

    public static int prune_800 = 2131034876;

    public static int prune_900 = 2131034877;

    public static int purple_200 = 2131034878;

    public static int purple_500 = 2131034879;

    public static int purple_700 = 2131034880;

    public static int red_400 = 2131034881;

    public static int red_600 = 2131034882;

    public static int red_900 = 2131034883;

    public static int teal_200 = 2131034896;

    public static int teal_700 = 2131034897;

    public static int textColor = 2131034898;

    public static int white = 2131034901;

    public static int yellow_400 = 2131034902;

    public static int yellow_500 = 2131034903;

    public static int yellow_900 = 2131034904;

    public static int yellow_urgency = 2131034905;
  }

  public static final class drawable {
    private drawable() {
    }

    public static int background_back_button = 2131165305;

    public static int background_center_map_view = 2131165306;

    public static int background_dashboard_information = 2131165307;

    public static int background_dashboard_information_close_button = 2131165308;

    public static int background_dashboard_informations_list = 2131165309;

    public static int background_dashboard_specialty = 2131165310;

    public static int background_dashboard_specialty_button = 2131165311;

    public static int background_district_pastille = 2131165312;

    public static int background_establishment_about = 2131165313;

    public static int background_establishment_header_image_view = 2131165314;

    public static int background_establishment_modal = 2131165315;

    public static int background_information_button = 2131165316;

    public static int background_information_modal_toolbar = 2131165317;

    public static int background_information_modal_toolbar_background = 2131165318;

    public static int background_item_information_vaud = 2131165319;

    public static int background_list_view_bottom_sheet = 2131165320;

    public static int background_list_view_bottom_sheet_transparent = 2131165321;

    public static int background_main_error_view = 2131165322;

    public static int background_onboarding_advanced_button = 2131165323;

    public static int background_onboarding_simple_button = 2131165324;

    public static int background_onboarding_text_button = 2131165325;

    public static int background_rounded_corners_36 = 2131165326;

    public static int background_rounded_radius_12_button = 2131165327;

    public static int background_solid_rounded_radius_12_button = 2131165328;

    public static int background_specialty_item_center = 2131165329;

    public static int background_specialty_item_center_status = 2131165330;

    public static int background_specialty_item_recommended = 2131165331;

    public static int background_transport_selected = 2131165332;

    public static int background_transport_selector = 2131165333;

    public static int ic_alert_dialog = 2131165368;

    public static int ic_android_black_24dp = 2131165369;

    public static int ic_app_icon = 2131165370;

    public static int ic_app_icon_dashboard = 2131165371;

    public static int ic_atipik_heart = 2131165373;

    public static int ic_back_chevron = 2131165374;

    public static int ic_center_charge_one = 2131165375;

    public static int ic_center_charge_three = 2131165376;

    public static int ic_center_charge_two = 2131165377;

    public static int ic_charge_important = 2131165378;

    public static int ic_charge_low = 2131165379;

    public static int ic_charge_medium = 2131165380;

    public static int ic_check_white = 2131165381;

    public static int ic_direction_small = 2131165384;

    public static int ic_expense_button = 2131165385;

    public static int ic_information = 2131165386;

    public static int ic_information_vaud_one = 2131165387;

    public static int ic_information_vaud_three = 2131165388;

    public static int ic_information_vaud_two = 2131165389;

    public static int ic_itinerary_go = 2131165390;

    public static int ic_launcher_background = 2131165392;

    public static int ic_launcher_foreground = 2131165393;

    public static int ic_localisation = 2131165394;

    public static int ic_medigo_small_icon_brown = 2131165398;

    public static int ic_mini_map_marker = 2131165399;

    public static int ic_modal_close_button = 2131165400;

    public static int ic_no_internet_img = 2131165405;

    public static int ic_no_position = 2131165406;

    public static int ic_onboarding_1 = 2131165407;

    public static int ic_onboarding_2 = 2131165408;

    public static int ic_onboarding_3 = 2131165409;

    public static int ic_onboarding_animated_one = 2131165410;

    public static int ic_onboarding_animated_three = 2131165411;

    public static int ic_onboarding_animated_two = 2131165412;

    public static int ic_onboarding_background = 2131165413;

    public static int ic_phone = 2131165414;

    public static int ic_placeholder_specialty = 2131165415;

    public static int ic_speciality_charge_no_data = 2131165417;

    public static int ic_specialty_loader = 2131165418;

    public static int ic_transport_selector_bike = 2131165419;

    public static int ic_transport_selector_bike_black = 2131165420;

    public static int ic_transport_selector_bus = 2131165421;

    public static int ic_transport_selector_bus_black = 2131165422;

    public static int ic_transport_selector_car = 2131165423;

    public static int ic_transport_selector_car_black = 2131165424;

    public static int ic_transport_selector_walk = 2131165425;

    public static int ic_transport_selector_walk_black = 2131165426;

    public static int ic_vaud = 2131165427;

    public static int ic_warning = 2131165428;

    public static int img_information_item_vaud = 2131165429;

    public static int img_information_vaud = 2131165430;
  }

  public static final class font {
    private font() {
    }

    public static int duplet_open_bold = 2131230720;

    public static int duplet_open_regular = 2131230721;

    public static int duplet_open_semibold = 2131230722;

    public static int sf_pro_display_bold = 2131230723;

    public static int sf_pro_display_semibold = 2131230724;

    public static int sf_pro_text_medium = 2131230725;

    public static int sf_pro_text_regular = 2131230726;

    public static int sf_pro_text_semibold = 2131230727;
  }

  public static final class id {
    private id() {
    }

    public static int action_dashboardFragment_to_onBoardingFragment = 2131296317;

    public static int action_onBoardingFragment_to_dashboardFragment = 2131296325;

    public static int alert_dialog_cancel_view = 2131296333;

    public static int alert_dialog_image = 2131296334;

    public static int alert_dialog_simple_button = 2131296335;

    public static int alert_dialog_solid_button = 2131296336;

    public static int alert_dialog_subtitle = 2131296337;

    public static int alert_dialog_title = 2131296338;

    public static int center_item_address = 2131296377;

    public static int center_item_collapsed_bottom_margin = 2131296378;

    public static int center_item_map_view = 2131296379;

    public static int center_item_schedules_container = 2131296380;

    public static int dashboardFragment = 2131296415;

    public static int dashboard_app_version = 2131296416;

    public static int dashboard_district_pastille = 2131296417;

    public static int dashboard_fragment_container = 2131296418;

    public static int dashboard_hidden_background = 2131296419;

    public static int dashboard_information_atipik_made_with_container = 2131296420;

    public static int dashboard_information_gesture_detector = 2131296421;

    public static int dashboard_information_top_toolbar = 2131296422;

    public static int dashboard_informations_collapse_close_button = 2131296423;

    public static int dashboard_informations_constraint_container = 2131296424;

    public static int dashboard_informations_recycler_view = 2131296425;

    public static int dashboard_informations_recycler_view_top_guide = 2131296426;

    public static int dashboard_informations_root_container = 2131296427;

    public static int dashboard_informations_title = 2131296428;

    public static int dashboard_no_internet_fragment_container = 2131296429;

    public static int dashboard_specialties_recycler_view = 2131296430;

    public static int dashboard_specialty_icon = 2131296431;

    public static int dashboard_specialty_text = 2131296432;

    public static int dashboard_swipe_refresh_layout = 2131296433;

    public static int dashboard_title = 2131296434;

    public static int dashboard_toolbar = 2131296435;

    public static int dashboard_top_content_container = 2131296436;

    public static int dashboard_top_view_height_guide = 2131296437;

    public static int establishment_close_button = 2131296481;

    public static int establishment_header_group_name = 2131296482;

    public static int establishment_header_image = 2131296483;

    public static int establishment_header_title = 2131296484;

    public static int establishment_information_description = 2131296485;

    public static int establishment_information_title = 2131296486;

    public static int establishment_navigation_title = 2131296487;

    public static int establishment_other_center_title = 2131296488;

    public static int establishment_recycler_view = 2131296489;

    public static int establishment_swipe_refresh_layout = 2131296490;

    public static int establishment_toolbar = 2131296491;

    public static int establishment_toolbar_separator = 2131296492;

    public static int information_close_button = 2131296544;

    public static int information_collapse_title = 2131296545;

    public static int information_content = 2131296546;

    public static int information_content_button = 2131296547;

    public static int information_content_scroll_view = 2131296548;

    public static int information_footer = 2131296549;

    public static int information_footer_button = 2131296550;

    public static int information_header_image = 2131296551;

    public static int information_subtitle = 2131296552;

    public static int information_title = 2131296553;

    public static int information_toolbar = 2131296554;

    public static int information_toolbar_background = 2131296555;

    public static int information_toolbar_background_of_background = 2131296556;

    public static int information_toolbar_separator = 2131296557;

    public static int information_vaud_call_button = 2131296558;

    public static int information_vaud_close_button = 2131296559;

    public static int information_vaud_collapse_title = 2131296560;

    public static int information_vaud_content = 2131296561;

    public static int information_vaud_content_scroll_view = 2131296562;

    public static int information_vaud_header_image = 2131296563;

    public static int information_vaud_recycler_view = 2131296564;

    public static int information_vaud_subtitle = 2131296565;

    public static int information_vaud_title = 2131296566;

    public static int information_vaud_toolbar = 2131296567;

    public static int information_vaud_toolbar_background = 2131296568;

    public static int information_vaud_toolbar_background_of_background = 2131296569;

    public static int information_vaud_toolbar_separator = 2131296570;

    public static int item_center_charge_view = 2131296574;

    public static int item_center_close_status = 2131296575;

    public static int item_center_description = 2131296576;

    public static int item_center_is_open_container = 2131296577;

    public static int item_center_map_map_view = 2131296578;

    public static int item_center_map_map_view_container = 2131296579;

    public static int item_center_map_marker_container = 2131296580;

    public static int item_center_map_marker_image = 2131296581;

    public static int item_center_map_transport_container = 2131296582;

    public static int item_center_open_status = 2131296583;

    public static int item_center_status_separator = 2131296584;

    public static int item_center_title = 2131296585;

    public static int item_dashboard_information_image = 2131296586;

    public static int item_dashboard_information_image_container = 2131296587;

    public static int item_dashboard_information_subtitle = 2131296588;

    public static int item_dashboard_information_text_container = 2131296589;

    public static int item_dashboard_information_title = 2131296590;

    public static int item_dashboard_specialty_margin_top = 2131296591;

    public static int item_establishment_web_site_button_text = 2131296592;

    public static int item_information_vaud_icon = 2131296593;

    public static int item_information_vaud_margin_start = 2131296594;

    public static int item_information_vaud_title = 2131296595;

    public static int item_map_marker_button = 2131296596;

    public static int item_schedule_hours_am = 2131296597;

    public static int item_schedule_hours_container = 2131296598;

    public static int item_schedule_hours_pm = 2131296599;

    public static int item_schedule_line_days = 2131296600;

    public static int item_schedule_schedules_container = 2131296601;

    public static int item_schedule_top_separator = 2131296602;

    public static int main_error_view = 2131296621;

    public static int main_fragment_container = 2131296622;

    public static int main_loading_view = 2131296623;

    public static int main_nav_graph = 2131296624;

    public static int map_itinerary_button = 2131296625;

    public static int map_transport_bike = 2131296626;

    public static int map_transport_bike_icon = 2131296627;

    public static int map_transport_bike_text = 2131296628;

    public static int map_transport_bus = 2131296629;

    public static int map_transport_bus_icon = 2131296630;

    public static int map_transport_bus_text = 2131296631;

    public static int map_transport_car = 2131296632;

    public static int map_transport_car_icon = 2131296633;

    public static int map_transport_car_text = 2131296634;

    public static int map_transport_walk = 2131296635;

    public static int map_transport_walk_icon = 2131296636;

    public static int map_transport_walk_text = 2131296637;

    public static int no_internet_center_vertical_guide = 2131296712;

    public static int no_internet_retry_button = 2131296713;

    public static int no_internet_toolbar = 2131296714;

    public static int onBoardingFragment = 2131296724;

    public static int onboarding_animated_image_one = 2131296726;

    public static int onboarding_animated_image_three = 2131296727;

    public static int onboarding_animated_image_two = 2131296728;

    public static int onboarding_button_text = 2131296729;

    public static int onboarding_item_body = 2131296730;

    public static int onboarding_item_button_container = 2131296731;

    public static int onboarding_item_image = 2131296732;

    public static int onboarding_item_title = 2131296733;

    public static int onboarding_page_indicator = 2131296734;

    public static int onboarding_top_background = 2131296735;

    public static int onboarding_vertical_center_guide = 2131296736;

    public static int onboarding_view_pager = 2131296737;

    public static int specialty_app_name_icon = 2131296836;

    public static int specialty_back_button = 2131296837;

    public static int specialty_close_center_header_title = 2131296838;

    public static int specialty_collapsed_title = 2131296839;

    public static int specialty_information_button = 2131296840;

    public static int specialty_item_bottom_margin = 2131296841;

    public static int specialty_item_center_container = 2131296842;

    public static int specialty_item_center_distances_container = 2131296843;

    public static int specialty_item_center_distances_duration = 2131296844;

    public static int specialty_item_center_info_container = 2131296845;

    public static int specialty_item_center_name = 2131296846;

    public static int specialty_item_center_status = 2131296847;

    public static int specialty_item_center_status_container = 2131296848;

    public static int specialty_item_center_status_text = 2131296849;

    public static int specialty_item_close_status = 2131296850;

    public static int specialty_item_open_status = 2131296851;

    public static int specialty_item_recommended_background = 2131296852;

    public static int specialty_item_recommended_container = 2131296853;

    public static int specialty_item_status_separator = 2131296854;

    public static int specialty_loader_image = 2131296855;

    public static int specialty_no_position_button = 2131296856;

    public static int specialty_recycler_view = 2131296857;

    public static int specialty_subtitle = 2131296858;

    public static int specialty_swipe_refresh_layout = 2131296859;

    public static int specialty_title = 2131296860;

    public static int specialty_toolbar = 2131296861;

    public static int specialty_toolbar_separator = 2131296862;

    public static int specialty_top_image = 2131296863;

    public static int specialty_transport_selector = 2131296864;

    public static int transport_selector_bike_ic = 2131296935;

    public static int transport_selector_bus_ic = 2131296936;

    public static int transport_selector_car_ic = 2131296937;

    public static int transport_selector_selector = 2131296938;

    public static int transport_selector_walk_ic = 2131296939;
  }

  public static final class layout {
    private layout() {
    }

    public static int activity_main = 2131492892;

    public static int activity_splash_screen = 2131492893;

    public static int dialog_fragment_alert = 2131492910;

    public static int fragment_dashboard = 2131492911;

    public static int fragment_no_internet = 2131492912;

    public static int fragment_onboarding = 2131492913;

    public static int fragment_specialty = 2131492914;

    public static int modal_establishment = 2131492934;

    public static int modal_information = 2131492935;

    public static int modal_information_vaud = 2131492936;

    public static int view_item_center = 2131492988;

    public static int view_item_center_item_schedules = 2131492989;

    public static int view_item_center_item_schedules_schedule_line = 2131492990;

    public static int view_item_center_map = 2131492991;

    public static int view_item_dashboard_information = 2131492992;

    public static int view_item_dashboard_specialty = 2131492993;

    public static int view_item_establishment_header = 2131492994;

    public static int view_item_establishment_information = 2131492995;

    public static int view_item_establishment_other_title = 2131492996;

    public static int view_item_establishment_web_button = 2131492997;

    public static int view_item_information_vaud = 2131492998;

    public static int view_item_onboarding = 2131492999;

    public static int view_item_onboarding_button = 2131493000;

    public static int view_item_specialty = 2131493001;

    public static int view_item_specialty_close_header = 2131493002;

    public static int view_item_specialty_header = 2131493003;

    public static int view_specialty_charge = 2131493004;

    public static int view_specialty_transport_selector = 2131493005;
  }

  public static final class mipmap {
    private mipmap() {
    }

    public static int ic_launcher = 2131623936;

    public static int ic_launcher_round = 2131623937;
  }

  public static final class navigation {
    private navigation() {
    }

    public static int main_nav_graph = 2131689472;
  }

  public static final class plurals {
    private plurals() {
    }

    public static int specialty_subtitle = 2131755010;
  }

  public static final class raw {
    private raw() {
    }

    public static int medigo_logo = 2131820545;
  }

  public static final class string {
    private string() {
    }

    public static int accessibility_transport_selector_bike_button = 2131886107;

    public static int accessibility_transport_selector_bus_button = 2131886108;

    public static int accessibility_transport_selector_car_button = 2131886109;

    public static int accessibility_transport_selector_walk_button = 2131886110;

    public static int alert_canton_notification_button = 2131886111;

    public static int alert_canton_subtitle = 2131886112;

    public static int alert_canton_title = 2131886113;

    public static int alert_disabled_localization_button_open_settings = 2131886114;

    public static int alert_disabled_localization_message = 2131886115;

    public static int alert_disabled_localization_title = 2131886116;

    public static int alert_info_subtitle = 2131886117;

    public static int alert_info_title = 2131886118;

    public static int app_name = 2131886120;

    public static int bullet = 2131886128;

    public static int button_cancel = 2131886129;

    public static int center_item_is_close = 2131886130;

    public static int center_item_is_open = 2131886131;

    public static int continue_button = 2131886154;

    public static int dashboard_colored_title = 2131886155;

    public static int dashboard_information_collapse_title = 2131886156;

    public static int dashboard_subtitle = 2131886157;

    public static int dashboard_title = 2131886158;

    public static int establishment_information_title = 2131886162;

    public static int establishment_other_specialties_title = 2131886163;

    public static int establishment_other_specialty_title = 2131886164;

    public static int establishment_web_site_button = 2131886165;

    public static int friday = 2131886169;

    public static int gcm_defaultSenderId = 2131886170;

    public static int google_api_key = 2131886171;

    public static int google_app_id = 2131886172;

    public static int google_crash_reporting_api_key = 2131886173;

    public static int google_storage_bucket = 2131886174;

    public static int i_got_it_button = 2131886176;

    public static int information_app_version = 2131886178;

    public static int information_call_button = 2131886179;

    public static int information_vaud_body = 2131886180;

    public static int information_vaud_item_one_text = 2131886181;

    public static int information_vaud_item_three_text = 2131886182;

    public static int information_vaud_item_two_text = 2131886183;

    public static int information_vaud_row_subtitle = 2131886184;

    public static int information_vaud_specialist_phone_number = 2131886185;

    public static int information_vaud_subtitle = 2131886186;

    public static int information_vaud_title = 2131886187;

    public static int later_button = 2131886189;

    public static int localisation_accept_button = 2131886190;

    public static int localisation_alert_message = 2131886191;

    public static int localisation_alert_title = 2131886192;

    public static int localisation_decline_button = 2131886193;

    public static int main_error_message = 2131886209;

    public static int monday = 2131886232;

    public static int navigation_alert_google = 2131886297;

    public static int navigation_alert_message = 2131886298;

    public static int navigation_alert_open_with = 2131886299;

    public static int navigation_alert_title = 2131886300;

    public static int navigation_alert_waze = 2131886301;

    public static int no_internet_subtitle = 2131886302;

    public static int no_internet_title = 2131886303;

    public static int not_use_localisation_button = 2131886304;

    public static int onboarding_page_one_description = 2131886305;

    public static int onboarding_page_one_title = 2131886306;

    public static int onboarding_page_three_description = 2131886307;

    public static int onboarding_page_three_title = 2131886308;

    public static int onboarding_page_two_description = 2131886309;

    public static int onboarding_page_two_title = 2131886310;

    public static int phone_number_compose_error = 2131886316;

    public static int project_id = 2131886317;

    public static int saturday = 2131886318;

    public static int settings_atipik = 2131886323;

    public static int speciality_charge_closed = 2131886326;

    public static int speciality_charge_important = 2131886327;

    public static int speciality_charge_low = 2131886328;

    public static int speciality_charge_medium = 2131886329;

    public static int speciality_charge_no_data = 2131886330;

    public static int specialty_header_closed_center = 2131886331;

    public static int specialty_header_closed_centers = 2131886332;

    public static int specialty_item_close_at = 2131886333;

    public static int specialty_item_open_at = 2131886334;

    public static int specialty_recommended_cell = 2131886335;

    public static int specialty_subtitle_loader = 2131886336;

    public static int sunday = 2131886338;

    public static int terminate_button = 2131886339;

    public static int thursday = 2131886340;

    public static int toast_unknown_error = 2131886341;

    public static int try_again_button = 2131886342;

    public static int tuesday = 2131886343;

    public static int use_localisation_button = 2131886344;

    public static int wednesday = 2131886345;
  }

  public static final class style {
    private style() {
    }

    public static int AppTheme = 2131951625;

    public static int BaseBottomSheetDialog = 2131951898;

    public static int BaseBottomSheetTransparentDialog = 2131951899;

    public static int BottomSheet = 2131951900;

    public static int BottomSheetDialogTheme = 2131951901;

    public static int BottomSheetTransparent = 2131951902;

    public static int Text_Bold_Gray800_36 = 2131952141;

    public static int Text_DupletBold_28_Prune900 = 2131952142;

    public static int Text_DupletBold_36_Prune800 = 2131952143;

    public static int Text_DupletBold_36_Prune900 = 2131952144;

    public static int Text_DupletBold_40_Prune800 = 2131952145;

    public static int Text_DupletBold_40_Prune900 = 2131952146;

    public static int Text_Regular_13_Black08 = 2131952147;

    public static int Text_Regular_Black_15 = 2131952148;

    public static int Text_Regular_Gray50_13 = 2131952149;

    public static int Text_SfBold_12_Prune700 = 2131952150;

    public static int Text_SfBold_13_Prune700 = 2131952151;

    public static int Text_SfBold_22_Black08 = 2131952152;

    public static int Text_SfBold_22_Prune800 = 2131952153;

    public static int Text_SfMedium_11_Black30 = 2131952154;

    public static int Text_SfRegular_13_Prune200 = 2131952155;

    public static int Text_SfRegular_13_Prune400 = 2131952156;

    public static int Text_SfRegular_13_Prune500 = 2131952157;

    public static int Text_SfRegular_13_Prune600 = 2131952158;

    public static int Text_SfRegular_15_Prune500 = 2131952159;

    public static int Text_SfRegular_15_Prune600 = 2131952160;

    public static int Text_SfRegular_15_Prune700 = 2131952161;

    public static int Text_SfRegular_15_Prune800 = 2131952162;

    public static int Text_SfRegular_15_Red600 = 2131952163;

    public static int Text_SfRegular_17_Prune500 = 2131952164;

    public static int Text_SfRegular_17_Prune600 = 2131952165;

    public static int Text_SfRegular_17_Prune700 = 2131952166;

    public static int Text_SfRegular_17_White = 2131952167;

    public static int Text_SfSemiBold_15_Green600 = 2131952168;

    public static int Text_SfSemiBold_15_Prune200 = 2131952169;

    public static int Text_SfSemiBold_15_Prune700 = 2131952170;

    public static int Text_SfSemiBold_15_White = 2131952171;

    public static int Text_SfSemiBold_17_Prune700 = 2131952172;

    public static int Text_SfSemiBold_17_Prune900 = 2131952173;

    public static int Text_SfSemiBold_20_Prune800 = 2131952174;

    public static int Text_SfSemiBold_20_Prune900 = 2131952175;
  }

  public static final class xml {
    private xml() {
    }

    public static int backup_rules = 2132082688;

    public static int data_extraction_rules = 2132082689;

    public static int network_security_config = 2132082691;
  }
}
