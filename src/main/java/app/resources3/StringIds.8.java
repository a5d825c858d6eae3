package app.resources3;

/**
 * Holds Android string resource ids as plain ints, grouped by screen. The class is abstract and
 * has only static members, so it is never instantiated and is read through the class name. The
 * fields are public, static and not final, so they are not compile-time constants: callers read
 * the current value at run time, they cannot serve as switch case labels or annotation values, and
 * any code that assigns one changes it for every later lookup. Each field is a literal number that
 * does not follow later changes to the resources, and no two fields here share a value; a
 * duplicate would make two names resolve to the same string.
 */
public abstract class StringIds {

    /** It stores string resource id for Test tags **/
    public static int test_tag_symptom_checker_conclusions_readme = 2131955128;
    public static int test_tag_symptom_checker_conclusions_title = 2131955129;
    /**
     * Numbers rise with the alphabetical order of the full names, not with declaration order:
     * _conclusions_explanation is 2131955127, _readme 2131955128 and _title 2131955129, even
     * though explanation is declared last. Adjacent declarations therefore need not have adjacent
     * numbers.
     */
    public static int test_tag_symptom_checker_conclusions_explanation = 2131955127;
    public static int test_tag_symptom_checker_info_button = 2131955135;
    public static int test_tag_symptom_checker_info_cancel_button = 2131955136;
    public static int test_tag_symptom_checker_info_what_it_can_help = 2131955140;
    public static int test_tag_symptom_checker_info_what_it_cant_help = 2131955142;
    public static int test_tag_symptom_checker_info_further_information = 2131955138;
    public static int test_tag_symptom_checker_info_service_by_health_hero = 2131955139;
    public static int test_tag_symptom_checker_info_what_it_can_help_clinical_assessment = 2131955141;
    public static int test_tag_symptom_checker_info_what_it_cant_help_service_disclaimer = 2131955143;
    public static int test_tag_symptom_checker_info_further_info_details = 2131955137;
    public static int test_tag_symptom_checker_info = 2131955134;
    public static int test_tag_symptom_checker_explanation = 2131955131;
    public static int test_tag_symptom_checker_explanation_text = 2131955133;
    public static int test_tag_symptom_checker_explanation_dismiss = 2131955132;
    public static int test_tag_symptom_checker_traversal_title = 2131955156;
    public static int test_tag_symptom_checker_traversal_header = 2131955154;
    public static int test_tag_symptom_checker_traversal_given_answer = 2131955152;
    public static int test_tag_symptom_checker_traversal_given_question = 2131955153;
    public static int test_tag_symptom_checker_traversal_answer_chip = 2131955150;
    public static int test_tag_symptom_checker_traversal_question_footer = 2131955155;
    public static int test_tag_symptom_checker_traversal_display_text = 2131955151;
    public static int test_tag_symptom_checker_other_conclusion_section = 2131955144;
    public static int test_tag_symptom_checker_other_contact_bullet_section = 2131955145;
    public static int test_tag_symptom_checker_other_danger_bullet_section = 2131955146;
    public static int test_tag_symptom_checker_other_information_section = 2131955147;
    public static int test_tag_symptom_checker_other_reason_bullet_section = 2131955148;
    public static int test_tag_symptom_checker_other_reason_conclusion_section = 2131955149;
    /**
     * 2131955130 falls between _conclusions_title (2131955129) and _explanation (2131955131)
     * because "continue" sorts after "conclusions" and before "explanation".
     */
    public static int test_tag_symptom_checker_continue_button = 2131955130;


    /**
     * In this group, _are_you_parent has the lowest number (2131955157) and
     * _will_parent_be_present the highest (2131955167), matching name order rather than the order
     * shown.
     */
    public static int test_tag_terms_notifications = 2131955161;
    public static int test_tag_terms_notifications_description = 2131955162;
    public static int test_tag_terms_switch = 2131955165;
    public static int test_tag_terms_switch_text = 2131955166;
    public static int test_tag_terms_header_review_the_terms_and_conditions = 2131955159;
    public static int test_tag_terms_notifications_settings = 2131955163;
    public static int test_tag_terms_privacy_policy = 2131955164;
    public static int test_tag_terms_health_hero_policy = 2131955160;
    public static int test_tag_terms_data_controller = 2131955158;
    public static int test_tag_terms_are_you_parent = 2131955157;
    public static int test_tag_terms_will_parent_be_present = 2131955167;

