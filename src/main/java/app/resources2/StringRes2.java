/*
 * Holds int IDs in public static fields that are not final, so none is a constant expression:
 * callers read each one at run time, any code may assign a new value, and none can be a switch
 * case label. Every value begins with 0x7f13, and values rise strictly in declaration order from
 * 0x7f13011c up to 0x7f130e97, so an entry added by value keeps that order.
 */
package app.resources2;

/**
 * Abstract and without instance members, so it cannot be created with new and serves only as a
 * holder of static fields.
 */
public abstract class StringRes2 {
    /**
     * The first three values run 0x7f13011c to 0x7f13011e without a gap; the next, 0x7f130136,
     * lies 0x18 (24) higher.
     */
    public static int coach_notification_channel_title = 0x7f13011c;

    public static int coach_notification_channel_type = 0x7f13011d;

    public static int com_google_firebase_crashlytics_mapping_file_id = 0x7f13011e;

    public static int common_button_contact_us = 0x7f130136;

    /**
     * The two common_error_ entries are adjacent at 0x7f130157 and 0x7f130158, while their common_
     * neighbours sit 0x21 below and 0x15 above.
     */
    public static int common_error_generic = 0x7f130157;

    public static int common_error_image_not_found = 0x7f130158;

    public static int common_nav_bar_snap_send = 0x7f13016d;

    public static int common_title_network_error = 0x7f130186;

    /**
     * Every value from 0x7f130192 to 0x7f1301bd is taken by a deeplink_ entry from here through
     * deeplink_world_assistance: 0x1bd minus 0x192 is 0x2b (43), giving 44 consecutive IDs.
     */
    public static int deeplink_chat_support = 0x7f130192;

    public static int deeplink_claim_reward_path = 0x7f130193;

    public static int deeplink_claims_team = 0x7f130194;

    public static int deeplink_community_events = 0x7f130195;

    public static int deeplink_cover_check = 0x7f130196;

    public static int deeplink_dashboard = 0x7f130197;

    public static int deeplink_dermatology_path = 0x7f130198;

    public static int deeplink_employee_extras = 0x7f130199;

    public static int deeplink_employee_screening = 0x7f13019a;

    public static int deeplink_enhanced_midwife = 0x7f13019b;

    public static int deeplink_legal_and_financial = 0x7f13019c;

    public static int deeplink_mental_health_eap = 0x7f13019d;

    public static int deeplink_alvatia = 0x7f13019e;

    public static int deeplink_ohs_consult_path = 0x7f13019f;

    public static int deeplink_ohs_dietitian_consult_path = 0x7f1301a0;

    public static int deeplink_ohs_dietitian_history_path = 0x7f1301a1;

    public static int deeplink_ohs_od_consult_path = 0x7f1301a2;

    public static int deeplink_ohs_od_history_path = 0x7f1301a3;

    public static int deeplink_ohs_physio_consult_path = 0x7f1301a4;

    public static int deeplink_ohs_physio_history_path = 0x7f1301a5;

    public static int deeplink_ohs_sl_consult_path = 0x7f1301a6;

    public static int deeplink_ohs_sl_history_path = 0x7f1301a7;

    public static int deeplink_online_dietitian = 0x7f1301a8;

    public static int deeplink_online_dietitian_book = 0x7f1301a9;

    public static int deeplink_online_doctor = 0x7f1301aa;

    public static int deeplink_online_doctor_book = 0x7f1301ab;

    public static int deeplink_online_payments = 0x7f1301ac;

    public static int deeplink_online_physio = 0x7f1301ad;

    public static int deeplink_online_physio_book = 0x7f1301ae;

    public static int deeplink_online_speech_and_language = 0x7f1301af;

    public static int deeplink_online_speech_and_language_book = 0x7f1301b0;

    public static int deeplink_galsarex = 0x7f1301b1;

    public static int deeplink_parent_and_career_coaching = 0x7f1301b2;

    public static int deeplink_meldavex = 0x7f1301b3;

    public static int deeplink_policy_details = 0x7f1301b4;

    public static int deeplink_policy_team = 0x7f1301b5;

    public static int deeplink_positive_mind = 0x7f1301b6;

    /**
     * deeplink_release_host and deeplink_scheme sit side by side at 0x7f1301b7 and 0x7f1301b8
     * within the unbroken deeplink_ run.
     */
    public static int deeplink_release_host = 0x7f1301b7;

