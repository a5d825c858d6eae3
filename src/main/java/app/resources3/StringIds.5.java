package app.resources3;

// Static integer constants for the test tag string resource identifiers.
public abstract class StringIds {

    /**
     * All fields here are public, static and not final, so any code can reassign one at run time.
     * None of them is a compile-time constant, so none can be used as a switch case label. Readers
     * fetch the field on each access rather than having the value inlined, so a store to a field
     * is seen by every later read of it. The class is abstract, so it cannot be instantiated and
     * the fields are reached only through the class.
     */
    public static int test_tag_appointment_history_no_appointments_title = 2131954241;
    public static int test_tag_appointment_history_person = 2131954242;
    public static int test_tag_appointment_history_process = 2131954243;
    public static int test_tag_appointment_history_terms = 2131954244;
    public static int test_tag_assessment_booking_message = 2131954245;
    public static int test_tag_assessment_info_title = 2131954246;
    public static int test_tag_assessment_service_message = 2131954247;
    public static int test_tag_assistance_international_announcement = 2131954248;
    public static int test_tag_assistance_international_description = 2131954249;
    public static int test_tag_assistance_international_email = 2131954250;
    public static int test_tag_assistance_international_footer = 2131954251;
    public static int test_tag_assistance_international_mail = 2131954252;
    public static int test_tag_assistance_international_members = 2131954253;
    public static int test_tag_assistance_international_phone = 2131954254;
    public static int test_tag_assistance_international_usa_tool_free = 2131954255;
    public static int test_tag_assistance_international_usa_tool_free_phone_no = 2131954256;
    public static int test_tag_booking_bottom_section_benefits = 2131954257;
    public static int test_tag_booking_bottom_section_benefits_support = 2131954258;
    public static int test_tag_booking_bottom_section_button = 2131954259;
    public static int test_tag_booking_bottom_section_description = 2131954260;
    public static int test_tag_booking_bottom_section_description2 = 2131954261;
    public static int test_tag_booking_bottom_section_how_it_works = 2131954262;
    public static int test_tag_booking_bottom_section_how_it_works_additional_support = 2131954263;
    public static int test_tag_booking_bottom_section_how_it_works_consultation = 2131954264;
    public static int test_tag_booking_bottom_section_how_it_works_registration = 2131954265;
    public static int test_tag_booking_bottom_section_row_message = 2131954266;
    public static int test_tag_booking_bottom_section_subtitle = 2131954267;
    public static int test_tag_booking_bottom_section_title = 2131954268;
    public static int test_tag_booking_confirmation_add_gp = 2131954269;
    public static int test_tag_booking_confirmation_add_gp_desc = 2131954270;
    public static int test_tag_booking_confirmation_add_pharmacy = 2131954271;
    public static int test_tag_booking_confirmation_add_pharmacy_desc = 2131954272;
    public static int test_tag_booking_confirmation_add_photos = 2131954273;
    public static int test_tag_booking_confirmation_add_photos_desc = 2131954274;
    public static int test_tag_booking_confirmation_add_to_calendar = 2131954275;
    public static int test_tag_booking_confirmation_all_done = 2131954276;
    public static int test_tag_booking_confirmation_cancel = 2131954277;
    public static int test_tag_booking_confirmation_date_and_time = 2131954278;
    public static int test_tag_booking_confirmation_description = 2131954279;
    public static int test_tag_booking_confirmation_details = 2131954280;
    public static int test_tag_booking_confirmation_enhance = 2131954281;
    public static int test_tag_booking_confirmation_manage_video = 2131954282;
    public static int test_tag_booking_confirmation_manage_video_description = 2131954283;
    public static int test_tag_booking_confirmation_title = 2131954284;
    public static int test_tag_booking_confirmation_update_gp = 2131954285;
    public static int test_tag_booking_confirmation_update_gpdesc = 2131954286;
    public static int test_tag_booking_confirmation_update_pharmacy = 2131954287;
    public static int test_tag_booking_confirmation_update_pharmacy_desc = 2131954288;
    public static int test_tag_booking_confirmation_update_photos = 2131954289;
    public static int test_tag_booking_confirmation_update_photos_desc = 2131954290;
    /**
     * Names are ordered by character code, and the underscore sorts before every lowercase letter.
     * So every test_tag_btn_ name precedes test_tag_btncontinue: test_tag_btn_yes_this_is_mynumber
     * holds 2131954302 and test_tag_btncontinue holds 2131954303.
     */
    public static int test_tag_btn_allow = 2131954291;
    public static int test_tag_btn_biometric_switch = 2131954292;
    public static int test_tag_btn_call_vhisupport = 2131954293;
    public static int test_tag_btn_createpin_continue = 2131954294;
    public static int test_tag_btn_deny = 2131954295;
    public static int test_tag_btn_hidepin = 2131954296;
    public static int test_tag_btn_login = 2131954297;
    public static int test_tag_btn_no_this_is_not_mynumber = 2131954298;
    public static int test_tag_btn_onetimecode_continue = 2131954299;
    public static int test_tag_btn_register_your_biometrics_no_thanks = 2131954300;
    public static int test_tag_btn_register_your_biometrics_opt_in_now = 2131954301;
    public static int test_tag_btn_yes_this_is_mynumber = 2131954302;
    public static int test_tag_btncontinue = 2131954303;
    public static int test_tag_button_terms_and_conditions = 2131954304;
    public static int test_tag_calendar_day = 2131954305;
    public static int test_tag_calendar_day_disabled = 2131954306;
    public static int test_tag_calendar_day_selected = 2131954307;
    public static int test_tag_calendar_month_button = 2131954308;
    public static int test_tag_calendar_month_title = 2131954309;
    public static int test_tag_calendar_week_button = 2131954310;
    public static int test_tag_calendar_week_title = 2131954311;
    public static int test_tag_card_cta = 2131954312;
    public static int test_tag_card_desc = 2131954313;
    public static int test_tag_card_title = 2131954314;
    public static int test_tag_chat_dash_cancel_button = 2131954315;
    public static int test_tag_chat_dash_chat_sdes = 2131954316;
    public static int test_tag_chat_dash_chat_with_advisor = 2131954317;
    public static int test_tag_chat_dash_no_past_chat = 2131954318;
    public static int test_tag_chat_dash_opening_times = 2131954319;
    public static int test_tag_chat_dash_procedure_questions = 2131954320;
    /**
     * The numbered names are separate fields, not entries in an array. Values 2131954321 to
     * 2131954323 are adjacent only because their names sort next to each other. Adding 1 to
     * test_tag_chat_dash_procedure_questions1 reaches test_tag_chat_dash_procedure_questions2 only
     * while no other name sorts between them.
     */
    public static int test_tag_chat_dash_procedure_questions1 = 2131954321;
    public static int test_tag_chat_dash_procedure_questions2 = 2131954322;
    public static int test_tag_chat_dash_procedure_questions3 = 2131954323;
    public static int test_tag_chat_dash_procedure_questions_desc = 2131954324;
    public static int test_tag_chat_dash_questionswe_cansupport = 2131954325;
    /**
     * Same rule as the procedure questions group: test_tag_chat_dash_questionswe_cansupport1 to
     * test_tag_chat_dash_questionswe_cansupport4 hold 2131954326 to 2131954329. These values are
     * adjacent only because of name order, so each one is reached by naming its field, not by an
     * offset.
     */
    public static int test_tag_chat_dash_questionswe_cansupport1 = 2131954326;
    public static int test_tag_chat_dash_questionswe_cansupport2 = 2131954327;
    public static int test_tag_chat_dash_questionswe_cansupport3 = 2131954328;
    public static int test_tag_chat_dash_questionswe_cansupport4 = 2131954329;
    public static int test_tag_chat_dash_recent_chats = 2131954330;
    public static int test_tag_chat_dash_vhi_chat_header = 2131954331;
    public static int test_tag_chat_dash_vhi_chat_startchat = 2131954332;
    public static int test_tag_chat_dash_vhi_chat_times = 2131954333;
    public static int test_tag_chat_dash_view_history = 2131954334;
    public static int test_tag_checkin_chip = 2131954335;
    public static int test_tag_checkin_header_appointment_details = 2131954336;
    public static int test_tag_checkin_header_repeat_visit = 2131954337;
    public static int test_tag_checkin_info_required_fields = 2131954338;
    public static int test_tag_checkin_input_title_allergies = 2131954339;
    public static int test_tag_checkin_input_title_conditions = 2131954340;
    public static int test_tag_checkin_input_title_medications = 2131954341;
    public static int test_tag_checkin_patient_medical_info = 2131954342;
    public static int test_tag_checkin_title_help_clinician = 2131954343;
    public static int test_tag_checkin_title_reason_visit = 2131954344;
    public static int test_tag_chip = 2131954345;
    public static int test_tag_chip_button = 2131954346;
    public static int test_tag_choose_patient_booking_a_consultation = 2131954347;
    public static int test_tag_choose_patient_card_description = 2131954348;
    public static int test_tag_choose_patient_card_title = 2131954349;
    public static int test_tag_choose_patient_find_out_more = 2131954350;
    public static int test_tag_choose_patient_title = 2131954351;
    /**
     * These two names differ only by the final "s" and hold different values, 2131954352 and
     * 2131954353. Using one in place of the other yields a different identifier.
     */
    public static int test_tag_choose_time_all_clinician = 2131954352;
    public static int test_tag_choose_time_all_clinicians = 2131954353;
    public static int test_tag_choose_time_no_appointments_description = 2131954354;
    public static int test_tag_choose_time_no_appointments_title = 2131954355;
    public static int test_tag_choose_time_select_clinician = 2131954356;
    public static int test_tag_choose_time_title = 2131954357;
    public static int test_tag_claims_dashboard_claim_contact_team = 2131954358;
    public static int test_tag_claims_dashboard_claim_header = 2131954359;
    public static int test_tag_claims_dashboard_claim_make_international_claim = 2131954360;
    public static int test_tag_claims_dashboard_claim_make_multitrip_claim = 2131954361;
    public static int test_tag_claims_dashboard_claim_make_ss_claim = 2131954362;
    public static int test_tag_claims_dashboard_claim_title = 2131954363;
    public static int test_tag_claims_service_opt_out = 2131954364;
    public static int test_tag_claims_service_register = 2131954365;
    public static int test_tag_claims_service_subtitle = 2131954366;
    public static int test_tag_claims_service_terms = 2131954367;
    public static int test_tag_claims_service_title = 2131954368;
    public static int test_tag_coaching_section = 2131954369;
    public static int test_tag_common_access_online_services = 2131954370;
    public static int test_tag_common_announcement = 2131954371;
    public static int test_tag_common_appointment_history_cta = 2131954372;
    public static int test_tag_common_back_arrow = 2131954373;
    public static int test_tag_common_call_now = 2131954374;
    public static int test_tag_common_check_health_cover = 2131954375;
    public static int test_tag_common_check_symptom = 2131954376;
    public static int test_tag_common_contact_a_health_professional = 2131954377;
    public static int test_tag_common_dashboard_dental_claim = 2131954378;
    public static int test_tag_common_email = 2131954379;
    public static int test_tag_common_email_error = 2131954380;
    public static int test_tag_common_get_help = 2131954381;
    public static int test_tag_common_get_quote_cta = 2131954382;
    public static int test_tag_common_going_on_holiday = 2131954383;
    public static int test_tag_common_mobile_number = 2131954384;
    public static int test_tag_common_mobile_number_error = 2131954385;
    public static int test_tag_common_online_mental_health_support = 2131954386;
    public static int test_tag_common_personal_information = 2131954387;
    public static int test_tag_common_prefered_contact_details = 2131954388;
    public static int test_tag_common_prefered_contact_details_description = 2131954389;
    public static int test_tag_common_required_fields = 2131954390;
    public static int test_tag_common_vhi_search_dopdown_item = 2131954391;
    public static int test_tag_common_visit_vhi_360_health_centres = 2131954392;
    public static int test_tag_common_what_would_you_like_todo = 2131954393;
    public static int test_tag_contact_info_address = 2131954394;
    public static int test_tag_contact_info_complete_booking = 2131954395;
    public static int test_tag_contact_info_consultation = 2131954396;
    public static int test_tag_contact_info_consultation_checkbox = 2131954397;
    public static int test_tag_contact_info_consultation_location = 2131954398;
    public static int test_tag_contact_info_consultation_location_description = 2131954399;
    public static int test_tag_contact_info_consultation_location_error = 2131954400;
    public static int test_tag_contact_info_current_home_address = 2131954401;
    public static int test_tag_contact_info_current_home_address_error = 2131954402;
    public static int test_tag_contact_info_go_to_payment = 2131954403;
    public static int test_tag_contact_info_home_address_description = 2131954404;
    public static int test_tag_contact_info_info = 2131954405;
    public static int test_tag_contact_info_patient_number = 2131954406;
    public static int test_tag_contact_info_title = 2131954407;
    public static int test_tag_contact_professional_dashboard_an_emergency = 2131954408;
    public static int test_tag_contact_professional_dashboard_dermatology = 2131954409;
    public static int test_tag_contact_professional_dashboard_general_health_enquiry = 2131954410;
    public static int test_tag_contact_professional_dashboard_menopause = 2131954411;
    public static int test_tag_contact_professional_dashboard_need_assistance_with = 2131954412;
    public static int test_tag_contact_professional_dashboard_pregnancy = 2131954413;
    public static int test_tag_contact_professional_dashboard_support_for_positive_mind = 2131954414;
    public static int test_tag_cw_card_chip = 2131954415;
    public static int test_tag_cw_description = 2131954416;
    public static int test_tag_cw_header = 2131954417;
    public static int test_tag_cw_title = 2131954418;
    public static int test_tag_cw_upcoming_title = 2131954419;
    public static int test_tag_dashboard_carousel_book_now_cta = 2131954420;
    public static int test_tag_dashboard_carousel_buy_now_cta = 2131954421;
    public static int test_tag_dashboard_carousel_cta = 2131954422;
    public static int test_tag_dashboard_carousel_description = 2131954423;
    public static int test_tag_dashboard_carousel_find_out_cta = 2131954424;
    public static int test_tag_dashboard_carousel_header = 2131954425;
    public static int test_tag_dashboard_carousel_make_claim_cta = 2131954426;
    public static int test_tag_dashboard_carousel_pay_now_cta = 2131954427;
    public static int test_tag_dashboard_carousel_signup_now_cta = 2131954428;
    public static int test_tag_dashboard_carousel_view_appointment_cta = 2131954429;
    public static int test_tag_dashboard_hello_user_greeting = 2131954430;
    public static int test_tag_dashboard_help_you_greeting = 2131954431;
    public static int test_tag_dashboard_important_message_header = 2131954432;
    public static int test_tag_dashboard_important_message_header_message = 2131954433;
    public static int test_tag_dashboard_important_message_icon = 2131954434;
    public static int test_tag_dashboard_important_message_view_button = 2131954435;
    public static int test_tag_dashboard_settings = 2131954436;
    public static int test_tag_default_all_done = 2131954437;
    public static int test_tag_default_call_112 = 2131954438;
    public static int test_tag_default_close_button = 2131954439;
    public static int test_tag_default_date = 2131954440;
    public static int test_tag_default_error_description = 2131954441;
    public static int test_tag_default_error_title = 2131954442;
    public static int test_tag_default_error_try_again = 2131954443;
    public static int test_tag_default_is_this_an_emergency = 2131954444;
    public static int test_tag_default_next = 2131954445;
    public static int test_tag_default_no = 2131954446;
    public static int test_tag_default_progress_step = 2131954447;
    public static int test_tag_default_save = 2131954448;
    public static int test_tag_default_screen_name = 2131954449;
    public static int test_tag_default_title = 2131954450;
    /**
     * A name that is a prefix of another sorts first. So test_tag_default_toggle_switch
     * (2131954451) sits directly before test_tag_default_toggle_switch_text (2131954452).
     */
    public static int test_tag_default_toggle_switch = 2131954451;
    public static int test_tag_default_toggle_switch_text = 2131954452;
    public static int test_tag_default_toolbar_back_arrow = 2131954453;
    public static int test_tag_default_toolbar_close_button = 2131954454;
    public static int test_tag_default_toolbar_header = 2131954455;
    public static int test_tag_default_username = 2131954456;
    public static int test_tag_default_yes = 2131954457;
    public static int test_tag_dialog_button_text = 2131954458;
    public static int test_tag_dialog_confirm_button = 2131954459;
    public static int test_tag_dialog_dismiss_button = 2131954460;
    public static int test_tag_dialog_message = 2131954461;
    public static int test_tag_dialog_title = 2131954462;
    public static int test_tag_dropdown = 2131954463;
    public static int test_tag_dropdown_item = 2131954464;
    public static int test_tag_dropdown_item_text = 2131954465;
    public static int test_tag_dynamic_announcement_banner_text = 2131954466;
    public static int test_tag_dynamic_centre_header_info = 2131954467;
    public static int test_tag_dynamic_centre_header_title = 2131954468;
    public static int test_tag_dynamic_item_list_text = 2131954469;
    public static int test_tag_dynamic_section_card_call_to_action = 2131954470;
    public static int test_tag_dynamic_section_card_description = 2131954471;
    public static int test_tag_dynamic_section_card_footer = 2131954472;
    public static int test_tag_dynamic_section_card_subtitle = 2131954473;
    public static int test_tag_dynamic_section_card_title = 2131954474;
    public static int test_tag_dynamic_section_footer = 2131954475;
    public static int test_tag_dynamic_section_info = 2131954476;
    public static int test_tag_dynamic_section_subtitle = 2131954477;
    public static int test_tag_dynamic_section_title = 2131954478;
    public static int test_tag_ee_all_done = 2131954479;
    public static int test_tag_ee_details = 2131954480;
    public static int test_tag_ee_details_banner = 2131954481;
    public static int test_tag_ee_details_banner_icon = 2131954482;
    public static int test_tag_ee_details_call_now = 2131954483;
    public static int test_tag_ee_details_desc = 2131954484;
    public static int test_tag_ee_details_image = 2131954485;
    public static int test_tag_ee_details_next = 2131954486;
    public static int test_tag_ee_details_skip = 2131954487;
    public static int test_tag_ee_details_times = 2131954488;
    public static int test_tag_ee_header = 2131954489;
    public static int test_tag_ee_more_employee_extras = 2131954490;
    public static int test_tag_ee_more_employee_extras_desc = 2131954491;
    public static int test_tag_ee_tile = 2131954492;
    public static int test_tag_ee_tile_desc = 2131954493;
    public static int test_tag_ee_tile_icon = 2131954494;
    public static int test_tag_ee_vhi_data_protection = 2131954495;
    public static int test_tag_email_address = 2131954496;
    public static int test_tag_forgotten_my_password = 2131954497;
    /**
     * The underscore also sorts before "r". So test_tag_gp_add_title (2131954498) precedes
     * test_tag_gp_address1 (2131954499), even though "add" is the shorter stem.
     */
    public static int test_tag_gp_add_title = 2131954498;
    /**
     * The three address lines are distinct fields with values 2131954499, 2131954500 and
     * 2131954501. Their trailing digits come from the names, not from the values.
     */
    public static int test_tag_gp_address1 = 2131954499;
    public static int test_tag_gp_address2 = 2131954500;
    public static int test_tag_gp_address3 = 2131954501;
    public static int test_tag_gp_country = 2131954502;
    public static int test_tag_gp_county_or_state = 2131954503;
    public static int test_tag_gp_data_for_dependant_checkbox = 2131954504;
    public static int test_tag_gp_data_for_dependant_description = 2131954505;
    public static int test_tag_gp_description = 2131954506;
    public static int test_tag_gp_doctor_name = 2131954507;
    public static int test_tag_gp_eir_code = 2131954508;
    public static int test_tag_gp_primary_phone = 2131954509;
    public static int test_tag_gp_update_title = 2131954510;
    public static int test_tag_health_centre_book_a_health_screening = 2131954511;
    public static int test_tag_health_centre_menopause_clinics = 2131954512;
    public static int test_tag_health_centre_galsarex_clinics = 2131954513;
    public static int test_tag_health_centre_title = 2131954514;
    public static int test_tag_health_centre_vhi_swiftcare_clinics = 2131954515;
    public static int test_tag_home_address_1 = 2131954516;
    public static int test_tag_home_address_2 = 2131954517;
    public static int test_tag_home_address_3 = 2131954518;
    public static int test_tag_home_address_country = 2131954519;
    public static int test_tag_home_address_county = 2131954520;
    public static int test_tag_home_address_eircode = 2131954521;
    public static int test_tag_home_address_required = 2131954522;
    public static int test_tag_home_address_title = 2131954523;
    public static int test_tag_icn_register_your_biometrics = 2131954524;
    public static int test_tag_icn_vhilogo = 2131954525;
    public static int test_tag_lbl_contactus_header = 2131954526;
    public static int test_tag_lbl_createpin_desc = 2131954527;
    public static int test_tag_lbl_createpin_header = 2131954528;
    public static int test_tag_lbl_enable_biometric = 2131954529;
    public static int test_tag_lbl_enter_onetimecode = 2131954530;
    public static int test_tag_lbl_ididntgetthecode = 2131954531;
    public static int test_tag_lbl_input_onetimecode = 2131954532;
    public static int test_tag_lbl_not_yournumber = 2131954533;
    public static int test_tag_lbl_not_yournumber_continue = 2131954534;
    public static int test_tag_lbl_not_yournumber_desc = 2131954535;
    public static int test_tag_lbl_onetimecode_desc = 2131954536;
    public static int test_tag_lbl_onetimecode_error = 2131954537;
    public static int test_tag_lbl_onetimecode_trouble_logging = 2131954538;
    public static int test_tag_lbl_phone_number = 2131954539;
    public static int test_tag_lbl_pin = 2131954540;
    public static int test_tag_lbl_register_your_biometrics = 2131954541;
    public static int test_tag_lbl_register_your_biometrics_desc = 2131954542;
    public static int test_tag_lbl_resentcode_desc = 2131954543;
    public static int test_tag_lbl_resentcode_expired_cancel = 2131954544;
    public static int test_tag_lbl_resentcode_expired_desc = 2131954545;
    public static int test_tag_lbl_resentcode_expired_onetimecode = 2131954546;
    public static int test_tag_lbl_resentcode_expired_sendnewcode = 2131954547;
    public static int test_tag_lbl_resentcode_ok = 2131954548;
    public static int test_tag_lbl_resentcode_onetimecode = 2131954549;
    public static int test_tag_lbl_shareusagedata = 2131954550;
    public static int test_tag_lbl_shareusagedata_desc = 2131954551;
    public static int test_tag_lbl_verify_number = 2131954552;
    public static int test_tag_lbl_verify_number_desc = 2131954553;
    public static int test_tag_lbl_verify_number_having_trouble_logging = 2131954554;
    /**
     * This is the highest value in the class, 2131954555. Every other field holds a smaller value,
     * down to 2131954241 on the first field.
     */
    public static int test_tag_lbl_verify_number_header = 2131954555;
}