    public static int test_tag_triage_footer = 2131955173;
    public static int test_tag_triage_tile_text = 2131955177;
    public static int test_tag_triage_tile = 2131955174;
    public static int test_tag_triage_tile_icon = 2131955176;
    public static int test_tag_triage_tile_description = 2131955175;

    public static int test_tag_vhilogo = 2131955239;
    public static int test_tag_vhitextfield = 2131955240;
    public static int test_tag_vhitextfield_text = 2131955243;
    public static int test_tag_vhitextfield_label = 2131955242;
    public static int test_tag_vhitextfield_error = 2131955241;
    public static int test_tag_wellness_dashboard_header = 2131955252;
    public static int test_tag_wellness_dashboard_eap_legal_description = 2131955250;
    public static int test_tag_wellness_dashboard_eap_access_parent_description = 2131955249;
    public static int test_tag_wellness_dashboard_get_support_for_positive_mind = 2131955251;
    public static int test_tag_wellness_dashboard_online_dietitian = 2131955253;
    public static int test_tag_wellness_dashboard_online_speech_and_language = 2131955255;
    public static int test_tag_wellness_dashboard_online_physio = 2131955254;
    public static int test_tag_wellness_dashboard_check_vhi_meldavex_rewards = 2131955248;

    public static int test_tag_unsuitable_continue = 2131955180;
    public static int test_tag_unsuitable_cancel = 2131955179;
    public static int test_tag_unsuitable_what_can_we_help_description = 2131955183;
    public static int test_tag_unsuitable_what_we_can_help = 2131955191;
    public static int test_tag_unsuitable_what_we_cant_help = 2131955192;
    public static int test_tag_unsuitable_title_section_text = 2131955181;
    public static int test_tag_unsuitable_title_section_view_all = 2131955182;
    public static int test_tag_unsuitable_what_cant_we_help_description = 2131955184;
    /**
     * The six tiles run 2131955185 to 2131955190 in step with their digit suffix. Each one is
     * still a separate resource.
     */
    public static int test_tag_unsuitable_what_cant_we_help_tile1 = 2131955185;
    public static int test_tag_unsuitable_what_cant_we_help_tile2 = 2131955186;
    public static int test_tag_unsuitable_what_cant_we_help_tile3 = 2131955187;
    public static int test_tag_unsuitable_what_cant_we_help_tile4 = 2131955188;
    public static int test_tag_unsuitable_what_cant_we_help_tile5 = 2131955189;
    public static int test_tag_unsuitable_what_cant_we_help_tile6 = 2131955190;

    public static int test_tag_time_slot_container = 2131955168;
    public static int test_tag_time_slot_title = 2131955171;
    public static int test_tag_time_slot_text = 2131955169;
    public static int test_tag_time_slot_toggle_button = 2131955172;
    public static int test_tag_time_slot_time_itme = 2131955170;

    public static int test_tag_welcome_cta = 2131955244;
    public static int test_tag_welcome_desc = 2131955245;
    public static int test_tag_welcome_message = 2131955246;
    public static int test_tag_welcome_title = 2131955247;

    public static int test_tag_trouble_logging = 2131955178;
    public static int test_tag_urgent_assistance_access_to_online_services = 2131955193;
    public static int test_tag_urgent_assistance_general_health = 2131955196;
    public static int test_tag_urgent_assistance_an_emergency_abroad = 2131955194;
    public static int test_tag_urgent_assistance_general_queries = 2131955197;
    public static int test_tag_urgent_assistance_logging_into_app = 2131955198;
    public static int test_tag_urgent_assistance_support_for_vhi = 2131955199;
    public static int test_tag_urgent_assistance_treatment_for_injury = 2131955200;
    public static int test_tag_urgent_assistance_description = 2131955195;

    public static int test_tag_urgent_service_available_title = 2131955235;
    public static int test_tag_urgent_service_available = 2131955234;
    public static int test_tag_urgent_service_this_location = 2131955236;