    public static int deeplink_scheme = 0x7f1301b8;

    public static int deeplink_snap_and_send = 0x7f1301b9;

    public static int deeplink_symptom_checker = 0x7f1301ba;

    public static int deeplink_urgent_care_centres = 0x7f1301bb;

    public static int deeplink_womens_health_book = 0x7f1301bc;

    public static int deeplink_world_assistance = 0x7f1301bd;

    /**
     * The two channel entries sit at 0x7f1301c0 and 0x7f1301c1, three above the end of the
     * deeplink_ run at 0x7f1301bd.
     */
    public static int default_notifications_channel = 0x7f1301c0;

    public static int default_notifications_channel_description = 0x7f1301c1;

    public static int default_web_client_id = 0x7f1301c3;

    /**
     * The three doctor_notes_ entries are consecutive, 0x7f1301c7 to 0x7f1301c9, following
     * default_web_client_id at 0x7f1301c3.
     */
    public static int doctor_notes_notification_call_ticket_id = 0x7f1301c7;

    public static int doctor_notes_notification_dependant_id = 0x7f1301c8;

    public static int doctor_notes_notification_title = 0x7f1301c9;

    /**
     * The ee_hc_ trio is consecutive: adding one to 0x7f13022f carries into 0x7f130230.
     */
    public static int ee_hc_button_cta = 0x7f13022e;

    public static int ee_hc_content_scheme_number = 0x7f13022f;

    public static int ee_hc_title_home_card = 0x7f130230;

    public static int email_intent_choose_title = 0x7f13023e;

    public static int error_open_external_activity_dialog_message = 0x7f130245;

    public static int error_open_external_activity_dialog_title = 0x7f130246;

    public static int external_storage_issue_choose_other_location = 0x7f13024a;

    /**
     * The f_ entries take 0x7f13024b to 0x7f13024d, directly after
     * external_storage_issue_choose_other_location at 0x7f13024a, making four consecutive IDs.
     */
    public static int f_install_message_failed = 0x7f13024b;

    public static int f_onlineDoctor_install_description = 0x7f13024c;

    public static int f_onlineDoctor_install_title = 0x7f13024d;

    public static int fileprovider_authority = 0x7f130254;

    public static int firebase_database_url = 0x7f13025c;

    public static int gcm_defaultSenderId = 0x7f13025f;

    /**
     * The four entries from here take 0x7f130264 to 0x7f130267; google_storage_bucket then skips
     * one value to 0x7f130269.
     */
    public static int google_api_key = 0x7f130264;

    public static int google_app_id = 0x7f130265;

    public static int google_crash_reporting_api_key = 0x7f130266;

    public static int google_maps_key = 0x7f130267;

    public static int google_storage_bucket = 0x7f130269;

    public static int home_button_chat_with_vhi = 0x7f13026b;

    public static int home_title_am_i_covered = 0x7f13026c;

    public static int home_wellness_title_maintenance = 0x7f13026d;

    /**
     * 0x7f13056b lies 0x2fe (766) above home_wellness_title_maintenance at 0x7f13026d.
     */
    public static int loading = 0x7f13056b;

    public static int main_app_name = 0x7f1305c1;

    public static int multidialer_title = 0x7f130622;

    /**
     * The two myteam_message_ values differ by two: 0x7f130644 and 0x7f130646.
     */
    public static int myteam_message_closed_now = 0x7f130644;

    public static int myteam_message_open_now = 0x7f130646;

    public static int myteam_title_support_chat = 0x7f130667;

    /**
     * navigation_home is 0x7f1306e8; the next three navigation_ entries run 0x7f1306ea to
     * 0x7f1306ec, skipping 0x7f1306e9.
     */
    public static int navigation_home = 0x7f1306e8;

    public static int navigation_my_team = 0x7f1306ea;

    public static int navigation_meldavex = 0x7f1306eb;

    public static int navigation_snap_and_send = 0x7f1306ec;

    public static int notification_title = 0x7f1306f0;

    /**
     * From here through onlinespeech_notification_upcoming_appt, the values fill 0x7f13087b to
     * 0x7f13088e, which is 0x13 plus one, or 20 consecutive IDs: 4 dietitian, 7 doctor, 1 eap, 4
     * physio and 4 speech entries.
     */
    public static int onlinedietitian_notification_app_dashboard = 0x7f13087b;

