package app.resources3;

/**
 * Holds only static int fields and no methods. Being abstract, it cannot be created with new, so
 * every use goes through the class name. Each field name maps to one distinct integer, and nothing
 * else is stored here.
 */
public abstract class StringIds {
    /**
     * The block is contiguous. It has 304 fields running from 2131953475 to 2131953778, each one
     * higher than the line before, with no gaps or repeats. A field's value is therefore
     * 2131953475 plus its zero-based position. For example, ok sits at position 265, and
     * 2131953475 + 265 = 2131953740. Any new field must take a value no other field uses, because
     * two names sharing a number cannot be told apart by code that compares them.
     */
    public static int ohs_ba_title_select_clinician = 2131953475;
    public static int ohs_ba_title_select_date_time = 2131953476;
    public static int ohs_ba_title_toolbar_title = 2131953477;
    public static int ohs_ba_toolbar_title = 2131953478;
    public static int ohs_bc_child_message = 2131953479;
    public static int ohs_bc_child_title = 2131953480;
    public static int ohs_bc_details_card_button_add_to_calendar = 2131953481;
    public static int ohs_bc_details_card_to_see = 2131953482;
    public static int ohs_bc_faster_check_button_manage_permission = 2131953483;
    public static int ohs_bc_faster_check_permission_text = 2131953484;
    public static int ohs_bc_faster_check_title = 2131953485;
    public static int ohs_bc_help_clinician_card_button_add_doctor = 2131953486;
    public static int ohs_bc_help_clinician_card_button_update_doctor = 2131953487;
    public static int ohs_bc_help_clinician_card_title = 2131953488;
    public static int ohs_bc_optional_info_button_edit = 2131953489;
    public static int ohs_bc_optional_info_caption = 2131953490;
    public static int ohs_bc_optional_info_description = 2131953491;
    public static int ohs_bc_optional_info_description_gp = 2131953492;
    public static int ohs_bc_optional_info_description_pharmacy = 2131953493;
    public static int ohs_bc_optional_info_subtitle_photos = 2131953494;
    public static int ohs_bc_optional_info_title = 2131953495;
    public static int ohs_bc_screen_add_gp_card_title = 2131953496;
    public static int ohs_bc_screen_add_photo_card_title = 2131953497;
    public static int ohs_bc_screen_add_to_calendar_title = 2131953498;
    public static int ohs_bc_screen_button_cancel_appointment = 2131953499;
    public static int ohs_bc_screen_check_permissions_accepted = 2131953500;
    public static int ohs_bc_screen_check_permissions_denied = 2131953501;
    public static int ohs_bc_screen_description = 2131953502;
    public static int ohs_bc_screen_description_eap = 2131953503;
    /**
     * The order is by character code, not by word. The digit 2 sorts before the underscore, so
     * description_eap2 comes before description_eap_number, and the values follow that same order.
     */
    public static int ohs_bc_screen_description_eap2 = 2131953504;
    public static int ohs_bc_screen_description_eap_number = 2131953505;
    public static int ohs_bc_screen_dietitian_add_to_calendar_title = 2131953506;
    public static int ohs_bc_screen_edit_gp_card_title = 2131953507;
    public static int ohs_bc_screen_edit_pharmacy_card_title = 2131953508;
    public static int ohs_bc_screen_edit_photo_card_message = 2131953509;
    public static int ohs_bc_screen_edit_photo_card_title = 2131953510;
    public static int ohs_bc_screen_gp_card_message = 2131953511;
    public static int ohs_bc_screen_mental_health_add_to_calendar_title = 2131953512;
    public static int ohs_bc_screen_online_doctor_add_to_calendar_title = 2131953513;
    public static int ohs_bc_screen_permission_card_message = 2131953514;
    public static int ohs_bc_screen_permission_card_title = 2131953515;
    public static int ohs_bc_screen_pharmacy_card_message = 2131953516;
    public static int ohs_bc_screen_photo_card_message = 2131953517;
    public static int ohs_bc_screen_physio_add_to_calendar_title = 2131953518;
    public static int ohs_bc_screen_speech_add_to_calendar_title = 2131953519;
    public static int ohs_bc_screen_title = 2131953520;
    public static int ohs_bc_toolbar_title = 2131953521;
    /**
     * The names are ordered by the full string, so each prefix block sits where its letters fall.
     * The values simply continue upward, from 2131953521 at the end of ohs_bc_ to 2131953522 here.
     */
    public static int ohs_ca_content_cancel_appointment_dialog = 2131953522;
    public static int ohs_ca_content_cancel_booked_appointment_non_paid = 2131953523;
    public static int ohs_ca_content_cancel_booked_appointment_paid = 2131953524;
    public static int ohs_ca_content_cancel_booking_journey = 2131953525;
    public static int ohs_ca_title_cancel_appointment_dialog = 2131953526;
    public static int ohs_ca_title_cancel_appointment_title = 2131953527;
    public static int ohs_cc_booking_cancellation_reason = 2131953528;
    public static int ohs_cc_title_toolbar_title_cancel_booked_appointment = 2131953529;
    public static int ohs_cc_title_toolbar_title_cancel_booking_journey = 2131953530;
    /**
     * The letter h sorts before i and o, so ohs_chp_ falls between ohs_cc_ and ohs_ci_. Moving a
     * block elsewhere in the file would break the rule that a later name always has the higher
     * value.
     */
    public static int ohs_chp_button_camera = 2131953531;
    public static int ohs_chp_button_microphone = 2131953532;
    public static int ohs_chp_content_check_permissions_both_required = 2131953533;
    public static int ohs_chp_content_check_permissions_camera_required = 2131953534;
    public static int ohs_chp_content_check_permissions_microphone_required = 2131953535;
    public static int ohs_chp_title_check_permissions_accepted = 2131953536;
    public static int ohs_chp_title_check_permissions_both = 2131953537;
    public static int ohs_chp_title_check_permissions_camera_only = 2131953538;
    public static int ohs_chp_title_check_permissions_denied = 2131953539;
    public static int ohs_chp_title_check_permissions_microphone_only = 2131953540;
    public static int ohs_chp_title_toolbar_system_permissions = 2131953541;
    public static int ohs_ci_alert_reason_visit = 2131953542;
    public static int ohs_ci_header_appointment_details = 2131953543;
    public static int ohs_ci_header_patient_medical_info = 2131953544;
    public static int ohs_ci_header_repeat_visit = 2131953545;
    public static int ohs_ci_input_error_reason_visit = 2131953546;
    public static int ohs_ci_input_title_allergies = 2131953547;
    public static int ohs_ci_input_title_conditions = 2131953548;
    public static int ohs_ci_input_title_medications = 2131953549;
    public static int ohs_ci_input_title_reason_visit = 2131953550;
    public static int ohs_ci_title_help_clinician = 2131953551;
    public static int ohs_common_add_gp = 2131953552;
    public static int ohs_common_add_pharmacy = 2131953553;
    public static int ohs_common_benefits_section_can_subtitle = 2131953554;
    public static int ohs_common_benefits_section_cannot_subtitle = 2131953555;
    public static int ohs_common_book_a_consultation = 2131953556;
    public static int ohs_common_button_move_to_waiting_room = 2131953557;
    public static int ohs_common_consultation_section_subtitle = 2131953558;
    public static int ohs_common_content_issues = 2131953559;
    public static int ohs_common_content_issues_learn_more = 2131953560;
    public static int ohs_common_enhance_experience = 2131953561;
    public static int ohs_common_fill_gp_data_for_dependant = 2131953562;
    public static int ohs_common_fill_pharmacy_data_for_dependant = 2131953563;
    public static int ohs_common_gp_details = 2131953564;
    public static int ohs_common_info_required_fields = 2131953565;
    public static int ohs_common_pharmacy_details = 2131953566;
    public static int ohs_common_service_benefits = 2131953567;
    public static int ohs_common_update_gp = 2131953568;
    public static int ohs_common_update_pharmacy = 2131953569;
    public static int ohs_covid_call_button = 2131953570;
    public static int ohs_covid_card_subtitle = 2131953571;
    public static int ohs_covid_card_title = 2131953572;
    public static int ohs_covid_covid_referral_service = 2131953573;
    public static int ohs_covid_covid_referral_service_who_explanation = 2131953574;
    public static int ohs_covid_covid_referral_service_who_should_book = 2131953575;
    public static int ohs_covid_covid_referral_service_who_subtitle = 2131953576;
    public static int ohs_covid_info_booking_times = 2131953577;
    public static int ohs_covid_info_policy_number = 2131953578;
    public static int ohs_covid_terms_conditions_body = 2131953579;
    public static int ohs_covid_terms_conditions_title = 2131953580;
    public static int ohs_covid_title = 2131953581;
    public static int ohs_cp_button_find_out_more = 2131953582;
    public static int ohs_cp_description_complimentary_consultation = 2131953583;
    public static int ohs_cp_description_limited_complimentary_consultation = 2131953584;
    public static int ohs_cp_description_no_consultation_left = 2131953585;
    public static int ohs_cp_description_paid_consultation = 2131953586;
    public static int ohs_cp_description_service_not_suitable_under_age = 2131953587;
    public static int ohs_cp_description_service_not_suitable_under_age_speech = 2131953588;
    public static int ohs_cp_title_book_for_child = 2131953589;
    public static int ohs_cp_title_who_is_for = 2131953590;
    public static int ohs_cr_render_pdf = 2131953591;
    public static int ohs_cr_toolbar_title = 2131953592;
    public static int ohs_dietitian_dashboard_appointment_card_button_edit = 2131953593;
    public static int ohs_dietitian_dashboard_appointment_card_dietitian_will_join_shortly = 2131953594;
    public static int ohs_dietitian_dashboard_appointment_card_to_see = 2131953595;
    public static int ohs_dietitian_dashboard_appointments_empty_text = 2131953596;
    public static int ohs_dietitian_dashboard_appointments_empty_title = 2131953597;
    public static int ohs_dietitian_dashboard_appointments_title = 2131953598;
    public static int ohs_dietitian_dashboard_bottom_sheet_text = 2131953599;
    public static int ohs_dietitian_dashboard_bottom_sheet_title = 2131953600;
    public static int ohs_dietitian_dashboard_card_text = 2131953601;
    public static int ohs_dietitian_dashboard_content_desc_close = 2131953602;
    public static int ohs_dietitian_dashboard_toolbar_title = 2131953603;
    public static int ohs_dn_download_failed_message = 2131953604;
    public static int ohs_dn_download_failed_title = 2131953605;
    /**
     * This name ends in _s, but the field is an int like every other. Nothing in this class knows
     * what text, if any, the id refers to or how that text is filled in.
     */
    public static int ohs_dn_prescription_sent_to_s = 2131953606;
    public static int ohs_dn_screen_title = 2131953607;
    public static int ohs_edit_gp_content_title = 2131953608;
    public static int ohs_el_screen_title = 2131953609;
    public static int ohs_gp_toolbar_title = 2131953610;
    public static int ohs_notification_disabled_dialog_confirm = 2131953611;
    public static int ohs_notification_disabled_dialog_text = 2131953612;
    public static int ohs_notification_disabled_dialog_title = 2131953613;
    public static int ohs_onlinedoctor_dashboard_bottom_sheet_text = 2131953614;
    public static int ohs_onlinedoctor_dashboard_bottom_sheet_title = 2131953615;
    public static int ohs_onlinedoctor_dashboard_card_appointments_avail = 2131953616;
    public static int ohs_onlinedoctor_dashboard_card_button_testing_covid = 2131953617;
    public static int ohs_onlinedoctor_dashboard_card_emergency_text = 2131953618;
    public static int ohs_onlinedoctor_dashboard_toolbar_title = 2131953619;
    public static int ohs_pd_appointments_message = 2131953620;
    public static int ohs_pd_booking_card_details = 2131953621;
    public static int ohs_pd_bottom_sheet_text = 2131953622;
    public static int ohs_pd_bottom_sheet_title = 2131953623;
    public static int ohs_pd_content_permission_dialog_camera = 2131953624;
    public static int ohs_pd_content_permission_dialog_microphone = 2131953625;
    public static int ohs_pd_title_permission_dialog_camera = 2131953626;
    public static int ohs_pd_title_permission_dialog_microphone = 2131953627;
    public static int ohs_pd_toolbar_title = 2131953628;
    public static int ohs_photo_add_photo = 2131953629;
    public static int ohs_photo_camera_message = 2131953630;
    public static int ohs_photo_camera_title = 2131953631;
    public static int ohs_photo_delete_failed_message = 2131953632;
    public static int ohs_photo_delete_failed_title = 2131953633;
    public static int ohs_photo_file_big_message = 2131953634;
    public static int ohs_photo_file_big_title = 2131953635;
    public static int ohs_photo_photo_lib_message = 2131953636;
    public static int ohs_photo_photo_lib_title = 2131953637;
    public static int ohs_photo_screen_title = 2131953638;
    public static int ohs_photo_toolbar_title = 2131953639;
    public static int ohs_photo_upload_failed_message = 2131953640;
    public static int ohs_photo_upload_failed_title = 2131953641;
    public static int ohs_photo_upload_photo = 2131953642;
    /**
     * The underscore sorts before s, so every ohs_photo_ name, ending with ohs_photo_upload_photo
     * at 2131953642, comes before the first ohs_photos_ name at 2131953643.
     */
    public static int ohs_photos_more_info_bottom = 2131953643;
    /**
     * The numbered suffixes pt1 to pt4 happen to receive consecutive values, 2131953644 to
     * 2131953647. That holds only while no other name sorts between them. Adding one there would
     * push the later parts up by one.
     */
    public static int ohs_photos_more_info_pt1 = 2131953644;
    public static int ohs_photos_more_info_pt2 = 2131953645;
    public static int ohs_photos_more_info_pt3 = 2131953646;
    public static int ohs_photos_more_info_pt4 = 2131953647;
    public static int ohs_photos_more_info_subtitle = 2131953648;
    public static int ohs_photos_more_info_toolbar = 2131953649;
    public static int ohs_pi_booking_for_others_content = 2131953650;
    public static int ohs_pi_booking_for_others_content_intro = 2131953651;
    public static int ohs_pi_button_emergency_services = 2131953652;
    public static int ohs_pi_button_alvatia = 2131953653;
    public static int ohs_pi_content_bullet_one_children_under_two = 2131953654;
    public static int ohs_pi_content_bullet_two_children_under_two = 2131953655;
    public static int ohs_pi_content_children_sixteen_seventeen = 2131953656;
    public static int ohs_pi_content_children_two_fifteen = 2131953657;
    public static int ohs_pi_content_children_under_two = 2131953658;
    public static int ohs_pi_content_intro_children_under_two = 2131953659;
    public static int ohs_pi_content_intro_entitled = 2131953660;
    public static int ohs_pi_title_booking_a_consultation = 2131953661;
    public static int ohs_pi_title_booking_for_others = 2131953662;
    public static int ohs_pi_title_children_sixteen_seventeen = 2131953663;
    public static int ohs_pi_title_children_two_fifteen = 2131953664;
    public static int ohs_pi_title_children_under_two = 2131953665;
    public static int ohs_pi_title_members_aged_above_16 = 2131953666;
    public static int ohs_pi_title_toolbar = 2131953667;
    public static int ohs_pv_book_appointment_button = 2131953668;
    public static int ohs_pv_consultation_charge = 2131953669;
    public static int ohs_pv_currency_error_card_validation = 2131953670;
    public static int ohs_pv_currency_requires_error = 2131953671;
    public static int ohs_pv_pay_with_card = 2131953672;
    public static int ohs_pv_title_payment_pre_auth = 2131953673;
    public static int ohs_pv_title_toolbar_title_payment = 2131953674;
    public static int ohs_service_details_cant_help_subtitle = 2131953675;
    public static int ohs_service_details_emergency_details_title = 2131953676;
    public static int ohs_service_details_emergency_subtitle = 2131953677;
    public static int ohs_service_details_medical_cert = 2131953678;
    public static int ohs_service_details_prescriptions_title = 2131953679;
    public static int ohs_service_details_referrals_title = 2131953680;
    public static int ohs_service_details_repeat_prescriptions_copy = 2131953681;
    public static int ohs_service_details_repeat_prescriptions_title = 2131953682;
    public static int ohs_service_details_replacement_gp_copy = 2131953683;
    public static int ohs_service_details_replacement_gp_title = 2131953684;
    public static int ohs_service_details_subtitle = 2131953685;
    public static int ohs_service_details_toolbar_title = 2131953686;
    public static int ohs_service_details_what_we_treat_heading = 2131953687;
    public static int ohs_sh_button_still_here_dialog_hold_appointment = 2131953688;
    public static int ohs_sh_content_still_here_dialog_continue_holding = 2131953689;
    public static int ohs_ta_title_thanks_attending = 2131953690;
    public static int ohs_ta_title_what_happens_now = 2131953691;
    public static int ohs_td_booking_section_content = 2131953692;
    public static int ohs_td_snl_appointment_reminder = 2131953693;
    public static int ohs_td_snl_bottom_sheet_message = 2131953694;
    public static int ohs_td_snl_bottom_sheet_title = 2131953695;
    public static int ohs_td_title_speech_language = 2131953696;
    public static int ohs_td_title_terms_validation_dialog = 2131953697;
    public static int ohs_terms_alert_confirm_parent_or_legal_guardian = 2131953698;
    public static int ohs_terms_alert_read_and_accept_terms = 2131953699;
    public static int ohs_terms_content_health_hero = 2131953700;
    public static int ohs_terms_content_link_privacy_policy = 2131953701;
    public static int ohs_terms_content_link_vhi_privacy_policy = 2131953702;
    public static int ohs_terms_content_terms_data_controller = 2131953703;
    public static int ohs_terms_content_vhi_privacy_policy_description = 2131953704;
    public static int ohs_terms_header_are_you_the_parent_or_legal_guardian = 2131953705;
    public static int ohs_terms_header_legal_guardian_q2 = 2131953706;
    public static int ohs_terms_header_notifications = 2131953707;
    public static int ohs_terms_header_review_the_terms_and_conditions = 2131953708;
    public static int ohs_terms_subheader_terms_and_conditions = 2131953709;
    public static int ohs_terms_switch_text = 2131953710;
    public static int ohs_terms_text_notifications_disabled = 2131953711;
    public static int ohs_terms_text_notifications_enabled = 2131953712;
    public static int ohs_unsuitable_what_can_we_help_description = 2131953713;
    /**
     * The tile1 to tile4 values are 2131953714 to 2131953717, one apart only because of where the
     * names sort. Deriving one tile from another by adding an offset would silently pick the wrong
     * field as soon as a name is inserted between them.
     */
    public static int ohs_unsuitable_what_can_we_help_tile1 = 2131953714;
    public static int ohs_unsuitable_what_can_we_help_tile2 = 2131953715;
    public static int ohs_unsuitable_what_can_we_help_tile3 = 2131953716;
    public static int ohs_unsuitable_what_can_we_help_tile4 = 2131953717;
    public static int ohs_unsuitable_what_cant_we_help_description = 2131953718;
    /**
     * There are six tiles here against four in the block above, with values 2131953719 to
     * 2131953724. The counts differ, so the two lists cannot be paired index by index.
     */
    public static int ohs_unsuitable_what_cant_we_help_tile1 = 2131953719;
    public static int ohs_unsuitable_what_cant_we_help_tile2 = 2131953720;
    public static int ohs_unsuitable_what_cant_we_help_tile3 = 2131953721;
    public static int ohs_unsuitable_what_cant_we_help_tile4 = 2131953722;
    public static int ohs_unsuitable_what_cant_we_help_tile5 = 2131953723;
    public static int ohs_unsuitable_what_cant_we_help_tile6 = 2131953724;
    public static int ohs_uph_screen_title = 2131953725;
    public static int ohs_video_call_button_end_call = 2131953726;
    public static int ohs_video_call_button_rejoin_call = 2131953727;
    public static int ohs_video_call_title_error = 2131953728;
    public static int ohs_video_call_title_your_appointment = 2131953729;
    public static int ohs_wr_button_join_now = 2131953730;
    public static int ohs_wr_clinician_dietitian = 2131953731;
    public static int ohs_wr_clinician_online_doctor = 2131953732;
    public static int ohs_wr_clinician_physio = 2131953733;
    public static int ohs_wr_clinician_therapist = 2131953734;
    public static int ohs_wr_content_quiet_place = 2131953735;
    public static int ohs_wr_disclaimer_clinician_late = 2131953736;
    public static int ohs_wr_title_clinician_ready = 2131953737;
    public static int ohs_wr_title_please_wait = 2131953738;
    public static int ohs_wr_toolbar_title = 2131953739;
    /**
     * ok follows the last ohs_ name because k sorts after h, and online_ follows ok because n
     * sorts after k. Its value, 2131953740, is one above ohs_wr_toolbar_title at 2131953739.
     */
    public static int ok = 2131953740;
    /**
     * The online_payment_ names keep the same rule. Their values climb by one per line up to
     * 2131953778, the highest in the class, and names like pay_now and pay_with_card are placed by
     * their letters rather than by where they appear on screen.
     */
    public static int online_payment_amount_due = 2131953741;
    public static int online_payment_amount_due_label = 2131953742;
    public static int online_payment_amount_owed = 2131953743;
    public static int online_payment_authentication_error_message = 2131953744;
    public static int online_payment_authentication_error_title = 2131953745;
    public static int online_payment_cancel_button_label = 2131953746;
    public static int online_payment_card_details_disclaimer = 2131953747;
    public static int online_payment_card_name = 2131953748;
    public static int online_payment_card_number = 2131953749;
    public static int online_payment_challenge_error_title = 2131953750;
    public static int online_payment_confirmation_amount_paid = 2131953751;
    public static int online_payment_confirmation_paid = 2131953752;
    public static int online_payment_confirmation_paid_on = 2131953753;
    public static int online_payment_confirmation_paid_with = 2131953754;
    public static int online_payment_confirmation_payment_reference = 2131953755;
    public static int online_payment_confirmation_payment_summary = 2131953756;
    public static int online_payment_confirmation_thank_you = 2131953757;
    public static int online_payment_confirmation_title = 2131953758;
    public static int online_payment_confirmation_to_email = 2131953759;
    public static int online_payment_confirmation_to_post = 2131953760;
    public static int online_payment_confirmation_what_to_expect = 2131953761;
    public static int online_payment_cvv_number = 2131953762;
    public static int online_payment_detail_announcement_banner = 2131953763;
    /**
     * The numbered copy_text_3 to copy_text_5 entries start at 3. No copy_text_1 or copy_text_2
     * field exists in this class, so a loop built from the suffix must not begin at 1.
     */
    public static int online_payment_detail_copy_text_3 = 2131953764;
    public static int online_payment_detail_copy_text_4 = 2131953765;
    public static int online_payment_detail_copy_text_5 = 2131953766;
    public static int online_payment_detail_disclaimer = 2131953767;
    public static int online_payment_detail_to_view_your_bills = 2131953768;
    public static int online_payment_due_label = 2131953769;
    public static int online_payment_enter_card_details_label = 2131953770;
    public static int online_payment_error_title = 2131953771;
    public static int online_payment_expiry_date = 2131953772;
    public static int online_payment_network_error_message = 2131953773;
    public static int online_payment_network_error_title = 2131953774;
    public static int online_payment_pay_now = 2131953775;
    public static int online_payment_pay_with_card = 2131953776;
    public static int online_payment_pay_with_card_label = 2131953777;
    /**
     * This is the last and largest value. A field added after it must go above 2131953778 to keep
     * every value distinct.
     */
    public static int online_payment_payment_due_title = 2131953778;
}
