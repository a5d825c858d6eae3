/*
 * Holds named int values in public static fields that are not final, grouped by the name prefixes
 * cc_, ic_, ohs_ and op_, with a few unprefixed entries at the end. Like any non-final static
 * field, each can be reassigned at runtime and cannot be used where Java requires a constant, such
 * as a switch case label. Every value is distinct and the values ascend in declaration order, so
 * no two names share a value.
 */
package app.resources3;

public abstract class DrawableRes2 {
    public static int cc_ic_mental_health = 2131230823;

    public static int cc_ic_payment_pay_and_claim = 2131230824;

    public static int cc_ic_payment_pay_direct = 2131230825;

    public static int cc_ic_payment_vhi_health_centre = 2131230826;

    public static int cc_ic_x_ray = 2131230827;

    public static int ic_appointment_history_ohs = 2131230936;

    public static int ic_arrow_back = 2131230937;

    /**
     * Distinct from ic_right_arrow further down, which holds a different value despite the similar
     * name.
     */
    public static int ic_arrow_right = 2131230938;

    public static int ic_attachment_link = 2131230939;

    public static int ic_baby_stroller_circled = 2131230940;

    public static int ic_bandages = 2131230941;

    public static int ic_bank_circled = 2131230942;

    /**
     * Spelled calendar, while the three ic_calender fields below use a different spelling, so a
     * search for one spelling alone misses the other group.
     */
    public static int ic_bc_calendar = 2131230943;

    public static int ic_briefcase = 2131230944;

    public static int ic_building = 2131230945;

    public static int ic_building_circled = 2131230946;

    public static int ic_bullet_point = 2131230947;

    public static int ic_calender = 2131230948;

    public static int ic_calender_apt = 2131230949;

    public static int ic_calender_circled = 2131230950;

    public static int ic_camera = 2131230957;

    public static int ic_camera_and_doc = 2131230958;

    public static int ic_chat = 2131230959;

    public static int ic_claims_team = 2131230961;

    public static int ic_clock = 2131230962;

    public static int ic_clock_gray = 2131230964;

    public static int ic_clock_primary = 2131230965;

    public static int ic_close_circled_neutral40 = 2131230966;

    public static int ic_coach = 2131230967;

    public static int ic_comment_circled = 2131230968;

    public static int ic_dark_exclamation = 2131230969;

    public static int ic_dashboard_card_comunity_wellness = 2131230970;

    public static int ic_dashboard_card_ee = 2131230971;

    public static int ic_dermatology = 2131230972;

    public static int ic_diet = 2131230973;

    public static int ic_document_circled = 2131230974;

    public static int ic_document_plus = 2131230975;

    public static int ic_download = 2131230976;

    public static int ic_email = 2131230977;

    public static int ic_email_circled = 2131230978;

    public static int ic_emergency = 2131230979;

    public static int ic_empty_history_cc = 2131230980;

    public static int ic_euro_circled = 2131230981;

    public static int ic_eye = 2131230982;

    /**
     * Not the same value as ic_file_circled just below or its neutral20 variant; choose by exact
     * name.
     */
    public static int ic_file_2_circled = 2131230983;

    public static int ic_file_circled = 2131230984;

    public static int ic_file_circled_neutral20 = 2131230985;

    public static int ic_file_plus_circled = 2131230986;

    public static int ic_flower_circled = 2131230987;

    public static int ic_health_center = 2131230988;

    public static int ic_heart = 2131230989;

    public static int ic_info = 2131230990;

    public static int ic_info_neutral80 = 2131230991;

    public static int ic_join_call = 2131230992;

    public static int ic_legal_finance = 2131230996;

    /**
     * Differs from ic_email_circled above; the two names hold separate values.
     */
    public static int ic_mail_circled = 2131231010;

    public static int ic_medbag_circled = 2131231011;

    public static int ic_medbag_circled_neutral20 = 2131231012;

    /**
     * Separate from cc_ic_mental_health at the top of the class and from the circled variant that
     * follows.
     */
    public static int ic_mental_health = 2131231013;

    public static int ic_mental_health_circled = 2131231014;

    public static int ic_message_plus = 2131231015;

    public static int ic_message_plus_circled = 2131231016;

    public static int ic_midwife_medbag = 2131231017;

    public static int ic_mobile = 2131231018;

