package app.resources3;

/**
 * Holds only static int fields and no instance state. Because the class is abstract it cannot be
 * created with new, so every use is a static read such as StringIds.test_tag_ss_cc_header. None of
 * the fields is final. Other classes therefore read the current value at run time instead of a
 * copy inlined when they were compiled, and an assignment to a field changes what every reader
 * sees from then on.
 */
public abstract class StringIds {
    /**
     * This is the first and lowest value. Each following field is exactly one higher, in the order
     * the names are listed, and the names are in ASCII order. That gives 291 fields spanning
     * 2131954836 to 2131955126 (2131955126 - 2131954836 = 290). A name inserted mid-list keeps the
     * run contiguous and sorted only if every later value moves up by one. No two fields may share
     * a value, or two names would resolve to the same integer.
     */
    public static int test_tag_meldavex_home_account_linked = 2131954836;
    public static int test_tag_meldavex_home_account_linked_time = 2131954837;
    public static int test_tag_meldavex_home_activity_carousel_description = 2131954838;
    public static int test_tag_meldavex_home_activity_carousel_icon = 2131954839;
    public static int test_tag_meldavex_home_activity_carousel_title = 2131954840;
    public static int test_tag_meldavex_home_distance = 2131954841;
    public static int test_tag_meldavex_home_distance_amount = 2131954842;
    public static int test_tag_meldavex_home_nominate = 2131954843;
    public static int test_tag_meldavex_home_nominate_hero = 2131954844;
    public static int test_tag_meldavex_home_meldavex_tabs = 2131954845;
    public static int test_tag_meldavex_home_parkruns = 2131954846;
    public static int test_tag_meldavex_home_parkruns_amount = 2131954847;
    public static int test_tag_meldavex_home_parkruns_average_pace = 2131954848;
    public static int test_tag_meldavex_home_parkruns_average_pace_amount = 2131954849;
    public static int test_tag_meldavex_home_parkruns_discover_rewards = 2131954850;
    public static int test_tag_meldavex_home_parkruns_get_reward_for_five_parkruns = 2131954851;
    public static int test_tag_meldavex_home_reward_info = 2131954852;
    public static int test_tag_meldavex_home_this_month_award = 2131954853;
    public static int test_tag_meldavex_how_do_i_earn_rewards = 2131954854;
    public static int test_tag_meldavex_information_cant_see_meldavex_time = 2131954855;
    public static int test_tag_meldavex_information_experiencing_problems = 2131954856;
    public static int test_tag_meldavex_information_how_to_earn_rewards = 2131954857;
    public static int test_tag_meldavex_information_icon = 2131954858;
    public static int test_tag_meldavex_information_rewards = 2131954859;
    public static int test_tag_meldavex_information_support = 2131954860;
    public static int test_tag_meldavex_information_terms_and_conditions = 2131954861;
    public static int test_tag_meldavex_information_text = 2131954862;
    public static int test_tag_meldavex_information_what_is_meldavex = 2131954863;
    public static int test_tag_meldavex_join_meldavex_reward_program = 2131954864;
    public static int test_tag_meldavex_link_account_add_id_description = 2131954865;
    public static int test_tag_meldavex_link_account_allow_camera_access = 2131954866;
    public static int test_tag_meldavex_link_account_allow_camera_to_scan = 2131954867;
    public static int test_tag_meldavex_link_account_cant_find_id = 2131954868;
    public static int test_tag_meldavex_link_account_enter_id_manually = 2131954869;
    public static int test_tag_meldavex_link_my_account = 2131954870;
    public static int test_tag_meldavex_nominate = 2131954871;
    public static int test_tag_meldavex_nominate_agree_terms_and_conditions = 2131954872;
    public static int test_tag_meldavex_nominate_consent_to_shared_details = 2131954873;
    public static int test_tag_meldavex_nominate_contact_number = 2131954874;
    /**
     * "counties" sorts ahead of "county" because 'i' comes before 'y'. The two are separate values
     * one apart, 2131954875 and 2131954876, so comparing against one never matches the other.
     */
    public static int test_tag_meldavex_nominate_counties = 2131954875;
    public static int test_tag_meldavex_nominate_county = 2131954876;
    public static int test_tag_meldavex_nominate_delete_nominee_details = 2131954877;
    public static int test_tag_meldavex_nominate_describe_hero = 2131954878;
    public static int test_tag_meldavex_nominate_first_name = 2131954879;
    public static int test_tag_meldavex_nominate_last_name = 2131954880;
    public static int test_tag_meldavex_nominate_local_meldavex = 2131954881;
    public static int test_tag_meldavex_our_partners = 2131954882;
    public static int test_tag_meldavex_our_partners_description = 2131954883;
    public static int test_tag_meldavex_partner_name = 2131954884;
    public static int test_tag_meldavex_partner_tag_in_store = 2131954885;
    public static int test_tag_meldavex_partner_tag_online = 2131954886;
    public static int test_tag_meldavex_recover_id_description = 2131954887;
    public static int test_tag_meldavex_recover_id_visit_meldavex_website = 2131954888;
    public static int test_tag_meldavex_register_below = 2131954889;
    public static int test_tag_meldavex_register_description = 2131954890;
    public static int test_tag_meldavex_register_for_meldavex = 2131954891;
    public static int test_tag_meldavex_register_step_check_your_email_description = 2131954892;
    public static int test_tag_meldavex_register_step_earn_rewards = 2131954893;
    public static int test_tag_meldavex_register_step_link_account_description = 2131954894;
    public static int test_tag_meldavex_register_step_register_description = 2131954895;
    public static int test_tag_meldavex_reward_description = 2131954896;
    public static int test_tag_meldavex_rewards = 2131954897;
    public static int test_tag_meldavex_rewards_icons = 2131954898;
    /**
     * This name and terms_conditions on the next line are near twins with distinct values,
     * 2131954899 and 2131954900. Code that checks for one of them does not match the other.
     */
    public static int test_tag_meldavex_terms_and_conditions = 2131954899;
    public static int test_tag_meldavex_terms_conditions = 2131954900;
    public static int test_tag_meldavex_what_is_meldavex = 2131954901;
    public static int test_tag_meldavex_what_is_meldavex_exercise_and_rewards = 2131954902;
    public static int test_tag_meldavex_what_is_meldavex_time_and_concept = 2131954903;
    public static int test_tag_password_email_address = 2131954904;
    public static int test_tag_password_hide = 2131954905;
    public static int test_tag_password_password = 2131954906;
    public static int test_tag_password_trouble_logging = 2131954907;
    public static int test_tag_permissions_button = 2131954908;
    public static int test_tag_permissions_description = 2131954909;
    public static int test_tag_permissions_microphone_button = 2131954910;
    public static int test_tag_permissions_title = 2131954911;
    public static int test_tag_person_info_add = 2131954912;
    public static int test_tag_person_info_details = 2131954913;
    public static int test_tag_person_info_update = 2131954914;
    public static int test_tag_pharmacy_add_title = 2131954915;
    /**
     * "country" and the following "county" differ by one letter and by one in value (2131954916
     * and 2131954917). A mix-up between them still yields a valid id, just the wrong one.
     */
    public static int test_tag_pharmacy_country = 2131954916;
    public static int test_tag_pharmacy_county = 2131954917;
    public static int test_tag_pharmacy_data_for_dependant_checkbox = 2131954918;
    public static int test_tag_pharmacy_data_for_dependant_description = 2131954919;
    public static int test_tag_pharmacy_description = 2131954920;
    public static int test_tag_pharmacy_details_line1 = 2131954921;
    public static int test_tag_pharmacy_details_line2 = 2131954922;
    public static int test_tag_pharmacy_details_line3 = 2131954923;
    public static int test_tag_pharmacy_eir_code = 2131954924;
    public static int test_tag_pharmacy_name = 2131954925;
    public static int test_tag_pharmacy_primary_phone = 2131954926;
    public static int test_tag_pharmacy_update_title = 2131954927;
    public static int test_tag_photos_description = 2131954928;
    public static int test_tag_photos_info = 2131954929;
    public static int test_tag_photos_more_info_bullet = 2131954930;
    public static int test_tag_photos_more_info_description = 2131954931;
    public static int test_tag_photos_more_info_disclaimer = 2131954932;
    public static int test_tag_photos_title = 2131954933;
    public static int test_tag_policy_dashboard_claim_header = 2131954934;
    public static int test_tag_policy_dashboard_more_claims_depend_on = 2131954935;
    public static int test_tag_policy_dashboard_multitrip_description_relaxing = 2131954936;
    public static int test_tag_policy_dashboard_policy_title = 2131954937;
    public static int test_tag_policy_dashboard_view_policy_title = 2131954938;
    public static int test_tag_policy_number = 2131954939;
    public static int test_tag_policy_team_advice_on_renewals = 2131954940;
    public static int test_tag_policy_team_all_policies_answered = 2131954941;
    public static int test_tag_policy_team_call_us_now = 2131954942;
    public static int test_tag_policy_team_easy_plan_updates = 2131954943;
    public static int test_tag_policy_team_how_can_we_help = 2131954944;
    public static int test_tag_policy_team_let_us_help_on_query = 2131954945;
    public static int test_tag_policy_team_opening_times = 2131954946;
    public static int test_tag_policy_team_policy_assistance = 2131954947;
    public static int test_tag_policy_team_quick_assistance = 2131954948;
    public static int test_tag_policy_team_times = 2131954949;
    public static int test_tag_policy_team_your_policy_description = 2131954950;
    public static int test_tag_policy_team_your_policy_number = 2131954951;
    public static int test_tag_positive_mind_home_additional_support = 2131954952;
    public static int test_tag_positive_mind_home_additional_support_steps = 2131954953;
    public static int test_tag_positive_mind_home_announcement = 2131954954;
    public static int test_tag_positive_mind_home_description = 2131954955;
    public static int test_tag_positive_mind_home_header = 2131954956;
    public static int test_tag_positive_mind_home_how_it_works = 2131954957;
    public static int test_tag_positive_mind_home_how_it_works_registration_process = 2131954958;
    public static int test_tag_positive_mind_home_how_it_works_registration_process_steps = 2131954959;
    public static int test_tag_positive_mind_home_opt_out = 2131954960;
    public static int test_tag_positive_mind_home_register_now = 2131954961;
    public static int test_tag_positive_mind_home_support = 2131954962;
    public static int test_tag_positive_mind_home_support_steps = 2131954963;
    public static int test_tag_positive_mind_home_terms_and_conditions = 2131954964;
    public static int test_tag_positive_mind_home_what_we_do = 2131954965;
    public static int test_tag_positive_mind_home_you_are_registered = 2131954966;
    public static int test_tag_positive_mind_home_you_are_registered_icn = 2131954967;
    public static int test_tag_positive_mind_home_your_consultation = 2131954968;
    public static int test_tag_positive_mind_home_your_consultation_steps = 2131954969;
    public static int test_tag_positive_mind_registered_all_done = 2131954970;
    public static int test_tag_positive_mind_registered_thank_you = 2131954971;
    public static int test_tag_positive_mind_registered_thank_you_description = 2131954972;
    public static int test_tag_positive_mind_registration_complete_registration = 2131954973;
    public static int test_tag_positive_mind_registration_email = 2131954974;
    public static int test_tag_positive_mind_registration_email_error = 2131954975;
    public static int test_tag_positive_mind_registration_mobile_number = 2131954976;
    public static int test_tag_positive_mind_registration_mobile_number_error = 2131954977;
    public static int test_tag_positive_mind_registration_personal_information = 2131954978;
    public static int test_tag_positive_mind_registration_positive_mind_programme = 2131954979;
    public static int test_tag_positive_mind_registration_prefered_contacts = 2131954980;
    public static int test_tag_positive_mind_registration_prefered_contacts_description = 2131954981;
    public static int test_tag_positive_mind_registration_required_fields = 2131954982;
    public static int test_tag_positive_mind_review_terms_and_conditions = 2131954983;
    public static int test_tag_positive_mind_review_terms_confirm_identity = 2131954984;
    public static int test_tag_positive_mind_review_terms_description = 2131954985;
    public static int test_tag_positive_mind_review_terms_next = 2131954986;
    public static int test_tag_positive_mind_review_the_terms = 2131954987;
    public static int test_tag_screening_banner = 2131954988;
    public static int test_tag_screening_book_now = 2131954989;
    public static int test_tag_screening_booking_times = 2131954990;
    public static int test_tag_screening_description = 2131954991;
    public static int test_tag_screening_ref_policy = 2131954992;
    public static int test_tag_screening_timings = 2131954993;
    public static int test_tag_screening_title = 2131954994;
    public static int test_tag_screening_what_how_it_works = 2131954995;
    public static int test_tag_screening_what_we_do = 2131954996;
    public static int test_tag_select_clinic_card_address = 2131954997;
    public static int test_tag_select_clinic_card_distance = 2131954998;
    public static int test_tag_select_clinic_card_title = 2131954999;
    /**
     * The run steps from 2131954999 to 2131955000 here with no gap or jump. The increment stays
     * one across the change in digit pattern.
     */
    public static int test_tag_settings_about_vhi_health_care = 2131955000;
    public static int test_tag_settings_add_device_diagnostic_logs = 2131955001;
    public static int test_tag_settings_add_help_resolve_an_app_issue = 2131955002;
    public static int test_tag_settings_app_support = 2131955003;
    public static int test_tag_settings_dark_mode = 2131955004;
    public static int test_tag_settings_data_sharing = 2131955005;
    public static int test_tag_settings_manage_notifications = 2131955006;
    public static int test_tag_settings_measurement_imperial = 2131955007;
    public static int test_tag_settings_measurement_length_distance = 2131955008;
    public static int test_tag_settings_measurement_metric = 2131955009;
    /**
     * A name that is a prefix of another sorts first. So plain "metric" (2131955009) comes before
     * "metrickg" (2131955010) and "metriclibs" (2131955011).
     */
    public static int test_tag_settings_measurement_metrickg = 2131955010;
    public static int test_tag_settings_measurement_metriclibs = 2131955011;
    public static int test_tag_settings_measurement_units = 2131955012;
    public static int test_tag_settings_measurement_weight = 2131955013;
    public static int test_tag_settings_notifications = 2131955014;
    public static int test_tag_settings_notifications_digital_health_services = 2131955015;
    public static int test_tag_settings_notifications_following_updates = 2131955016;
    public static int test_tag_settings_notifications_manage_permissions = 2131955017;
    public static int test_tag_settings_notifications_open_settings = 2131955018;
    public static int test_tag_settings_optional_consents = 2131955019;
    public static int test_tag_settings_optional_consents_advisory = 2131955020;
    public static int test_tag_settings_optional_consents_direct_marketing = 2131955021;
    public static int test_tag_settings_optional_consents_given_consent = 2131955022;
    public static int test_tag_settings_optional_consents_header = 2131955023;
    public static int test_tag_settings_optional_consents_personal_data_withdrawal_of_consent = 2131955024;
    public static int test_tag_settings_optional_consents_surveys = 2131955025;
    public static int test_tag_settings_optional_consents_withdrawal_of_consents = 2131955026;
    public static int test_tag_settings_preferences = 2131955027;
    public static int test_tag_settings_privacy_policy = 2131955028;
    public static int test_tag_settings_report_an_app_issue = 2131955029;
    public static int test_tag_settings_reset_pin = 2131955030;
    public static int test_tag_settings_reset_pin_confirmation = 2131955031;
    public static int test_tag_settings_reset_pin_description = 2131955032;
    public static int test_tag_settings_reset_pin_dismiss = 2131955033;
    public static int test_tag_settings_send_logs = 2131955034;
    public static int test_tag_settings_share_app_analytics = 2131955035;
    public static int test_tag_settings_simulate_crash = 2131955036;
    public static int test_tag_settings_terms_of_use = 2131955037;
    public static int test_tag_settings_vhi_health_care = 2131955038;
    public static int test_tag_ss_bank_details_account = 2131955039;
    public static int test_tag_ss_bank_details_account_number = 2131955040;
    public static int test_tag_ss_bank_details_bic = 2131955041;
    public static int test_tag_ss_bank_details_bic_error = 2131955042;
    public static int test_tag_ss_bank_details_cancel = 2131955043;
    public static int test_tag_ss_bank_details_fname = 2131955044;
    public static int test_tag_ss_bank_details_fname_error = 2131955045;
    public static int test_tag_ss_bank_details_header = 2131955046;
    public static int test_tag_ss_bank_details_iban = 2131955047;
    public static int test_tag_ss_bank_details_iban_error = 2131955048;
    public static int test_tag_ss_bank_details_lname = 2131955049;
    public static int test_tag_ss_bank_details_lname_error = 2131955050;
    public static int test_tag_ss_bank_details_required_fields = 2131955051;
    public static int test_tag_ss_bank_details_save = 2131955052;
    /**
     * The double underscore belongs to the name and must be used as it stands. '_' (0x5F) sorts
     * below every lowercase letter, so this field comes before test_tag_ss_cc_header and gets the
     * lower value, 2131955053 against 2131955054.
     */
    public static int test_tag_ss_cc__done = 2131955053;
    public static int test_tag_ss_cc_header = 2131955054;
    public static int test_tag_ss_claiming_info_dental_claim = 2131955055;
    public static int test_tag_ss_claiming_info_dental_claim_desc = 2131955056;
    public static int test_tag_ss_claiming_info_how_can_claim = 2131955057;
    public static int test_tag_ss_claiming_info_how_can_claim_desc1 = 2131955058;
    public static int test_tag_ss_claiming_info_how_can_claim_desc2 = 2131955059;
    public static int test_tag_ss_claiming_info_how_can_claim_desc3 = 2131955060;
    public static int test_tag_ss_claiming_info_make_claim = 2131955061;
    public static int test_tag_ss_claiming_info_who_can_claim = 2131955062;
    public static int test_tag_ss_claiming_info_who_can_claim_desc = 2131955063;
    public static int test_tag_ss_claims_header = 2131955064;
    public static int test_tag_ss_claims_info = 2131955065;
    public static int test_tag_ss_receipt_detail = 2131955066;
    public static int test_tag_ss_receipt_detail_desc = 2131955067;
    public static int test_tag_ss_receipt_detail_dropdown_error = 2131955068;
    public static int test_tag_ss_receipt_detail_dropdown_label = 2131955069;
    public static int test_tag_ss_receipt_detail_frequently_used = 2131955070;
    public static int test_tag_ss_receipt_detail_how_much_amount = 2131955071;
    public static int test_tag_ss_receipt_detail_how_much_amount_error = 2131955072;
    public static int test_tag_ss_receipt_detail_insurance_amount = 2131955073;
    public static int test_tag_ss_receipt_detail_insurance_amount_error = 2131955074;
    public static int test_tag_ss_receipt_detail_insurance_desc = 2131955075;
    public static int test_tag_ss_receipt_detail_insurance_toggle = 2131955076;
    public static int test_tag_ss_receipt_detail_question1 = 2131955077;
    /**
     * The was/were pair are two separate values, 2131955078 and 2131955079. Choosing one of them
     * never yields the other.
     */
    public static int test_tag_ss_receipt_detail_question2_was = 2131955078;
    public static int test_tag_ss_receipt_detail_question2_were = 2131955079;
    public static int test_tag_ss_receipt_detail_question3 = 2131955080;
    public static int test_tag_ss_receipt_detail_question3_desc = 2131955081;
    public static int test_tag_ss_receipt_detail_question4 = 2131955082;
    public static int test_tag_ss_receipt_detail_receipt_added = 2131955083;
    public static int test_tag_ss_receipt_detail_select_treatment_date = 2131955084;
    public static int test_tag_ss_receipt_detail_select_treatment_date_error = 2131955085;
    public static int test_tag_ss_receipt_detail_select_treatment_type = 2131955086;
    public static int test_tag_ss_receipt_detail_select_treatment_type_error = 2131955087;
    public static int test_tag_ss_receipt_list_add_receipt = 2131955088;
    public static int test_tag_ss_receipt_list_add_receipt_message = 2131955089;
    public static int test_tag_ss_receipt_list_header = 2131955090;
    public static int test_tag_ss_receipt_list_img_no_receipt = 2131955091;
    public static int test_tag_ss_receipt_list_item_amount = 2131955092;
    public static int test_tag_ss_receipt_list_item_delete = 2131955093;
    public static int test_tag_ss_receipt_list_item_patient = 2131955094;
    public static int test_tag_ss_receipt_list_item_type = 2131955095;
    public static int test_tag_ss_receipt_list_lbl_no_receipt = 2131955096;
    public static int test_tag_ss_receipt_list_lbl_no_receipt_desc = 2131955097;
    public static int test_tag_ss_receipt_list_reached_receipt_message = 2131955098;
    public static int test_tag_ss_receipt_list_ready_submit = 2131955099;
    public static int test_tag_ss_receipt_list_total_amount = 2131955100;
    public static int test_tag_ss_receipt_list_your_claim_summary = 2131955101;
    public static int test_tag_ss_receipt_list_your_receipt = 2131955102;
    public static int test_tag_ss_terms_agree_tc = 2131955103;
    public static int test_tag_ss_terms_item = 2131955104;
    public static int test_tag_ss_terms_item_toggle = 2131955105;
    public static int test_tag_ss_terms_link_tc = 2131955106;
    public static int test_tag_ss_terms_optional_consent = 2131955107;
    public static int test_tag_ss_terms_optional_consent_note = 2131955108;
    public static int test_tag_ss_terms_read_tc = 2131955109;
    public static int test_tag_ss_terms_submit = 2131955110;
    public static int test_tag_ss_terms_tc_popuup = 2131955111;
    public static int test_tag_ss_terms_tc_popuup_desc = 2131955112;
    public static int test_tag_ss_terms_tc_popuup_ok = 2131955113;
    public static int test_tag_start_chat_call_us_now = 2131955114;
    public static int test_tag_start_chat_cancel = 2131955115;
    public static int test_tag_start_chat_desc = 2131955116;
    public static int test_tag_start_chat_no_agent_online = 2131955117;
    public static int test_tag_start_chat_ok = 2131955118;
    public static int test_tag_start_chat_sorry_inconvience = 2131955119;
    public static int test_tag_start_chat_title = 2131955120;
    public static int test_tag_symptom_checker_conclusion_all_done = 2131955121;
    public static int test_tag_symptom_checker_conclusion_message_card_description = 2131955122;
    public static int test_tag_symptom_checker_conclusion_message_card_title = 2131955123;
    public static int test_tag_symptom_checker_conclusion_start_over = 2131955124;
    /**
     * The plural "conclusions" comes after conclusion_start_over because '_' (0x5F) sorts below
     * 's' (0x73). That order holds even though the shorter word stem is shared.
     */
    public static int test_tag_symptom_checker_conclusions_bullet_text = 2131955125;
    /**
     * This is the last and highest value. A new name that sorts after this one would take
     * 2131955127. One that sorts earlier would push this value, and every value between, up by
     * one.
     */
    public static int test_tag_symptom_checker_conclusions_dropdown_icon = 2131955126;
}