    public static int test_tag_wh_appoinments = 2131955256;
    public static int test_tag_wh_book_assessment = 2131955257;
    public static int test_tag_wh_book_initial_assessment = 2131955258;
    public static int test_tag_wh_book_initial_assessment_desc = 2131955259;
    public static int test_tag_wh_clinic_opening_hours = 2131955260;
    public static int test_tag_wh_confirmation_add_to_calender = 2131955261;
    public static int test_tag_wh_confirmation_all_done = 2131955262;
    public static int test_tag_wh_confirmation_appt_details = 2131955263;
    public static int test_tag_wh_confirmation_appt_phone_call = 2131955264;
    public static int test_tag_wh_confirmation_appt_time = 2131955265;
    public static int test_tag_wh_confirmation_booking_confirmed_header = 2131955266;
    public static int test_tag_wh_confirmation_booking_summary = 2131955267;
    public static int test_tag_wh_confirmation_cancel_appointment = 2131955268;
    public static int test_tag_wh_confirmation_email_sent = 2131955269;
    public static int test_tag_wh_menopause_clinic_address = 2131955270;
    public static int test_tag_wh_setp1_disable_card_desc = 2131955271;
    public static int test_tag_wh_setp1_disable_card_title = 2131955272;
    public static int test_tag_wh_setp1_initial_assessment_call = 2131955273;
    public static int test_tag_wh_setp1_phone_call_15minutes = 2131955274;
    public static int test_tag_wh_step2_your_details = 2131955275;
    public static int test_tag_wh_step3_calendar_month = 2131955276;
    public static int test_tag_wh_step3_calendar_title = 2131955277;
    public static int test_tag_wh_step3_select_time_and_date = 2131955278;
    public static int test_tag_wh_step3_time_section_sub_title = 2131955279;
    public static int test_tag_wh_step3_time_section_title = 2131955280;
    public static int test_tag_wh_step4_complete_booking = 2131955281;
    public static int test_tag_wh_terms_condition = 2131955282;
    public static int test_tag_wh_title = 2131955283;
    public static int test_tag_wh_we_dont_treat = 2131955284;
    public static int test_tag_wh_wha_twe_treat = 2131955285;
    public static int test_tag_wh_what_we_do = 2131955286;

    /**
     * _title is declared first, but its 2131955293 sits between _tile_phone (2131955292) and
     * _usa_canada (2131955294).
     */
    public static int test_tag_world_assistance_title = 2131955293;
    public static int test_tag_world_assistance_description = 2131955287;
    public static int test_tag_world_assistance_tile_email = 2131955291;
    public static int test_tag_world_assistance_tile_phone = 2131955292;
    public static int test_tag_world_assistance_email = 2131955288;
    public static int test_tag_world_assistance_rest_of_word = 2131955289;
    public static int test_tag_world_assistance_rest_of_word_subtitle = 2131955290;
    public static int test_tag_world_assistance_usa_canada = 2131955294;
    public static int test_tag_world_assistance_usa_canada_phone = 2131955295;

