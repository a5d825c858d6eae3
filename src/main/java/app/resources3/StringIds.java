package app.resources3;

// String resource ids.
public abstract class StringIds {
    /**
     * All members are static and the class is abstract, so ids are read through the class and
     * never through an instance. No field is final, so none is a compile-time constant: each read
     * fetches the current value at run time. That also means none of them can serve as a switch
     * case label, and any assignment to one changes it for every later reader.
     */
    public static int account_settings_fingerprint_unlock = 2131951650;
    /**
     * Ids rise with name order, one apart for neighbouring names: 2131951650 for
     * fingerprint_unlock, then 2131951651 here. Each value is distinct, so a lookup by id can tell
     * every name apart. Two names sharing a value would make them indistinguishable.
     */
    public static int account_settings_notifications = 2131951651;
    /**
     * The enabled and disabled texts are separate ids that do not depend on each other. Whatever
     * shows one of them for a given state has to choose the id itself.
     */
    public static int account_settings_notifications_screen_text_description2_disabled = 2131951652;
    public static int account_settings_notifications_screen_text_description2_enabled = 2131951653;
    public static int account_settings_notifications_screen_text_description_disabled = 2131951654;
    public static int account_settings_notifications_screen_text_description_enabled = 2131951655;
    public static int account_settings_notifications_screen_text_description_ohs = 2131951656;
    public static int account_settings_notifications_screen_text_title = 2131951657;
    public static int account_settings_units = 2131951658;
    /**
     * The steps are not always 1. From account_settings_units at 2131951658 to this id at
     * 2131951752 is a step of 94. Nothing may assume that an id plus one is the next name in this
     * list.
     */
    public static int button_pay_now_label = 2131951752;
    public static int button_payment_done_label = 2131951753;
    public static int button_receipt_by_post_label = 2131951754;
    public static int call_112 = 2131951755;
    public static int cancel_payment_dialog_text = 2131951764;
    public static int cancel_payment_dialog_title = 2131951765;
    public static int card_ending_number_label = 2131951767;
    /**
     * The numbered carousel ids run consecutively: 2131951769, 2131951770 and 2131951771 for
     * primary1 to primary3, then 2131951772 to 2131951774 for secondary1 to secondary3. Arithmetic
     * on these ids holds only while nothing sits between them and their order stays the same.
     */
    public static int carousel_items_primary1 = 2131951769;
    public static int carousel_items_primary2 = 2131951770;
    public static int carousel_items_primary3 = 2131951771;
    public static int carousel_items_secondary1 = 2131951772;
    public static int carousel_items_secondary2 = 2131951773;
    public static int carousel_items_secondary3 = 2131951774;
    public static int cc_S2_label_select_facility = 2131951775;
    public static int cc_S2_select_facility = 2131951776;
    public static int cc_S2_selected_label_facility = 2131951777;
    public static int cc_cancel_dialog_message = 2131951778;
    public static int cc_cancel_dialog_title = 2131951779;
    public static int cc_ci_message = 2131951780;
    public static int cc_ci_subtitle = 2131951781;
    public static int cc_common_toolbar_title_cover_check = 2131951782;
    public static int cc_ede_s2_search_cta_event = 2131951783;
    public static int cc_landing_description = 2131951784;
    public static int cc_landing_description_cd = 2131951785;
    /**
     * The four tile texts are also consecutive, from 2131951786 to 2131951789. The same adjacency
     * rule applies if an id is worked out from a tile number.
     */
    public static int cc_landing_tile_1_text = 2131951786;
    public static int cc_landing_tile_2_text = 2131951787;
    public static int cc_landing_tile_3_text = 2131951788;
    public static int cc_landing_tile_4_text = 2131951789;
    public static int cc_landing_tile_icon_cd = 2131951790;
    public static int cc_landing_tile_label_cd = 2131951791;
    public static int cc_landing_who_cover_check_for = 2131951792;
    public static int cc_out_pay_and_claim = 2131951793;
    public static int cc_out_step2_description = 2131951794;
    public static int cc_out_step2_description_cd = 2131951795;
    public static int cc_out_step2_search = 2131951796;
    public static int cc_out_step2_who_is_cc_for = 2131951797;
    public static int cc_out_step2_who_is_cc_for_cd = 2131951798;
    public static int cc_out_step3_all_counties = 2131951799;
    public static int cc_out_step3_all_payment_types = 2131951800;
    public static int cc_out_step3_county = 2131951801;
    public static int cc_out_step3_message = 2131951802;
    public static int cc_out_step3_message_cd = 2131951803;
    public static int cc_out_step3_no_facilities_cd = 2131951804;
    public static int cc_out_step3_no_facilities_message = 2131951805;
    public static int cc_out_vhi_pays_direct = 2131951806;
    public static int cc_pi_message = 2131951807;
    public static int cc_pi_subtitle = 2131951808;
    public static int cc_public_hospital_pinned = 2131951809;
    public static int cc_public_hospital_static_url = 2131951810;
    public static int cc_result_done_cd = 2131951811;
    public static int cc_result_info_title = 2131951812;
    public static int cc_result_search_again_button = 2131951813;
    public static int cc_result_toolbar_title = 2131951814;
    public static int cc_results_button_search = 2131951815;
    public static int cc_results_button_search_cd = 2131951816;
    public static int cc_results_chat_to_advisor_error_desc = 2131951817;
    public static int cc_results_chat_to_advisor_error_title = 2131951818;
    public static int cc_results_history_card_date = 2131951819;
    public static int cc_results_history_card_procedure_detail = 2131951820;
    public static int cc_results_history_card_view = 2131951821;
    public static int cc_results_history_card_view_click = 2131951822;
    public static int cc_results_history_description = 2131951823;
    public static int cc_results_history_description_cd = 2131951824;
    public static int cc_results_history_no_past_cover_checks = 2131951825;
    public static int cc_results_history_no_past_cover_checks_cd = 2131951826;
    public static int cc_results_history_no_past_cover_checks_description = 2131951827;
    public static int cc_results_history_no_past_cover_checks_dsc_cd = 2131951828;
    public static int cc_results_history_no_past_cover_checks_image_cd = 2131951829;
    public static int cc_results_history_procedure_code = 2131951830;
    public static int cc_results_history_title = 2131951831;
    public static int cc_results_history_toolbar_title = 2131951832;
    public static int cc_results_history_view = 2131951833;
    public static int cc_results_tab_procedures = 2131951834;
    public static int cc_results_tab_treatments = 2131951835;
    public static int cc_s1_alert_no_hospital_available_title = 2131951836;
    public static int cc_s1_cd_title = 2131951837;
    public static int cc_s1_chat_with_advisor_error_desc = 2131951838;
    public static int cc_s1_chat_with_advisor_error_title = 2131951839;
    public static int cc_s1_facility_error_message = 2131951840;
    public static int cc_s1_no_facility_error_title = 2131951841;
    public static int cc_s1_parent_or_legal_dialog_message = 2131951842;
    public static int cc_s1_what_procedure = 2131951843;
    public static int cc_s1_what_procedure_hint = 2131951844;
    public static int cc_s1_what_procedure_not_filled_error = 2131951845;
    public static int cc_s1_who_cover_check_for = 2131951846;
    public static int cc_s1_who_cover_check_for_cd = 2131951847;
    public static int cc_s1_who_is_cc_for = 2131951848;
    public static int cc_s1_who_is_cc_for_hint = 2131951849;
    public static int cc_s1_who_is_cc_for_no_user_chosen_error = 2131951850;
    public static int cc_s2_all_counties = 2131951851;
    public static int cc_s2_button_search = 2131951852;
    public static int cc_s2_cd_ddl_type = 2131951853;
    public static int cc_s2_county = 2131951854;
    public static int cc_s2_error_select_clinical_type = 2131951855;
    public static int cc_s2_error_select_type = 2131951856;
    public static int cc_s2_facility_dropdown_cd = 2131951857;
    public static int cc_s2_info_message = 2131951858;
    public static int cc_s2_info_title = 2131951859;
    public static int cc_s2_label_required = 2131951860;
    public static int cc_s2_label_select_county = 2131951861;
    public static int cc_s2_no_facility_error = 2131951862;
    public static int cc_s2_question_two = 2131951863;
    public static int cc_s2_select_county = 2131951864;
    public static int cc_s2_select_county_error = 2131951865;
    public static int cc_s2_select_ct_type = 2131951866;
    public static int cc_s2_select_facility_error = 2131951867;
    public static int cc_s2_select_type = 2131951868;
    public static int cc_s2_select_type_label = 2131951869;
    public static int cc_s2_selected_label_county = 2131951870;
    public static int cc_s2_selected_treatment_type_label = 2131951871;
    public static int cc_s2_treatment_service_type_cd = 2131951872;
    public static int cc_s2_treatment_type = 2131951873;
    public static int cc_s2_treatment_type_cd = 2131951874;
    public static int cc_s2_treatment_type_dropdown_cd = 2131951875;
    public static int cc_s2_treatment_type_label = 2131951876;
    public static int cc_s2_treatment_type_or_select_label = 2131951877;
    public static int cc_s3_cd_county = 2131951878;
    public static int cc_s3_cd_dropdowncounty = 2131951879;
    public static int cc_s3_cd_paytype = 2131951880;
    public static int cc_s3_cd_paytype_county = 2131951881;
    public static int cc_s3_cd_tile = 2131951882;
    public static int cc_s3_cd_tile_address = 2131951883;
    public static int cc_s3_cd_tile_icon = 2131951884;
    public static int cc_s3_cd_tile_name = 2131951885;
    public static int cc_s3_cd_tile_paytype = 2131951886;
    public static int cc_s3_mental_health_info_message = 2131951887;
    public static int cc_s3_mental_health_question_two = 2131951888;
    public static int cc_service_unavailable_go_back = 2131951889;
    public static int cc_ss_s2_search_cta_event = 2131951890;
    public static int common_address_1 = 2131951903;
    public static int common_address_1_required = 2131951904;
    public static int common_address_2 = 2131951905;
    public static int common_address_3 = 2131951906;
    public static int common_all_done = 2131951907;
    public static int common_all_done_exclamation_mark = 2131951908;
    public static int common_announcement_image_content_description = 2131951909;
    public static int common_announcement_text_content_description = 2131951910;
    public static int common_appointment_button_cancel_appointment = 2131951911;
    public static int common_appointment_button_move_to_waiting_room = 2131951912;
    public static int common_appointment_card_button_edit = 2131951913;
    public static int common_appointment_card_to_see = 2131951914;
    public static int common_appointments_content_description = 2131951915;
    public static int common_appointments_empty_description = 2131951916;
    public static int common_appointments_empty_title = 2131951917;
    public static int common_appointments_input_error_address_line1 = 2131951918;
    public static int common_appointments_input_error_county = 2131951919;
    public static int common_appointments_title = 2131951920;
    public static int common_book_appointment_toolbar_cancel_description = 2131951921;
    public static int common_book_now = 2131951922;
    public static int common_bullet_point = 2131951923;
    public static int common_button_call_us_now = 2131951924;
    public static int common_button_cancel = 2131951925;
    public static int common_button_continue = 2131951927;
    public static int common_button_done = 2131951928;
    public static int common_button_next = 2131951929;
    public static int common_button_no = 2131951930;
    public static int common_button_ok = 2131951931;
    public static int common_button_open_settings = 2131951932;
    public static int common_button_retry = 2131951933;
    public static int common_button_save = 2131951934;
    public static int common_button_try_again = 2131951935;
    public static int common_button_yes = 2131951936;
    public static int common_calling_outside_ireland = 2131951937;
    public static int common_choose_from_gallery = 2131951938;
    public static int common_choose_slot_calender_month = 2131951939;
    public static int common_choose_slot_calender_week = 2131951940;
    public static int common_contact_support = 2131951941;
    public static int common_contact_us = 2131951942;
    public static int common_content_description_expand = 2131951943;
    public static int common_content_loading = 2131951944;
    public static int common_content_message = 2131951945;
    public static int common_content_title = 2131951946;
    public static int common_country = 2131951947;
    public static int common_county = 2131951948;
    public static int common_county_required = 2131951949;
    public static int common_dark_mode = 2131951950;
    public static int common_dismiss_icon_content_description = 2131951951;
    public static int common_eircode = 2131951952;
    public static int common_email_email_address = 2131951953;
    public static int common_email_email_content = 2131951954;
    public static int common_email_email_subject = 2131951955;
    public static int common_email_email_title = 2131951956;
    public static int common_emergency_number = 2131951957;
    public static int common_empty_string = 2131951958;
    public static int common_error_urgent_assistance = 2131951961;
    public static int common_how_it_works = 2131951977;
    public static int common_leaving_app_message = 2131951978;
    public static int common_leaving_app_title = 2131951979;
    public static int common_loading_message = 2131951980;
    public static int common_okay = 2131951982;
    public static int common_opening_times = 2131951984;
    public static int common_policy_number_label = 2131951985;
    public static int common_policy_type_label = 2131951986;
    public static int common_primary_phone = 2131951987;
    /**
     * The stepper has three text ids plus a content description id. Each one is a separate id, so
     * picking between them, for example with or without a total, is left to the caller.
     */
    public static int common_progress_stepper_progress_cd = 2131951988;
    public static int common_progress_stepper_text = 2131951989;
    public static int common_progress_stepper_text_cd = 2131951990;
    public static int common_progress_stepper_text_without_total = 2131951991;
    public static int common_search_dropdown_error_select_type = 2131951992;
    public static int common_search_dropdown_typing_error = 2131951993;
    public static int common_still_there_button = 2131951996;
    public static int common_still_there_message = 2131951997;
    public static int common_still_there_title = 2131951998;
    public static int common_take_a_photo = 2131951999;
    public static int common_terms_and_conditions = 2131952000;
    public static int common_text_field_clear_text = 2131952001;
    public static int common_text_field_show_password = 2131952002;
    public static int common_text_field_view_character_action_text = 2131952003;
    public static int common_title_loading = 2131952004;
    public static int common_title_loading_failure = 2131952005;
    public static int common_title_online_services = 2131952007;
    public static int common_view_all_button = 2131952008;
    public static int common_view_history = 2131952009;
    public static int common_world_assistance_title = 2131952010;
    public static int copy_by_post_label = 2131952012;
    public static int dt_db_toolbar_title = 2131952076;
    public static int eap_assessment_info_booking_message = 2131952077;
    public static int eap_assessment_info_service_message = 2131952078;
    public static int eap_assessment_info_title = 2131952079;
    public static int eap_assessment_info_toolbar_title = 2131952080;
    public static int eap_book_assessment = 2131952081;
    public static int eap_brief_therapy_benefits_description = 2131952082;
    public static int eap_brief_therapy_counsellor_role_description = 2131952083;
    public static int eap_brief_therapy_overview = 2131952084;
    public static int eap_brief_therapy_sbft_explanation = 2131952085;
    public static int eap_brief_therapy_sfbt = 2131952086;
    public static int eap_brief_therapy_title = 2131952087;
    public static int eap_brief_therapy_toolbar = 2131952088;
    public static int eap_contact_info_phone_label = 2131952089;
    public static int eap_dashboard_bottom_section1_difficult_life = 2131952090;
    public static int eap_dashboard_bottom_section1_feeling_low = 2131952091;
    public static int eap_dashboard_bottom_section1_info = 2131952092;
    public static int eap_dashboard_bottom_section1_relationship_worries = 2131952093;
    public static int eap_dashboard_bottom_section1_stress_anxiety = 2131952094;
    public static int eap_dashboard_bottom_section1_subtitle = 2131952095;
    public static int eap_dashboard_bottom_section1_this_service = 2131952096;
    public static int eap_dashboard_bottom_section1_work_challenges = 2131952097;
    public static int eap_dashboard_bottom_section2_emergency = 2131952098;
    public static int eap_dashboard_bottom_section2_if_for_booking = 2131952099;
    public static int eap_dashboard_bottom_section2_no_notifications = 2131952100;
    public static int eap_dashboard_bottom_section2_subtitle = 2131952101;
    public static int eap_dashboard_bottom_section2_talk_to_counsellor = 2131952102;
    public static int eap_dashboard_bottom_section3_appt_available = 2131952103;
    public static int eap_dashboard_bottom_section3_book_appt = 2131952104;
    public static int eap_dashboard_bottom_section3_initial_assessment = 2131952105;
    public static int eap_dashboard_bottom_section3_notifications = 2131952106;
    public static int eap_dashboard_bottom_section3_subtitle = 2131952107;
    public static int eap_dashboard_bottom_section4_counsellor_will_discuss = 2131952108;
    public static int eap_dashboard_bottom_section4_info_about = 2131952109;
    /**
     * A text split into parts (this one, then pt2 and pt3 in the entries that follow) is stored as
     * separate ids. Joining them in the right order is up to the code that uses them. Reordering
     * these fields does not change how they are joined.
     */
    public static int eap_dashboard_bottom_section4_info_about_pt2 = 2131952110;
    public static int eap_dashboard_bottom_section4_onward = 2131952111;
    public static int eap_dashboard_bottom_section4_onward_pt2 = 2131952112;
    public static int eap_dashboard_bottom_section4_referral = 2131952113;
    public static int eap_dashboard_bottom_section4_referral_pt2 = 2131952114;
    public static int eap_dashboard_bottom_section4_referral_pt3 = 2131952115;
    public static int eap_dashboard_bottom_section4_subtitle = 2131952116;
    public static int eap_dashboard_bottom_section4_this_may_be = 2131952117;
    public static int eap_dashboard_bottom_section4_two_attempts = 2131952118;
    public static int eap_dashboard_bottom_section4_two_attempts_pt2 = 2131952119;
    public static int eap_dashboard_bottom_section4_two_attempts_pt3 = 2131952120;
    public static int eap_dashboard_card_body = 2131952121;
    public static int eap_dashboard_card_book_btn = 2131952122;
    public static int eap_dashboard_card_call_btn = 2131952123;
    public static int eap_dashboard_card_subtitle_provided_by = 2131952124;
    public static int eap_dashboard_card_subtitle_support_guidance = 2131952125;
    public static int eap_dashboard_card_title = 2131952126;
    public static int eap_dashboard_toolbar_title = 2131952127;
    public static int eap_mental_health_unsuitable_continue_booking_btn = 2131952128;
    public static int eap_mental_health_unsuitable_when_not_to_book = 2131952129;
    public static int eap_mental_health_unsuitable_when_not_to_book_desc = 2131952130;
    public static int eap_mental_health_unsuitable_when_not_to_book_tile1pt1 = 2131952131;
    public static int eap_mental_health_unsuitable_when_not_to_book_tile2pt1 = 2131952132;
    public static int eap_mental_health_unsuitable_when_not_to_book_tile3 = 2131952133;
    public static int eap_mental_health_unsuitable_when_not_to_book_tile4pt1 = 2131952134;
    public static int eap_mental_health_unsuitable_when_to_book = 2131952135;
    public static int eap_mental_health_unsuitable_when_to_book_desc = 2131952136;
    public static int eap_select_patient_title_book_for_child = 2131952137;
    public static int eap_title_who_is_for = 2131952138;
    public static int ec_choose_email_title = 2131952139;
    public static int ec_international_bottom_description = 2131952140;
    public static int ec_international_item_subtitle_desc = 2131952141;
    public static int ec_international_item_title_email = 2131952142;
    public static int ec_international_item_title_international = 2131952143;
    public static int ec_international_item_title_usa = 2131952144;
    public static int ec_international_title = 2131952145;
    public static int ec_alvatia_ireland = 2131952146;
    public static int ec_alvatia_screen_bottom_description = 2131952147;
    public static int ec_alvatia_screen_description = 2131952148;
    public static int ec_alvatia_title = 2131952149;
    public static int ec_alvatia_world = 2131952150;
    public static int ec_urgent_assistance_screen_title = 2131952151;
    public static int ec_urgent_assistance_tile_abroad = 2131952152;
    public static int ec_urgent_assistance_tile_enquiry = 2131952153;
    public static int ec_urgent_assistance_tile_health_centre = 2131952154;
    public static int ec_urgent_assistance_tile_international = 2131952155;
    public static int ec_urgent_assistance_tile_login = 2131952156;
    public static int ec_urgent_assistance_tile_online_services = 2131952157;
    public static int ec_urgent_assistance_tile_online_services_desc = 2131952158;
    public static int ec_urgent_assistance_tile_online_services_title = 2131952159;
    public static int ec_urgent_assistance_tile_queries = 2131952160;
    public static int ec_urgent_assistance_tile_subtitle_online_services = 2131952161;
    public static int ec_urgent_assistance_title = 2131952162;
    public static int ec_world_assistance_bottom_description = 2131952163;
    public static int ec_world_assistance_canada_title = 2131952164;
    public static int ec_world_assistance_description = 2131952165;
    public static int ec_world_assistance_email_title = 2131952166;
    public static int ec_world_assistance_multitrip_title = 2131952167;
    public static int ec_world_assistance_phone_title = 2131952168;
    public static int ec_world_assistance_world_center_subtitle = 2131952169;
    public static int ec_world_assistance_world_title = 2131952170;
    public static int ee_button_call_now = 2131952172;
    public static int ee_dp_button_data_protection = 2131952173;
    public static int ee_l_content_loading = 2131952177;
    public static int ee_l_title_list = 2131952178;
    public static int ee_ob_d_button_details_skip = 2131952179;
    /**
     * These ids also rise with their names, from 2131952177 to 2131952184 across this group. A
     * field cannot be renamed on its own without its value falling out of name order.
     */
    public static int ee_ob_l_content_list = 2131952180;
    public static int ee_ob_l_title_list = 2131952181;
    public static int ee_ob_w_button_get_started = 2131952182;
    public static int ee_ob_w_content_description = 2131952183;
    public static int ee_ob_w_title_welcome = 2131952184;
    public static int em_contacts_sc_description = 2131952185;
    public static int em_contacts_sc_disclaimer = 2131952186;
    public static int em_contacts_sc_title = 2131952187;
    public static int em_contacts_sc_toolbar_title = 2131952188;
    public static int error_maintenance_api_description = 2131952194;
    public static int error_open_email_client_dialog_message = 2131952195;
    public static int error_open_email_client_dialog_title = 2131952196;
    public static int error_open_external_activity_dialog_message = 2131952197;
    public static int error_open_external_activity_dialog_title = 2131952198;
    public static int go_digital_label = 2131952227;
    /**
     * The a, b and c descriptions are three separate ids, 2131952993 to 2131952995, that follow
     * one another. Nothing here links them into one text.
     */
    public static int is_your_number_description_a = 2131952993;
    public static int is_your_number_description_b = 2131952994;
    public static int is_your_number_description_c = 2131952995;
    public static int is_your_number_no = 2131952996;
    public static int is_your_number_title = 2131952997;
    public static int is_your_number_yes = 2131952998;
    /**
     * This is the largest value listed, 2131953005. It still fits in an int: 2147483647 minus
     * 2131953005 leaves 15530642, so all ids here stay positive.
     */
    public static int login = 2131953005;
}