    public static int onlinedietitian_notification_clinician_ready = 0x7f13087c;

    public static int onlinedietitian_notification_notes_ready = 0x7f13087d;

    public static int onlinedietitian_notification_upcoming_appt = 0x7f13087e;

    public static int onlinedoctor_notification_app_dashboard = 0x7f13087f;

    public static int onlinedoctor_notification_clinician_ready = 0x7f130880;

    public static int onlinedoctor_notification_notes_ready = 0x7f130881;

    /**
     * Within the doctor group, title, title_header and type occupy 0x7f130882 to 0x7f130884,
     * between notes_ready and upcoming_appt.
     */
    public static int onlinedoctor_notification_title = 0x7f130882;

    public static int onlinedoctor_notification_title_header = 0x7f130883;

    public static int onlinedoctor_notification_type = 0x7f130884;

    public static int onlinedoctor_notification_upcoming_appt = 0x7f130885;

    public static int onlineeap_notification_upcoming_appt = 0x7f130886;

    public static int onlinephysio_notification_app_dashboard = 0x7f130887;

    public static int onlinephysio_notification_clinician_ready = 0x7f130888;

    public static int onlinephysio_notification_notes_ready = 0x7f130889;

    public static int onlinephysio_notification_upcoming_appt = 0x7f13088a;

    public static int onlinespeech_notification_app_dashboard = 0x7f13088b;

    public static int onlinespeech_notification_clinician_ready = 0x7f13088c;

    public static int onlinespeech_notification_notes_ready = 0x7f13088d;

    public static int onlinespeech_notification_upcoming_appt = 0x7f13088e;

    /**
     * project_id at 0x7f130977 and the three qa_utils_ entries after it form one consecutive run
     * up to 0x7f13097a.
     */
    public static int project_id = 0x7f130977;

    public static int qa_utils_development_flags = 0x7f130978;

    public static int qa_utils_start_application = 0x7f130979;

    public static int qa_utils_title = 0x7f13097a;

    /**
     * The receipt_ entries run 0x7f130981 to 0x7f130983, starting seven above the last qa_utils_
     * value.
     */
    public static int receipt_datepicker_tag = 0x7f130981;

    public static int receipt_euro_symbol = 0x7f130982;

    public static int receipt_list_image_picker_message = 0x7f130983;

    /**
     * The next value, 0x7f130e6e, lies 0x499 (1177) above this one, the widest step between
     * neighbouring entries in the class.
     */
    public static int snap_and_send_terms_url = 0x7f1309d5;

    /**
     * The title_ entries from here to title_meldavex_feature_app run 0x7f130e6e to 0x7f130e80,
     * which is 19 consecutive values. title_symptom_checker then follows at 0x7f130e84.
     */
    public static int title_chatsupp = 0x7f130e6e;

    public static int title_dashboard_domain = 0x7f130e6f;

    public static int title_employeeextra = 0x7f130e70;

    public static int title_f_allied_health_services = 0x7f130e71;

    public static int title_f_cover_check = 0x7f130e72;

    public static int title_f_dashboard = 0x7f130e73;

    public static int title_f_dermatology = 0x7f130e74;

    public static int title_f_launch = 0x7f130e75;

    public static int title_f_login = 0x7f130e76;

    public static int title_f_mental_health = 0x7f130e77;

    public static int title_f_midwife = 0x7f130e78;

    public static int title_f_my_team = 0x7f130e79;

    public static int title_f_online_payments = 0x7f130e7a;

    public static int title_f_galsarex = 0x7f130e7b;

    public static int title_f_positive_mind = 0x7f130e7c;

    public static int title_f_settings = 0x7f130e7d;

    public static int title_f_swiftcare = 0x7f130e7e;

    public static int title_f_womens_health = 0x7f130e7f;

    public static int title_meldavex_feature_app = 0x7f130e80;

    /**
     * title_symptom_checker through title_videodoc run 0x7f130e84 to 0x7f130e86 without a gap.
     */
    public static int title_symptom_checker = 0x7f130e84;

    public static int title_user_mgmt = 0x7f130e85;

    public static int title_videodoc = 0x7f130e86;

    /**
     * The highest value here, 0x7f130e97, lies 0x11 (17) above title_videodoc.
     */
    public static int videodoc_notification_cancelled_description = 0x7f130e97;
}