    public static int test_tag_world_multi_trip_non_med = 2131955296;
    public static int test_tag_world_multi_trip_non_med_description = 2131955297;
    public static int test_tag_world_multi_trip_non_med_email = 2131955298;
    public static int test_tag_world_multi_trip_non_med_phone = 2131955300;
    public static int test_tag_world_multi_trip_non_med_phone_no = 2131955301;
    public static int test_tag_world_multi_trip_non_med_email_no = 2131955299;
    public static int test_tag_urgent_care_announcement = 2131955201;
    public static int test_tag_urgent_care_header = 2131955209;
    public static int test_tag_urgent_care_description = 2131955203;
    /**
     * 112 is part of the name only. Like every field here, this holds a resource id, and the text
     * has to be looked up through the resources.
     */
    public static int test_tag_urgent_care_call_112 = 2131955202;
    public static int test_tag_urgent_care_is_this_an_emergency = 2131955210;
    public static int test_tag_urgent_care_location = 2131955211;
    public static int test_tag_urgent_care_directions = 2131955204;
    public static int test_tag_urgent_care_members_only = 2131955212;
    public static int test_tag_urgent_care_what_we_do_treat = 2131955225;
    public static int test_tag_urgent_care_what_we_do_treat_illness_and_infection = 2131955226;
    public static int test_tag_urgent_care_what_we_do_treat_injury = 2131955228;
    public static int test_tag_urgent_care_what_we_do_treat_illness_and_infection_item = 2131955227;
    public static int test_tag_urgent_care_what_we_do_treat_injury_item = 2131955229;
    public static int test_tag_urgent_care_what_we_dont_treat = 2131955230;
    public static int test_tag_urgent_care_what_we_dont_treat_injury = 2131955231;
    public static int test_tag_urgent_care_what_we_dont_treat_injury_item = 2131955232;
    public static int test_tag_urgent_care_walkin_basis_no_appointment = 2131955223;
    public static int test_tag_urgent_care_open_time = 2131955215;
    public static int test_tag_urgent_care_what_we_dont_treat_item = 2131955233;
    public static int test_tag_urgent_care_get_most_from_visit = 2131955205;
    public static int test_tag_urgent_care_phone = 2131955216;
    public static int test_tag_urgent_care_website = 2131955224;
    public static int test_tag_urgent_care_minor_injury = 2131955213;
    public static int test_tag_urgent_care_get_most_from_visit_let_us_know = 2131955208;
    public static int test_tag_urgent_care_get_most_from_visit_contact_us = 2131955206;
    public static int test_tag_urgent_care_get_most_from_visit_contactless_payment = 2131955207;

    public static int test_tag_urgent_care_more_locations = 2131955214;
    public static int test_tag_urgent_care_vhi_health_centres = 2131955222;
    public static int test_tag_urgent_care_title = 2131955221;
    public static int test_tag_urgent_care_selected_address = 2131955217;
    public static int test_tag_urgent_care_selected_distance = 2131955218;
    public static int test_tag_urgent_care_selected_location = 2131955219;
    public static int test_tag_urgent_care_selected_open_time = 2131955220;

    public static int test_tag_vhi_tab_title = 2131955238;

    /**
     * 2131955305 comes right after the tfa_ ids (2131955302 to 2131955304), which follow the last
     * test_tag_ id (2131955301). The order holds across prefixes because "test" < "tfa" < "thank".
     */
    public static int thank_you_label = 2131955305;

    public static int test_tag_version = 2131955237;
    public static int tfa_deregister_button = 2131955302;
    public static int tfa_this_will_remove_all_personal_data = 2131955304;
    public static int tfa_deregister_this_device = 2131955303;
    /**
     * view_bills_desc_label (2131955352) is declared below this one but has the lower number,
     * because "bills" sorts before "more".
     */
    public static int view_more_arrow_label = 2131955353;

    public static int view_bills_desc_label = 2131955352;

    /**
     * This is the largest id in the class, one above wh_step2_top_bar_label (2131955496). "wh_"
     * sorts before "what" because '_' comes before 'a'.
     */
    public static int what_to_expect_label = 2131955497;

    /*Webchat strings*/

    public static int webchat_home_title_actionbar = 2131955401;
    public static int webchat_home_screen_title = 2131955393;
    public static int webchat_home_support_title = 2131955400;
    public static int webchat_home_support_desc1 = 2131955396;
    public static int webchat_home_support_desc2 = 2131955397;
    public static int webchat_home_support_desc3 = 2131955398;
    public static int webchat_home_support_desc4 = 2131955399;
    public static int webchat_home_check_health_cover = 2131955381;
    public static int webchat_home_procedure_title = 2131955392;
    public static int webchat_home_procedure_description = 2131955388;
    public static int webchat_home_procedure_detail1 = 2131955389;
    public static int webchat_home_procedure_detail2 = 2131955390;
    public static int webchat_home_procedure_detail3 = 2131955391;
    public static int webchat_home_status_open = 2131955395;
    public static int webchat_home_status_closed = 2131955394;
    public static int webchat_home_button_start_chat = 2131955380;
    public static int webchat_home_history_title = 2131955387;
    public static int webchat_home_history_error_text = 2131955386;
    public static int webchat_home_history_error_email_address = 2131955385;
    public static int webchat_home_history_empty_title = 2131955384;
    public static int webchat_home_history_empty_text = 2131955383;
    public static int webchat_home_history_advisor_prefix = 2131955382;