    /**
     * Distinct from ic_mobile_circled, which follows with the next value.
     */
    public static int ic_mobile2_circled = 2131231019;

    public static int ic_mobile_circled = 2131231020;

    public static int ic_my_policy_dental = 2131231025;

    public static int ic_no_appointments = 2131231026;

    /**
     * Distinct from ic_other_user and its circled variant that follow.
     */
    public static int ic_od_user = 2131231028;

    public static int ic_other_user = 2131231029;

    public static int ic_other_user_circled = 2131231030;

    public static int ic_pencil_circled = 2131231034;

    public static int ic_pencil_circled_neutral40 = 2131231035;

    public static int ic_phone = 2131231036;

    public static int ic_phone_circled = 2131231037;

    public static int ic_phone_plus = 2131231038;

    public static int ic_phone_plus_circled = 2131231039;

    public static int ic_physiotherapy = 2131231041;

    public static int ic_plane = 2131231042;

    public static int ic_policy_tick = 2131231043;

    public static int ic_pregnancy = 2131231044;

    public static int ic_product = 2131231045;

    public static int ic_refresh = 2131231046;

    public static int ic_right_arrow = 2131231047;

    public static int ic_rounded_close = 2131231048;

    public static int ic_screening = 2131231049;

    public static int ic_sheet = 2131231050;

    public static int ic_sneaker = 2131231051;

    public static int ic_speech = 2131231052;

    public static int ic_spinner_arrowdown = 2131231053;

    public static int ic_star = 2131231054;

    public static int ic_stethoscope = 2131231055;

    public static int ic_stethoscope_circled = 2131231056;

    public static int ic_stop = 2131231057;

    public static int ic_stop_circled = 2131231058;

    public static int ic_stop_circled_neutral20 = 2131231059;

    public static int ic_thumb_secondary = 2131231060;

    /**
     * Named thumb_up, singular, while ic_thumbs_up and ic_thumbs_up_circled below use thumbs; each
     * of the three holds its own value.
     */
    public static int ic_thumb_up_circled_neutral20 = 2131231061;

    public static int ic_thumbs_up = 2131231062;

    public static int ic_thumbs_up_circled = 2131231063;

    public static int ic_tick_circled = 2131231064;

    public static int ic_tick_circled_neutral40 = 2131231065;

    /**
     * Not interchangeable with ic_tick_secondary_circled on the next entry: the names differ only
     * in word order and the values differ by one.
     */
    public static int ic_tick_circled_secondary = 2131231066;

    public static int ic_tick_secondary_circled = 2131231067;

    public static int ic_ticked_board = 2131231068;

    public static int ic_time = 2131231069;

    public static int ic_time_circled = 2131231070;

    public static int ic_time_progress_circled = 2131231071;

    public static int ic_timer_circled = 2131231072;

    public static int ic_umbrella = 2131231073;

    public static int ic_user_additional_circled = 2131231074;

    public static int ic_warning = 2131231076;

    public static int ic_warning_circled = 2131231077;

    public static int ic_web_link = 2131231078;

    public static int ic_women_health = 2131231079;

    public static int ohs_ic_delete_circled = 2131231122;

    public static int ohs_ic_left_arrow = 2131231123;

    public static int ohs_ic_ta_consultation_complete = 2131231124;

    public static int ohs_ic_ta_follow_up = 2131231125;

    public static int ohs_ic_ta_payment = 2131231126;

    /**
     * Separate from ic_time in the ic_ group; the two names hold different values and are not
     * aliases.
     */
    public static int ohs_ic_time = 2131231127;

    public static int ohs_ic_video_call_camera_off = 2131231128;

    public static int ohs_ic_video_call_camera_on = 2131231129;

    public static int ohs_ic_video_call_end_call = 2131231130;

    public static int ohs_ic_video_call_flip_camera = 2131231131;

    public static int ohs_ic_video_call_mic_off = 2131231132;

    public static int ohs_ic_video_call_mic_on = 2131231133;

    public static int ohs_ic_waiting_room = 2131231134;

    public static int op_ic_done = 2131231135;

    public static int op_ic_leaf = 2131231136;

    public static int op_ic_reoccuring = 2131231137;

    public static int splash_screen_background = 2131231140;

    public static int vhi_chat_logo = 2131231269;

    public static int vhi_logo = 2131231270;
}
