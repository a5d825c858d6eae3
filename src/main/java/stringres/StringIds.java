/*
 * Maps 117 names to non-final static int ids, so values are read at run time and are not
 * compile-time constants usable as switch labels. Fields appear in name order and each id is one
 * above the previous, from -1962737664 at build_info to -1962737548 at the last entry. For
 * example, fdp_button_notify is the seventh field, so its id is -1962737664 + 6 = -1962737658. The
 * class shares its simple name with drawableres.StringIds, so imports must pick the package.
 */
package stringres;

public abstract class StringIds {
    public static int build_info = -1962737664;
    /**
     * The chng_ entries take five ids, -1962737663 to -1962737659; the single chng_pass_ name
     * sorts ahead of the four chng_pin_ names.
     */
    public static int chng_pass_hint_email_validate_error = -1962737663;
    public static int chng_pin_button_cancel = -1962737662;
    public static int chng_pin_button_reset = -1962737661;
    public static int chng_pin_content_title = -1962737660;
    public static int chng_pin_content_warning = -1962737659;
    /**
     * The fdp_ entries form the longest run before login_, nineteen ids from -1962737658 to
     * -1962737640.
     */
    public static int fdp_button_notify = -1962737658;
    public static int fdp_content_button = -1962737657;
    public static int fdp_content_examples = -1962737656;
    public static int fdp_content_my_policy = -1962737655;
    public static int fdp_content_my_team = -1962737654;
    public static int fdp_content_online_doctor = -1962737653;
    public static int fdp_content_snap_and_send = -1962737652;
    public static int fdp_dialog_button_cancel = -1962737651;
    public static int fdp_dialog_content_message = -1962737650;
    public static int fdp_dialog_title_notify = -1962737649;
    public static int fdp_message_top_bar_notification = -1962737648;
    public static int fdp_notification_thank_you = -1962737647;
    public static int fdp_subtitle_top_bar_notification = -1962737646;
    public static int fdp_title_main = -1962737645;
    public static int fdp_title_my_policy = -1962737644;
    public static int fdp_title_my_team = -1962737643;
    public static int fdp_title_online_doctor = -1962737642;
    public static int fdp_title_snap_and_send = -1962737641;
    public static int fdp_title_top_bar_notification = -1962737640;
    /**
     * The two future_dated_ entries hold -1962737639 and -1962737638.
     */
    public static int future_dated_days_left_placeholder = -1962737639;
    public static int future_dated_icon_description = -1962737638;
    /**
     * The login_ entries take twenty-one ids, -1962737637 to -1962737617.
     */
    public static int login_alert_share_data_message = -1962737637;
    public static int login_alert_share_data_title = -1962737636;
    public static int login_button_login = -1962737635;
    public static int login_button_register = -1962737634;
    public static int login_button_select_preferred_environment = -1962737633;
    public static int login_change_environment = -1962737632;
    public static int login_common_button_allow = -1962737631;
    public static int login_common_button_deny = -1962737630;
    public static int login_content_email_plh = -1962737629;
    public static int login_content_register = -1962737628;
    public static int login_content_welcome_bold = -1962737627;
    public static int login_content_welcome_normal = -1962737626;
    public static int login_content_welcome_normal2 = -1962737625;
    /**
     * login_pass_ sorts between login_content_ and login_pin_, so it takes -1962737624 in the
     * middle of the login_ run.
     */
    public static int login_pass_content_email_plh = -1962737624;
    public static int login_pin_button_assistance = -1962737623;
    public static int login_pin_button_forgot_pin = -1962737622;
    public static int login_pin_content_instructions = -1962737621;
    public static int login_pin_error_incorrect_pin = -1962737620;
    public static int login_pin_error_pin = -1962737619;
    public static int login_pin_message_incorrect_pin = -1962737618;
    public static int login_title_welcome = -1962737617;
    /**
     * The maintenance_ entries take nine ids, -1962737616 to -1962737608.
     */
    public static int maintenance_button_get_urgent_assistance = -1962737616;
    public static int maintenance_button_urgent_assistance = -1962737615;
    public static int maintenance_force_upgrade = -1962737614;
    public static int maintenance_play_store = -1962737613;
    /**
     * Holds an int id like every other field here, not text.
     */
    public static int maintenance_play_store_url = -1962737612;
    public static int maintenance_service_down = -1962737611;
    public static int maintenance_title_force_upgrade = -1962737610;
    public static int maintenance_title_maintenance = -1962737609;
    public static int maintenance_urgent_assistance_copy = -1962737608;
    /**
     * The one_time_pin_ entries take four ids, -1962737607 to -1962737604, ahead of otp_ because n
     * sorts before t.
     */
    public static int one_time_pin_expired_alert_description = -1962737607;
    public static int one_time_pin_expired_send_new_pin = -1962737606;
    public static int one_time_pin_sms_alert_description = -1962737605;
    public static int one_time_pin_sms_alert_title = -1962737604;
    /**
     * The otp_ entries take seventeen ids, -1962737603 to -1962737587.
     */
    public static int otp_call_button_call_vhi = -1962737603;
    public static int otp_call_button_request_call = -1962737602;
    public static int otp_call_content_call_to_action = -1962737601;
    public static int otp_call_content_closed = -1962737600;
    public static int otp_call_content_mobile_hint = -1962737599;
    public static int otp_call_error_contact_details = -1962737598;
    public static int otp_call_now_content_description = -1962737597;
    public static int otp_call_now_content_description_wrong = -1962737596;
    public static int otp_call_now_content_footer = -1962737595;
    public static int otp_request_content_explanation = -1962737594;
    public static int otp_request_content_saturday = -1962737593;
    public static int otp_request_content_saturday_hours = -1962737592;
    public static int otp_request_content_work_day_hours = -1962737591;
    public static int otp_request_content_work_days = -1962737590;
    public static int otp_request_title_request_sent = -1962737589;
    public static int otp_title_call = -1962737588;
    public static int otp_title_wrong_phone = -1962737587;
    /**
     * The pin_setup_ entries take five ids, -1962737586 to -1962737582.
     */
    public static int pin_setup_content_fingerprint = -1962737586;
    public static int pin_setup_content_hint = -1962737585;
    public static int pin_setup_content_set_pin = -1962737584;
    public static int pin_setup_title_pin_login = -1962737583;
    public static int pin_setup_toolbar_title = -1962737582;
    /**
     * The register_ entries take ten ids, -1962737581 to -1962737572.
     */
    public static int register_biometric_button_no_thanks = -1962737581;
    public static int register_biometric_button_opt_in = -1962737580;
    public static int register_biometric_message = -1962737579;
    public static int register_biometric_title = -1962737578;
    public static int register_content_email_plh = -1962737577;
    public static int register_content_resend = -1962737576;
    public static int register_email_validation_warning = -1962737575;
    public static int register_maintenance_title = -1962737574;
    public static int register_resend_acknowledge = -1962737573;
    public static int register_subtitle_resend = -1962737572;
    /**
     * The tfa_ entries form the largest block, twenty-two ids from -1962737571 to -1962737550.
     */
    public static int tfa_bowdown_and = -1962737571;
    public static int tfa_colon = -1962737570;
    public static int tfa_enter = -1962737569;
    public static int tfa_failure_hypr_authorize = -1962737568;
    public static int tfa_failure_hypr_deregister = -1962737567;
    public static int tfa_failure_hypr_fingerprint_not_recognized = -1962737566;
    public static int tfa_failure_hypr_pin_did_not_match = -1962737565;
    public static int tfa_failure_hypr_register = -1962737564;
    public static int tfa_failure_is_your_number_failed = -1962737563;
    public static int tfa_failure_one_time_password_generic = -1962737562;
    public static int tfa_failure_one_time_password_pin_expired = -1962737561;
    public static int tfa_failure_one_time_password_trigger = -1962737560;
    public static int tfa_failure_one_time_password_validate = -1962737559;
    public static int tfa_otp_hint = -1962737558;
    public static int tfa_pin_code_sent_to_a = -1962737557;
    public static int tfa_pin_code_sent_to_b = -1962737556;
    public static int tfa_pin_code_sent_to_c = -1962737555;
    public static int tfa_pin_code_title = -1962737554;
    public static int tfa_pin_code_toolbar_title = -1962737553;
    public static int tfa_resend_code = -1962737552;
    public static int tfa_the_code_doesnt_match = -1962737551;
    public static int tfa_too_many_failed_attempts = -1962737550;
    /**
     * The two two_factor_ entries end the run at -1962737549 and -1962737548; the next value in
     * the sequence would be -1962737547.
     */
    public static int two_factor_register_error_message = -1962737549;
    public static int two_factor_register_error_message_opt_in = -1962737548;
}