    /**
     * Chat history ids (2131955378, 2131955379) sit just below the webchat_home_ range, which
     * starts at 2131955380, because "history" sorts before "home".
     */
    public static int webchat_history_title_chat_history = 2131955379;
    public static int webchat_history_details_title = 2131955378;

    public static int webchat_room_button_end_chat = 2131955411;
    public static int webchat_room_hint_type_here = 2131955415;
    public static int webchat_room_title_dialog_dropped = 2131955417;
    public static int webchat_room_content_dialog_dropped = 2131955413;
    public static int webchat_room_title_dialog_close = 2131955416;
    public static int webchat_room_content_dialog_close = 2131955412;
    public static int webchat_room_title_still_there = 2131955418;
    public static int webchat_room_content_still_there = 2131955414;

    public static int webchat_rating_screen_title = 2131955410;
    public static int webchat_rating_error_title = 2131955409;
    public static int webchat_rating_error_message = 2131955408;
    public static int webchat_rating_button_title = 2131955407;

    public static int webchat_question_screen_title = 2131955406;
    public static int webchat_question_screen_question = 2131955405;
    public static int webchat_question_screen_answer_yes = 2131955404;
    public static int webchat_question_screen_answer_no = 2131955403;

    public static int webchat_question_menu_skip_title = 2131955402;

    public static int webchat_error_subtitle_text_android = 2131955377;
    public static int webchat_error_no_agents_online_text = 2131955375;
    public static int webchat_error_agents_busy_text = 2131955374;
    public static int webchat_error_offline_text = 2131955376;

    public static int webchat_connecting_cheerup_text_android = 2131955372;
    public static int webchat_connecting_connection_state_connecting = 2131955373;

    public static int webchat_chat_the_conversation_is_finished = 2131955371;
    /**
     * The field holds the id of a string resource, not a phone number. Its text comes from the
     * resources.
     */
    public static int webchat_chat_offline_default_number = 2131955370;

    public static int webchat_thank_you_title = 2131955421;
    public static int webchat_timed_out_title = 2131955422;

    public static int webchat_start_dialog_title_chat_will_be_saved = 2131955420;
    public static int webchat_start_dialog_content_chat_saved_purposes = 2131955419;

    /* WH strings*/
    public static int wh_home_toolbar_title = 2131955483;
    /**
     * These wh_home_ ids span 2131955469 to 2131955485. wh_home_appt_reminder, declared last, is
     * the lowest of them.
     */
    public static int wh_home_duration_time = 2131955476;
    public static int wh_home_for = 2131955477;
    public static int wh_home_card_title = 2131955475;
    public static int wh_home_card_content_title = 2131955474;
    public static int wh_home_note = 2131955479;
    public static int wh_home_initial_assessment_call = 2131955478;
    public static int wh_home_what_we_treat_title = 2131955485;
    public static int wh_home_what_we_dont_treat_title = 2131955484;
    public static int wh_home_btn_view_history = 2131955473;
    public static int wh_home_bottom_section_title = 2131955471;
    public static int wh_home_bottom_section_how_it_works_subtitle = 2131955470;
    public static int wh_home_bottom_section_your_consultations = 2131955472;
    /**
     * The three parts are separate resources numbered 2131955480, 2131955481 and 2131955482.
     * Joining them in the right order is up to the caller.
     */
    public static int wh_home_terms_pt1 = 2131955480;
    public static int wh_home_terms_pt2 = 2131955481;
    public static int wh_home_terms_pt3 = 2131955482;
    public static int wh_home_appt_reminder = 2131955469;

    public static int wh_step2_top_bar_label = 2131955496;
    public static int wh_step2_contact_details_title = 2131955488;
    public static int wh_step2_contact_details_message = 2131955487;
    public static int wh_step2_personal_information_title = 2131955494;
    public static int wh_step2_personal_info_text = 2131955493;
    public static int wh_step2_required_fields_label = 2131955495;
    public static int wh_step2_email_mandatory = 2131955490;
    public static int wh_step2_email_invalid_error = 2131955489;
    public static int wh_step2_mobile_number_mandatory = 2131955492;
    public static int wh_step2_mobile_number_invalid_error = 2131955491;
    public static int wh_step2_book_appt_header = 2131955486;

    /**
     * The wh_ba_ range starts at 2131955423, one past webchat_timed_out_title (2131955422).
     */
    public static int wh_ba_booking_confirmed_btn_add_to_calender = 2131955423;
    public static int wh_ba_booking_confirmed_btn_cancel_appointment = 2131955424;
    public static int wh_ba_booking_confirmed_toolbar_title = 2131955430;
    public static int wh_ba_booking_confirmed_header_text = 2131955428;
    public static int wh_ba_booking_confirmed_description_text = 2131955427;
    public static int wh_ba_booking_confirmed_call_text = 2131955425;
    public static int wh_ba_booking_confirmed_text_phone_call = 2131955429;
    public static int wh_ba_booking_confirmed_card_for_label = 2131955426;
    public static int wh_ba_cancel_appointment_title = 2131955432;
    public static int wh_ba_cancel_appointment_message = 2131955431;
    public static int wh_book_appt_toolbar_title = 2131955454;

    public static int wh_ba_terms_conditions_header_text = 2131955449;
    public static int wh_ba_tc_content_title = 2131955446;
    public static int wh_ba_tc_content_description = 2131955445;
    public static int wh_ba_tc_switch_text = 2131955448;
    public static int wh_ba_tc_button_complete_booking = 2131955444;
    public static int wh_ba_tc_privacy_text = 2131955447;

    public static int wh_ba_title_select_clinician = 2131955451;
    public static int wh_ba_title_all_clinician = 2131955450;
    public static int wh_ba_title_select_date_time = 2131955452;

    /**
     * The ids here do not follow time of day. afternoon is 2131955436, appointment_left
     * 2131955437, early_morning 2131955438, evening 2131955439, morning 2131955440 and night
     * 2131955441. Code that walks the rows by adding an offset to one id would get name order, not
     * chronological order, so each row has to be referenced by its own field.
     */
    public static int wh_ba_choose_time_row_early_morning = 2131955438;
    public static int wh_ba_choose_time_row_morning = 2131955440;
    public static int wh_ba_choose_time_row_afternoon = 2131955436;
    public static int wh_ba_choose_time_row_evening = 2131955439;
    public static int wh_ba_choose_time_row_night = 2131955441;
    public static int wh_ba_choose_time_dialog_message = 2131955434;
    public static int wh_ba_choose_time_dialog_button = 2131955433;
    public static int wh_ba_choose_time_dialog_title = 2131955435;
    public static int wh_ba_no_slot_message = 2131955442;
    public static int wh_ba_no_slot_title = 2131955443;
    public static int wh_ba_choose_time_row_appointment_left = 2131955437;

    /**
     * These three are numbered description 2131955466, home_duration_time 2131955467 and title
     * 2131955468, the reverse of the order shown for description and title.
     */
    public static int wh_history_title = 2131955468;
    public static int wh_history_description = 2131955466;
    public static int wh_history_home_duration_time = 2131955467;

    public static int wh_bc_screen_add_to_calendar_title = 2131955453;

    public static int wh_ca_booked_appt_loading_toolbar_title = 2131955455;
    public static int wh_ca_title_cancel_appointment_title = 2131955457;
    public static int wh_ca_title_dialog_title = 2131955459;
    public static int wh_ca_title_dialog_msg = 2131955458;
    public static int wh_ca_content_cancel_booking_journey = 2131955456;

    public static int wh_cc_booking_cancellation_reason = 2131955460;
    public static int wh_cc_title_toolbar_title_cancel_booking_journey = 2131955461;

    /**
     * The error title (2131955465) is numbered after its messages (2131955462, 2131955463) and
     * note (2131955464) because "title" sorts last.
     */
    public static int wh_custom_error_title = 2131955465;
    public static int wh_custom_error_message_1 = 2131955462;
    public static int wh_custom_error_message_2 = 2131955463;
    public static int wh_custom_error_note_message = 2131955464;
}
