/*
 * Declares a table of named int IDs: an abstract class whose only members are public static int
 * fields. Each field is set by its initializer when the class is initialized, and other code reads
 * it by name. There are no methods, so no call order applies. The shared state is the fields
 * themselves: any code can read them, and because none is final, any code can also overwrite them.
 * Every value has the same upper sixteen bits, 0x7f0a. The values rise strictly from the first
 * field to the last, so no two fields hold the same number.
 */
package app.resources2;

/**
 * Being abstract, the class can't be created with new, though a subclass could be. Every member is
 * static, so nothing needs an instance; ResourceIds.name reaches a value directly. The fields lack
 * final, so they are not constant expressions. The compiler reads them at run time instead of
 * inlining their numbers into callers, and they can't serve as case labels in a switch. Code that
 * branches on an ID has to use if/else chains or a lookup structure instead.
 */
public abstract class ResourceIds {
	/**
	 * This is the smallest value in the class and the only name that starts with an upper-case
	 * letter. In ASCII order, upper-case letters sort before lower-case ones, so this name heads a
	 * list that is otherwise mostly sorted by name. The same name appears as the target part of
	 * the next field and as the source part of the four action_ fields after it.
	 */
	public static int StoreDataBottomSheetDialogFragment = 0x7f0a000c;
	/**
	 * The value jumps from 0x7f0a000c above to 0x7f0a0037 here, and gaps like this recur down the
	 * file, for example 0x7f0a005c to 0x7f0a0064. Code must not derive one ID from another by
	 * adding or subtracting. It also must not loop over a numeric range expecting each step to
	 * land on a field.
	 */
	public static int action_ChatHome_to_StoreDataBottomSheetDialogFragment = 0x7f0a0037;
	public static int action_StoreDataBottomSheetDialogFragment_to_agents_offline = 0x7f0a0038;
	public static int action_StoreDataBottomSheetDialogFragment_to_all_agents_busy = 0x7f0a0039;
	public static int action_StoreDataBottomSheetDialogFragment_to_chat_offline = 0x7f0a003a;
	public static int action_StoreDataBottomSheetDialogFragment_to_connecting_screen = 0x7f0a003b;
	public static int action_add_you_number_to_login = 0x7f0a003c;
	/**
	 * Read by their parts around "_to_", the add_your_id_ names form a chain: scan_permissions
	 * leads to scan_barcode or enter, scan_barcode leads to enter, enter leads to loading, and
	 * loading leads to home. Each hop is its own field with its own value, so code that walks this
	 * sequence uses a different ID at every step.
	 */
	public static int action_add_your_id_enter_to_add_your_id_loading = 0x7f0a003d;
	public static int action_add_your_id_enter_to_share_my_details = 0x7f0a003e;
	public static int action_add_your_id_loading_to_home = 0x7f0a003f;
	public static int action_add_your_id_scan_barcode_to_add_your_id_enter = 0x7f0a0040;
	public static int action_add_your_id_scan_barcode_to_recover_id = 0x7f0a0041;
	public static int action_add_your_id_scan_permissions_to_add_your_id_enter = 0x7f0a0042;
	public static int action_add_your_id_scan_permissions_to_add_your_id_scan_barcode = 0x7f0a0043;
	public static int action_add_your_id_scan_permissions_to_recover_id = 0x7f0a0044;
	/**
	 * The action_app_dashboard_ fields share one source part, but the part after "_to_" is not
	 * always the name of another field in this class. For example, am_i_covered, cover_check and
	 * symptom_checker match no field here, while settings and extras_list do. Code that resolves a
	 * target field from the name has to handle the no-match case.
	 */
	public static int action_app_dashboard_to_am_i_covered = 0x7f0a0045;
	public static int action_app_dashboard_to_claims_triage = 0x7f0a0046;
	public static int action_app_dashboard_to_community_wellness = 0x7f0a0047;
	public static int action_app_dashboard_to_cover_check = 0x7f0a0048;
	public static int action_app_dashboard_to_dermatology = 0x7f0a0049;
	public static int action_app_dashboard_to_extras_list = 0x7f0a004a;
	public static int action_app_dashboard_to_important_message = 0x7f0a004b;
	/**
	 * Several source groups end in _to_maintenance_dialog, among them app_dashboard,
	 * chat_dashboard, claims_triage, claims_view and policy_detail, and each has its own value. To
	 * test whether an ID leads to maintenance_dialog, code has to check a set of these values, or
	 * the target part of the name; comparing against a single value is not enough.
	 */
	public static int action_app_dashboard_to_maintenance_dialog = 0x7f0a004c;
	public static int action_app_dashboard_to_medical_triage = 0x7f0a004d;
	public static int action_app_dashboard_to_midwife_support_service = 0x7f0a004e;
	public static int action_app_dashboard_to_alvatia = 0x7f0a004f;
	public static int action_app_dashboard_to_ohs_loading = 0x7f0a0050;
	public static int action_app_dashboard_to_online_payments = 0x7f0a0051;
	public static int action_app_dashboard_to_paediatrician = 0x7f0a0052;
	public static int action_app_dashboard_to_meldavex = 0x7f0a0053;
	public static int action_app_dashboard_to_policy_triage = 0x7f0a0054;
	public static int action_app_dashboard_to_positive_mind = 0x7f0a0055;
	public static int action_app_dashboard_to_screening = 0x7f0a0056;
	public static int action_app_dashboard_to_settings = 0x7f0a0057;
	public static int action_app_dashboard_to_snap_send_home_view = 0x7f0a0058;
	public static int action_app_dashboard_to_swiftcare = 0x7f0a0059;
	public static int action_app_dashboard_to_symptom_checker = 0x7f0a005a;
	public static int action_app_dashboard_to_wellness_triage = 0x7f0a005b;
	public static int action_app_dashboard_to_womens_health = 0x7f0a005c;
	/**
	 * chat_dashboard appears here as a source part. It is also the field chat_dashboard at
	 * 0x7f0a0258, and several chat_ names below use it as their target. So one screen name links
	 * to IDs in both directions, and each direction has its own number.
	 */
	public static int action_chat_dashboard_to_chat_history_details = 0x7f0a0064;
	public static int action_chat_dashboard_to_chat_history_listing = 0x7f0a0065;
	public static int action_chat_dashboard_to_cover_check = 0x7f0a0066;
	public static int action_chat_dashboard_to_maintenance_dialog = 0x7f0a0067;
	/**
	 * Read by name, the chat feedback fields chain exit_dialog to feedback_question, then
	 * feedback_rating, then thank_you, then back to chat_dashboard. feedback_question can also
	 * skip straight to thank_you through its own field, so code on that screen picks between two
	 * IDs depending on the branch it takes.
	 */
	public static int action_chat_exit_dialog_to_chat_dashboard = 0x7f0a0068;
	public static int action_chat_exit_dialog_to_chat_feedback_question = 0x7f0a0069;
	public static int action_chat_feedback_question_to_chat_dashboard = 0x7f0a006a;
	public static int action_chat_feedback_question_to_chat_feedback_rating = 0x7f0a006b;
	public static int action_chat_feedback_question_to_chat_thank_you = 0x7f0a006c;
	public static int action_chat_feedback_rating_to_chat_thank_you = 0x7f0a006d;
	public static int action_chat_history_listing_to_chat_history_details = 0x7f0a006e;
	public static int action_chat_room_to_chat_dashboard = 0x7f0a006f;
	public static int action_chat_room_to_feedback_question = 0x7f0a0070;
	public static int action_chat_thank_you_to_chat_dashboard = 0x7f0a0071;
	public static int action_chat_timeout_to_chat_exit_dialog = 0x7f0a0072;
	public static int action_chat_timeout_to_connecting_view = 0x7f0a0073;
	public static int action_claims_team_to_cover_check = 0x7f0a0074;
	public static int action_claims_triage_to_claims_view = 0x7f0a0075;
	public static int action_claims_triage_to_cover_check = 0x7f0a0076;
	public static int action_claims_triage_to_dental_claim = 0x7f0a0077;
	public static int action_claims_triage_to_internationl_claim = 0x7f0a0078;
	public static int action_claims_triage_to_maintenance_dialog = 0x7f0a0079;
	public static int action_claims_triage_to_multitrip_claim = 0x7f0a007a;
	public static int action_claims_triage_to_snap_send_home_view = 0x7f0a007b;
	public static int action_claims_view_to_chat_dashboard = 0x7f0a007c;
	public static int action_claims_view_to_claims_support = 0x7f0a007d;
	public static int action_claims_view_to_contact_siu = 0x7f0a007e;
	public static int action_claims_view_to_maintenance_dialog = 0x7f0a007f;
	public static int action_clinic_detail_to_error_dialog = 0x7f0a0080;
	public static int action_clinic_detail_to_galsarex_clinic_list_view = 0x7f0a0081;
	public static int action_connecting_view_to_chat_dashboard = 0x7f0a0083;
	public static int action_connecting_view_to_chat_offline = 0x7f0a0084;
	public static int action_connecting_view_to_chat_room = 0x7f0a0085;
	/**
	 * The source part here is contact_professional, while the matching-looking field below is
	 * named contact_a_professional, at 0x7f0a0287. An exact string lookup from this source part
	 * therefore finds no field. The other six contact_professional names below behave the same
	 * way.
	 */
	public static int action_contact_professional_to_dermatology_dashboard = 0x7f0a0086;
	public static int action_contact_professional_to_maintenance = 0x7f0a0087;
	public static int action_contact_professional_to_midwife_loading = 0x7f0a0088;
	public static int action_contact_professional_to_alvatia = 0x7f0a0089;
	public static int action_contact_professional_to_positive_mind_loading = 0x7f0a008a;
	public static int action_contact_professional_to_womens_health = 0x7f0a008b;
	public static int action_contact_professional_to_world_assistance = 0x7f0a008c;
	public static int action_doctor_notes_view_to_consultation_report = 0x7f0a0090;
	public static int action_doctor_notes_view_to_ohs_notes_download_failed = 0x7f0a0091;
	public static int action_earn_rewards_to_redirecting_dialog = 0x7f0a0092;
	public static int action_earn_rewards_unlinked_to_add_your_id_scan_barcode = 0x7f0a0093;
	public static int action_earn_rewards_unlinked_to_add_your_id_scan_permissions = 0x7f0a0094;
	/**
	 * enter_pin and two_factor_authorization point to each other through two separate fields:
	 * action_enter_pin_to_two_factor_authorization is 0x7f0a0097, and
	 * action_two_factor_authorization_to_enter_pin is 0x7f0a01a0. Going there and back therefore
	 * uses two distinct IDs, not one ID reused.
	 */
	public static int action_enter_pin_to_is_this_your_number = 0x7f0a0095;
	public static int action_enter_pin_to_login = 0x7f0a0096;
	public static int action_enter_pin_to_two_factor_authorization = 0x7f0a0097;
	public static int action_enter_pin_to_two_factor_deregistration = 0x7f0a0098;
	public static int action_extras_detail_to_midwife_loading = 0x7f0a0099;
	public static int action_extras_detail_to_ohs_loading = 0x7f0a009a;
	public static int action_extras_detail_to_positive_mind_loading = 0x7f0a009b;
	public static int action_extras_detail_to_swiftcare_loading = 0x7f0a009c;
	public static int action_extras_list_to_extras_detail = 0x7f0a009d;
	/**
	 * Unlike most action_ names, this one has no "_to_" part, as does
	 * action_global_meldavex_loading below it. Code that splits names on "_to_" to find a source
	 * and a target would get no target from these two.
	 */
	public static int action_global_my_team = 0x7f0a009e;
	public static int action_global_meldavex_loading = 0x7f0a009f;
	public static int action_health_centre_to_health_screening = 0x7f0a00a0;
	public static int action_health_centre_to_maintenance = 0x7f0a00a1;
	public static int action_health_centre_to_galsarex_loading = 0x7f0a00a2;
	public static int action_health_centre_to_swiftcare_loading = 0x7f0a00a3;
	public static int action_health_centre_to_womens_health_dashboard = 0x7f0a00a4;
	public static int action_here_is_yopur_voucher_to_meldavex_loading = 0x7f0a00a5;
	public static int action_home_to_claim_bottom_sheet = 0x7f0a00a6;
	public static int action_home_to_history = 0x7f0a00a7;
	public static int action_home_to_information = 0x7f0a00a8;
	public static int action_home_to_nominate_hero_graph = 0x7f0a00a9;
	public static int action_home_to_redeem_voucher = 0x7f0a00aa;
	public static int action_home_to_reward_details = 0x7f0a00ab;
	public static int action_home_to_why_arnt_my_runs_updating = 0x7f0a00ac;
	/**
	 * The targets of the action_important_message_ fields largely repeat those of
	 * action_app_dashboard_, such as alvatia, meldavex, ohs_loading, screening, swiftcare and
	 * womens_health, yet each pair has its own value. For alvatia, the two values are 0x7f0a004f
	 * and 0x7f0a00b4. A lookup keyed only on the target part would find two IDs and needs the
	 * source part to choose between them.
	 */
	public static int action_important_message_to_am_i_covered = 0x7f0a00ae;
	public static int action_important_message_to_dashboard = 0x7f0a00af;
	public static int action_important_message_to_eap_coaching = 0x7f0a00b0;
	public static int action_important_message_to_eap_legal_financial = 0x7f0a00b1;
	public static int action_important_message_to_maintenance_dialog = 0x7f0a00b2;
	public static int action_important_message_to_midwife_support_service = 0x7f0a00b3;
	public static int action_important_message_to_alvatia = 0x7f0a00b4;
	public static int action_important_message_to_ohs_loading = 0x7f0a00b5;
	public static int action_important_message_to_paediatrician = 0x7f0a00b6;
	public static int action_important_message_to_meldavex = 0x7f0a00b7;
	public static int action_important_message_to_positive_mind_program = 0x7f0a00b8;
	public static int action_important_message_to_screening = 0x7f0a00b9;
	public static int action_important_message_to_snap_send_home_view = 0x7f0a00ba;
	public static int action_important_message_to_swiftcare = 0x7f0a00bb;
	public static int action_important_message_to_symptom_checker = 0x7f0a00bc;
	public static int action_important_message_to_womens_health = 0x7f0a00bd;
	public static int action_information_to_earn_rewards_linked = 0x7f0a00be;
	public static int action_information_to_support = 0x7f0a00bf;
	public static int action_information_to_terms = 0x7f0a00c0;
	public static int action_information_to_what_is_meldavex_linked = 0x7f0a00c1;
	public static int action_information_to_why_arnt_my_runs_updating = 0x7f0a00c2;
	public static int action_is_this_your_number_to_add_your_number = 0x7f0a00c3;
	public static int action_is_this_your_number_to_login_screen = 0x7f0a00c4;
	public static int action_is_this_your_number_to_one_time_password = 0x7f0a00c5;
	public static int action_is_this_your_number_to_two_factor_failures = 0x7f0a00c6;
	public static int action_join_to_add_your_id_scan_barcode = 0x7f0a00c7;
	public static int action_join_to_add_your_id_scan_permissions = 0x7f0a00c8;
	/**
	 * This name contains "_to_" twice, so String.split("_to_") returns three pieces: action_join,
	 * meldavex and earn_rewards. Code that takes the second piece as the target gets meldavex, not
	 * earn_rewards. The three names below split the same way.
	 */
	public static int action_join_to_meldavex_to_earn_rewards = 0x7f0a00c9;
	public static int action_join_to_meldavex_to_register = 0x7f0a00ca;
	public static int action_join_to_meldavex_to_terms = 0x7f0a00cb;
	public static int action_join_to_meldavex_to_what_is_meldavex = 0x7f0a00cc;
	/**
	 * Each target part in the action_launch_ group, namely enter_pin, launch_error, maintenance,
	 * no_internet and start, is also the full name of a field in this class. For this group, a
	 * name-based lookup of the target finds a field for all five.
	 */
	public static int action_launch_to_enter_pin = 0x7f0a00cd;
	public static int action_launch_to_launch_error = 0x7f0a00ce;
	public static int action_launch_to_maintenance = 0x7f0a00cf;
	public static int action_launch_to_no_internet = 0x7f0a00d0;
	public static int action_launch_to_start = 0x7f0a00d1;
	public static int action_loading_to_home = 0x7f0a00d2;
	public static int action_loading_to_new_to_meldavex = 0x7f0a00d3;
	public static int action_login_to_future_dated_policy = 0x7f0a00d4;
	public static int action_login_to_is_this_your_number = 0x7f0a00d5;
	public static int action_maintenence_to_emergency_contacts = 0x7f0a00d6;
	public static int action_medical_triage_to_contact_professional = 0x7f0a00d7;
	public static int action_medical_triage_to_health_centre = 0x7f0a00d8;
	public static int action_medical_triage_to_maintenance = 0x7f0a00d9;
	public static int action_medical_triage_to_online_services = 0x7f0a00da;
	public static int action_medical_triage_to_symptom_checker = 0x7f0a00db;
	public static int action_midwife_details_to_midwife_terms_details = 0x7f0a00de;
	public static int action_midwife_details_to_review_midwife_terms = 0x7f0a00df;
	public static int action_midwife_loading_to_midwife_details = 0x7f0a00e0;
	public static int action_midwife_registration_to_midwife_details = 0x7f0a00e1;
	public static int action_midwife_registration_to_midwife_thankyou = 0x7f0a00e2;
	public static int action_midwife_terms_to_midwife_registration = 0x7f0a00e3;
	public static int action_midwife_terms_to_midwife_terms_details = 0x7f0a00e4;
	public static int action_midwife_terms_to_termsvalidation_dialog = 0x7f0a00e5;
	public static int action_midwife_thankyou_to_midwife_details = 0x7f0a00e6;
	/**
	 * This block holds twenty-one action_my_team_ fields, the largest group sharing one source
	 * part. Their values run without a break from 0x7f0a00ea to 0x7f0a00fe. my_team is also the
	 * target of action_global_my_team above and the field my_team at 0x7f0a0419.
	 */
	public static int action_my_team_to_chat_dashboard = 0x7f0a00ea;
	public static int action_my_team_to_claims_team = 0x7f0a00eb;
	public static int action_my_team_to_claims_view = 0x7f0a00ec;
	public static int action_my_team_to_cover_check = 0x7f0a00ed;
	public static int action_my_team_to_dermatology_dashboard = 0x7f0a00ee;
	public static int action_my_team_to_eap_coaching = 0x7f0a00ef;
	public static int action_my_team_to_eap_legal_financial = 0x7f0a00f0;
	public static int action_my_team_to_error_dialog = 0x7f0a00f1;
	public static int action_my_team_to_health_screening = 0x7f0a00f2;
	/**
	 * Here the target part is the camelCase maintenanceDialogView, not the maintenance_dialog used
	 * by other groups. A case-sensitive comparison of target parts against "maintenance_dialog"
	 * does not match this field, and no field in this class has this name.
	 */
	public static int action_my_team_to_maintenanceDialogView = 0x7f0a00f3;
	public static int action_my_team_to_midwife_loading = 0x7f0a00f4;
	public static int action_my_team_to_multidialer = 0x7f0a00f5;
	public static int action_my_team_to_alvatia = 0x7f0a00f6;
	public static int action_my_team_to_ohs_loading = 0x7f0a00f7;
	public static int action_my_team_to_ohs_od_covid_consultation = 0x7f0a00f8;
	public static int action_my_team_to_galsarex_loading_view = 0x7f0a00f9;
	public static int action_my_team_to_policy_team = 0x7f0a00fa;
	public static int action_my_team_to_swiftcare_loading = 0x7f0a00fb;
	public static int action_my_team_to_symptom_checker = 0x7f0a00fc;
	public static int action_my_team_to_womens_health_dashboard = 0x7f0a00fd;
	public static int action_my_team_to_world_assistance = 0x7f0a00fe;
	public static int action_no_internet_to_placeholder = 0x7f0a00ff;
	public static int action_ohs_appointment_history_to_ohs_terms_conditions = 0x7f0a0100;
	public static int action_ohs_book_check_in_to_ohs_cancel_booking_journey = 0x7f0a0101;
	public static int action_ohs_book_check_in_to_ohs_contact_info = 0x7f0a0102;
	public static int action_ohs_book_check_in_to_ohs_still_here = 0x7f0a0103;
	public static int action_ohs_book_choose_patient_to_eap_procedure_info = 0x7f0a0104;
	public static int action_ohs_book_choose_patient_to_ohs_book_choose_time = 0x7f0a0105;
	public static int action_ohs_book_choose_patient_to_ohs_learn_more = 0x7f0a0106;
	public static int action_ohs_book_choose_time_to_ohs_book_terms = 0x7f0a0107;
	public static int action_ohs_book_choose_time_to_ohs_cancel_booking_journey = 0x7f0a0108;
	public static int action_ohs_book_confirm_optional_info_to_image_picker = 0x7f0a0109;
	public static int action_ohs_book_confirm_optional_info_to_od_book_confirm = 0x7f0a010a;
	public static int action_ohs_book_confirm_optional_info_to_ohs_add_doctor = 0x7f0a010b;
	public static int action_ohs_book_confirm_optional_info_to_ohs_add_pharmacy = 0x7f0a010c;
	public static int action_ohs_book_confirm_optional_info_to_ohs_book_confirm = 0x7f0a010d;
	public static int action_ohs_book_confirm_optional_info_to_ohs_book_update_doctor = 0x7f0a010e;
	public static int action_ohs_book_confirm_optional_info_to_ohs_book_update_pharmacy = 0x7f0a010f;
	/**
	 * "_to_" appears twice in this name, so splitting on it gives action_ohs_book_confirm,
	 * optional_info and photos_more_info. Taking the second piece as the target would give
	 * optional_info.
	 */
	public static int action_ohs_book_confirm_to_optional_info_to_photos_more_info = 0x7f0a0110;
	public static int action_ohs_book_confirmation_to_ohs_add_doctor = 0x7f0a0111;
	public static int action_ohs_book_confirmation_to_ohs_add_pharmacy = 0x7f0a0112;
	public static int action_ohs_book_confirmation_to_ohs_book_update_doctor = 0x7f0a0113;
	public static int action_ohs_book_confirmation_to_ohs_book_update_pharmacy = 0x7f0a0114;
	public static int action_ohs_book_confirmation_to_ohs_cancel_booked_appointment = 0x7f0a0115;
	public static int action_ohs_book_confirmation_to_ohs_permissions = 0x7f0a0116;
	public static int action_ohs_book_confirmation_to_ohs_permissions_view = 0x7f0a0117;
	public static int action_ohs_book_confirmation_to_ohs_photos_view = 0x7f0a0118;
	public static int action_ohs_book_contact_info_to_ohs_book_confirm = 0x7f0a0119;
	public static int action_ohs_book_contact_info_to_ohs_optional_info = 0x7f0a011a;
	public static int action_ohs_book_terms_to_ohs_book_check_in = 0x7f0a011b;
	public static int action_ohs_book_terms_to_ohs_book_child = 0x7f0a011c;
	public static int action_ohs_book_terms_to_ohs_cancel_booking_journey = 0x7f0a011d;
	public static int action_ohs_book_terms_to_ohs_still_here = 0x7f0a011e;
	public static int action_ohs_book_terms_to_ohs_terms_conditions = 0x7f0a011f;
	/**
	 * The name contains "_to_to_". String.split("_to_") matches left to right without overlap, so
	 * it yields action_ohs_book_terms and to_ohs_contact_info. The target piece therefore keeps a
	 * leading "to_" and does not equal the field name ohs_contact_info.
	 */
	public static int action_ohs_book_terms_to_to_ohs_contact_info = 0x7f0a0120;
	public static int action_ohs_booking_child_to_ohs_cancel_booking_journey = 0x7f0a0121;
	public static int action_ohs_cancel_booked_appointment_to_loading = 0x7f0a0122;
	public static int action_ohs_cancel_booking_journey_to_loading = 0x7f0a0123;
	public static int action_ohs_contact_info_to_ohs_add_address_view = 0x7f0a0124;
	public static int action_ohs_contact_info_to_ohs_add_location_view = 0x7f0a0125;
	public static int action_ohs_contact_info_to_ohs_cancel_booking_journey = 0x7f0a0126;
	public static int action_ohs_contact_info_to_ohs_edit_address_view = 0x7f0a0127;
	public static int action_ohs_contact_info_to_ohs_edit_location_view = 0x7f0a0128;
	public static int action_ohs_contact_info_to_ohs_payment = 0x7f0a0129;
	public static int action_ohs_contact_info_to_ohs_still_here = 0x7f0a012a;
	/**
	 * The source part ohs_dashboard_bottom_sheet is the name of a field here, at 0x7f0a044e. The
	 * target part waiting_room is not; the field is named ohs_waiting_room. The ohs_dashboard and
	 * ohs_permissions groups point to the same-sounding target with and without the ohs_ prefix,
	 * so target names can't be compared as written.
	 */
	public static int action_ohs_dashboard_bottom_sheet_to_waiting_room = 0x7f0a012b;
	public static int action_ohs_dashboard_to_eap_brief_therapy = 0x7f0a012c;
	public static int action_ohs_dashboard_to_od_service_details = 0x7f0a012d;
	public static int action_ohs_dashboard_to_ohs_add_doctor = 0x7f0a012e;
	public static int action_ohs_dashboard_to_ohs_add_pharmacy = 0x7f0a012f;
	public static int action_ohs_dashboard_to_ohs_appointment_history = 0x7f0a0130;
	public static int action_ohs_dashboard_to_ohs_book_confirmation = 0x7f0a0131;
	public static int action_ohs_dashboard_to_ohs_book_update_doctor = 0x7f0a0132;
	public static int action_ohs_dashboard_to_ohs_book_update_pharmacy = 0x7f0a0133;
	public static int action_ohs_dashboard_to_ohs_cancel_booked_appointment = 0x7f0a0134;
	public static int action_ohs_dashboard_to_ohs_choose_patient = 0x7f0a0135;
	public static int action_ohs_dashboard_to_ohs_od_covid_consultation = 0x7f0a0136;
	public static int action_ohs_dashboard_to_ohs_unsuitable_conditions = 0x7f0a0137;
	public static int action_ohs_dashboard_to_ohs_upcoming_apt_bottom_sheet = 0x7f0a0138;
	public static int action_ohs_dashboard_to_ohs_waiting_room = 0x7f0a0139;
	public static int action_ohs_history_to_ohs_appointment_history_notes = 0x7f0a013a;
	public static int action_ohs_learn_more_to_alvatia = 0x7f0a013b;
	public static int action_ohs_loading_to_booking_confirmation = 0x7f0a013c;
	public static int action_ohs_loading_to_ohs_appointment_history = 0x7f0a013d;
	public static int action_ohs_loading_to_ohs_appointment_history_notes = 0x7f0a013e;
	public static int action_ohs_loading_to_ohs_dashboard = 0x7f0a013f;
	public static int action_ohs_loading_to_ohs_waiting_room = 0x7f0a0140;
	public static int action_ohs_od_history_to_ohs_learn_more = 0x7f0a0141;
	/**
	 * This is the longest name in the class, and its source part starts with ohs_ohs_. The next
	 * field differs only by the _carousel_card part of its name and holds the next value,
	 * 0x7f0a0143. A prefix test on the shorter source part,
	 * ohs_ohs_cancel_booked_appointment_loading, matches both fields.
	 */
	public static int action_ohs_ohs_cancel_booked_appointment_loading_carousel_card_to_ohs_dashboard = 0x7f0a0142;
	public static int action_ohs_ohs_cancel_booked_appointment_loading_to_ohs_dashboard = 0x7f0a0143;
	public static int action_ohs_payment_to_ohs_cancel_booking_journey = 0x7f0a0144;
	public static int action_ohs_payment_to_ohs_still_here = 0x7f0a0145;
	public static int action_ohs_permissions_to_waiting_room = 0x7f0a0146;
	public static int action_ohs_photos_view_to_image_picker = 0x7f0a0147;
	public static int action_ohs_photos_view_to_photos_more_info_view = 0x7f0a0148;
	public static int action_ohs_unsuitable_conditions_to_ohs_choose_patient = 0x7f0a0149;
	public static int action_ohs_unsuitable_conditions_to_ohs_service_details = 0x7f0a014a;
	public static int action_ohs_video_consultation_to_ohs_thanks_for_attending = 0x7f0a014b;
	public static int action_ohs_waiting_room_to_ohs_permissions = 0x7f0a014c;
	public static int action_ohs_waiting_room_to_ohs_video_consultation = 0x7f0a014d;
	public static int action_one_time_password_to_add_your_number = 0x7f0a014e;
	public static int action_one_time_password_to_register_pin = 0x7f0a014f;
	public static int action_one_time_password_to_two_factor_deregistration = 0x7f0a0150;
	public static int action_one_time_password_to_two_factor_failure = 0x7f0a0151;
	public static int action_online_services_to_ohs_loading = 0x7f0a0152;
	public static int action_online_services_triage_to_maintenance_dialog = 0x7f0a0153;
	/**
	 * The action_galsarex_ fields sit between action_online_ and action_policy_ instead of at
	 * their alphabetical place. Their values continue the rising run, 0x7f0a0153 just above and
	 * 0x7f0a0154 here, so position in the file follows value, not name.
	 */
	public static int action_galsarex_clinic_listing_to_galsarex_clinic_detail_view = 0x7f0a0154;
	public static int action_galsarex_loading_to_galsarex_clinic_detail_view = 0x7f0a0155;
	public static int action_galsarex_loading_to_galsarex_clinic_listing_view = 0x7f0a0156;
	public static int action_policy_detail_to_chat_dashboard = 0x7f0a0157;
	public static int action_policy_detail_to_cover_check_step_1 = 0x7f0a0158;
	public static int action_policy_detail_to_dental_claim = 0x7f0a0159;
	public static int action_policy_detail_to_error_dialog = 0x7f0a015a;
	public static int action_policy_detail_to_international_claim = 0x7f0a015b;
	public static int action_policy_detail_to_maintenance_dialog = 0x7f0a015c;
	public static int action_policy_detail_to_multitrip_claim = 0x7f0a015d;
	public static int action_policy_detail_to_policy_benefits = 0x7f0a015e;
	public static int action_policy_detail_to_snap_send = 0x7f0a015f;
	public static int action_policy_team_to_policy_support = 0x7f0a0160;
	public static int action_policy_triage_to_cover_check_step_1 = 0x7f0a0161;
	public static int action_policy_triage_to_maintenance_dialog = 0x7f0a0162;
	public static int action_policy_triage_to_online_payments = 0x7f0a0163;
	public static int action_policy_triage_to_policy_details = 0x7f0a0164;
	public static int action_policy_triage_to_policy_team = 0x7f0a0165;
	/**
	 * positive_mind_loading has two outgoing fields, one to the registered dashboard and one to
	 * the unregistered dashboard. Code on that screen chooses one of the two IDs per branch, and
	 * each dashboard name is itself a field further down.
	 */
	public static int action_positive_mind_loading_to_positive_mind_registered_dashboard = 0x7f0a0166;
	public static int action_positive_mind_loading_to_positive_mind_unregistered_dashboard = 0x7f0a0167;
	public static int action_positive_mind_registered_dashboard_to_positive_mind_terms_condition = 0x7f0a0168;
	public static int action_positive_mind_review_terms_to_positive_mind_registration = 0x7f0a0169;
	public static int action_positive_mind_review_terms_to_positive_mind_terms_condition = 0x7f0a016a;
	public static int action_positive_mind_unregistered_dashboard_to_positive_mind_review_terms = 0x7f0a016b;
	public static int action_receipt_form_view_to_full_screen_image_view = 0x7f0a016c;
	public static int action_receipt_list_to_bank_details = 0x7f0a016d;
	public static int action_receipt_list_to_image_picker = 0x7f0a016e;
	public static int action_receipt_list_to_receipt_form = 0x7f0a016f;
	public static int action_receipt_list_to_ss_dashboard = 0x7f0a0170;
	public static int action_recover_id_to_redirecting_dialog = 0x7f0a0171;
	public static int action_redeem_voucher_loading_to_here_is_voucher = 0x7f0a0172;
	public static int action_redeem_voucher_to_redeem_voucher_loading = 0x7f0a0173;
	public static int action_register_pin_to_two_factor_registration = 0x7f0a0174;
	public static int action_register_to_add_your_id_scan_barcode = 0x7f0a0175;
	public static int action_register_to_add_your_id_scan_permissions = 0x7f0a0176;
	public static int action_register_to_redirecting_dialog = 0x7f0a0177;
	public static int action_reward_details_to_redeem_voucher = 0x7f0a0178;
	public static int action_settings_to_dark_mode_preference = 0x7f0a017a;
	public static int action_settings_to_measurement_preferences = 0x7f0a017b;
	public static int action_settings_to_notification_settings = 0x7f0a017c;
	public static int action_settings_to_optional_consents = 0x7f0a017d;
	public static int action_snap_and_send_how_to_claim_to_maintenance_dialog = 0x7f0a017e;
	public static int action_snap_and_send_how_to_snap_send_receipt_list = 0x7f0a017f;
	public static int action_snap_send_bank_account_to_snap_send_submission = 0x7f0a0180;
	public static int action_snap_send_claim_details_to_full_screen_receipt = 0x7f0a0181;
	/**
	 * This action_ name also has no "_to_" part, and neither do action_two_factor_deregistration
	 * and action_wellnesstriage_back below. Splitting any of these on "_to_" returns the whole
	 * name as a single piece.
	 */
	public static int action_snap_send_consents_grant_consent = 0x7f0a0182;
	public static int action_snap_send_disclaimer_to_snap_send_receipt_list = 0x7f0a0183;
	public static int action_snap_send_home_to_snap_and_send_disclaimer = 0x7f0a0184;
	public static int action_snap_send_home_to_snap_send_claim_history_details_view = 0x7f0a0185;
	public static int action_snap_send_home_to_snap_send_receipt_list = 0x7f0a0186;
	public static int action_start_to_emergency_contacts = 0x7f0a0187;
	public static int action_start_to_login = 0x7f0a0188;
	public static int action_submission_to_snap_send_claim_confirmation = 0x7f0a0189;
	public static int action_submission_to_snap_send_consents = 0x7f0a018a;
	public static int action_submission_to_snap_send_home = 0x7f0a018b;
	public static int action_support_to_why_arnt_my_runs_updating = 0x7f0a018c;
	/**
	 * The fourteen action_swiftcare_clinic_detail_ fields repeat many app_dashboard targets, such
	 * as alvatia, meldavex, positive_mind, screening and womens_health. Each one still has a value
	 * of its own, running from 0x7f0a018d to 0x7f0a019a.
	 */
	public static int action_swiftcare_clinic_detail_to_am_i_covered = 0x7f0a018d;
	public static int action_swiftcare_clinic_detail_to_extras_list = 0x7f0a018e;
	public static int action_swiftcare_clinic_detail_to_maintenance_dialog = 0x7f0a018f;
	public static int action_swiftcare_clinic_detail_to_midwife_support_service = 0x7f0a0190;
	public static int action_swiftcare_clinic_detail_to_alvatia = 0x7f0a0191;
	public static int action_swiftcare_clinic_detail_to_ohs_loading = 0x7f0a0192;
	public static int action_swiftcare_clinic_detail_to_paediatrician = 0x7f0a0193;
	public static int action_swiftcare_clinic_detail_to_meldavex = 0x7f0a0194;
	public static int action_swiftcare_clinic_detail_to_positive_mind = 0x7f0a0195;
	public static int action_swiftcare_clinic_detail_to_screening = 0x7f0a0196;
	public static int action_swiftcare_clinic_detail_to_snap_send_home_view = 0x7f0a0197;
	/**
	 * This name is a prefix of action_swiftcare_clinic_detail_to_swiftcare_clinic_list two fields
	 * below. A startsWith test against this name therefore matches both, and only an exact
	 * comparison tells them apart.
	 */
	public static int action_swiftcare_clinic_detail_to_swiftcare = 0x7f0a0198;
	public static int action_swiftcare_clinic_detail_to_swiftcare_clinic_list = 0x7f0a0199;
	public static int action_swiftcare_clinic_detail_to_womens_health = 0x7f0a019a;
	public static int action_swiftcare_clinic_list_to_swiftcare_clinic_detail = 0x7f0a019b;
	public static int action_swiftcare_loading_to_swiftcare_clinic_details = 0x7f0a019c;
	public static int action_swiftcare_loading_to_swiftcare_clinic_list = 0x7f0a019d;
	/**
	 * The target part here is just deregistration. The field with that role is named
	 * two_factor_deregistration, so a lookup by the bare target part finds no field.
	 */
	public static int action_two_factor_authorization_to_deregistration = 0x7f0a019f;
	public static int action_two_factor_authorization_to_enter_pin = 0x7f0a01a0;
	public static int action_two_factor_authorization_to_maintenance = 0x7f0a01a1;
	public static int action_two_factor_authorization_to_start = 0x7f0a01a2;
	public static int action_two_factor_authorization_to_two_factor_failures = 0x7f0a01a3;
	/**
	 * Removing the action_ prefix leaves two_factor_deregistration, which is the full name of the
	 * field at 0x7f0a0596. This name is also a prefix of the next three action_ names, so a
	 * startsWith test on it matches four fields in all.
	 */
	public static int action_two_factor_deregistration = 0x7f0a01a4;
	public static int action_two_factor_deregistration_to_register_pin = 0x7f0a01a5;
	public static int action_two_factor_deregistration_to_start = 0x7f0a01a6;
	public static int action_two_factor_deregistration_to_two_factor_failures = 0x7f0a01a7;
	public static int action_two_factor_failures_to_enter_pin = 0x7f0a01a8;
	public static int action_two_factor_failures_to_is_this_your_number = 0x7f0a01a9;
	public static int action_two_factor_failures_to_one_time_password = 0x7f0a01aa;
	public static int action_two_factor_failures_to_two_factor_authorization = 0x7f0a01ab;
	public static int action_two_factor_failures_to_two_factor_deregistration = 0x7f0a01ac;
	public static int action_two_factor_failures_to_two_factor_registration = 0x7f0a01ad;
	public static int action_two_factor_registration_to_maintenance = 0x7f0a01ae;
	public static int action_two_factor_registration_to_two_factor_failures = 0x7f0a01af;
	/**
	 * The source part is wellnesstriage, written without an underscore, while the field below is
	 * named wellness_triage. The two spellings are not equal strings. The six wellnesstriage names
	 * after this one share the same spelling.
	 */
	public static int action_wellnesstriage_back = 0x7f0a01b0;
	public static int action_wellnesstriage_to_community_wellness = 0x7f0a01b1;
	public static int action_wellnesstriage_to_eap_coaching = 0x7f0a01b2;
	public static int action_wellnesstriage_to_eap_legal_financial = 0x7f0a01b3;
	public static int action_wellnesstriage_to_maintenance_dialog = 0x7f0a01b4;
	public static int action_wellnesstriage_to_ohs_loading = 0x7f0a01b5;
	public static int action_wellnesstriage_to_meldavex = 0x7f0a01b6;
	public static int action_wellnesstriage_to_positive_mind_loading = 0x7f0a01b7;
	public static int action_what_is_meldavex_to_redirecting_dialog = 0x7f0a01b8;
	public static int action_what_is_meldavex_unlinked_to_add_your_id_scan_barcode = 0x7f0a01b9;
	public static int action_what_is_meldavex_unlinked_to_add_your_id_scan_permissions = 0x7f0a01ba;
	/**
	 * The action_ block ends above. From here on, names follow without that prefix, and many of
	 * them equal the source or target parts used above, for example app_dashboard, chat_dashboard
	 * and enter_pin. Values jump here from 0x7f0a01ba to 0x7f0a01be.
	 */
	public static int activity_unauthenticated_navigation = 0x7f0a01be;
	public static int add_your_id_enter = 0x7f0a01c1;
	public static int add_your_id_loading = 0x7f0a01c2;
	public static int add_your_id_scan_barcode = 0x7f0a01c3;
	public static int add_your_id_scan_permissions = 0x7f0a01c4;
	public static int add_your_number = 0x7f0a01c5;
	public static int all_agents_busy = 0x7f0a01d2;
	public static int app_dashboard = 0x7f0a01de;
	/**
	 * authenticated_nav_graph and un_authenticated_nav_graph differ only by the un_ prefix. A
	 * contains or endsWith test on "authenticated_nav_graph" matches both. The host fragment names
	 * also differ in spelling: authenticated_navigation_host_fragment versus
	 * un_authenticated_nav_host_fragment.
	 */
	public static int authenticated_nav_graph = 0x7f0a01e3;
	public static int authenticated_navigation_bottom_bar = 0x7f0a01e4;
	public static int authenticated_navigation_host_fragment = 0x7f0a01e5;
	public static int authenticated_navigation_parent = 0x7f0a01e6;
	public static int cc_navgraph = 0x7f0a022c;
	public static int chat_dashboard = 0x7f0a0258;
	public static int chat_exit_dialog = 0x7f0a0259;
	public static int chat_feedback_question = 0x7f0a025a;
	public static int chat_feedback_rating = 0x7f0a025b;
	public static int chat_history_details = 0x7f0a025c;
	public static int chat_history_listing = 0x7f0a025d;
	public static int chat_offline = 0x7f0a025e;
	public static int chat_room = 0x7f0a025f;
	public static int chat_thank_you = 0x7f0a0260;
	public static int chat_timeout = 0x7f0a0261;
	public static int claim_bottom_sheet = 0x7f0a0271;
	public static int claims_support = 0x7f0a0272;
	public static int claims_triage = 0x7f0a0273;
	public static int claims_view = 0x7f0a0274;
	public static int community_wellness = 0x7f0a027e;
	public static int connecting_view = 0x7f0a0284;
	public static int contact_a_professional = 0x7f0a0287;
	public static int contact_siu = 0x7f0a0288;
	public static int dark_mode_preference = 0x7f0a02a5;
	public static int dental_claim = 0x7f0a02ac;
	public static int dermatology_dashboard = 0x7f0a02ae;
	public static int divider = 0x7f0a02bf;
	public static int eap_brief_therapy = 0x7f0a02cb;
	public static int eap_coaching = 0x7f0a02cc;
	public static int eap_legal_financial = 0x7f0a02cd;
	public static int eap_procedure_info = 0x7f0a02ce;
	public static int emergency_contacts = 0x7f0a02df;
	public static int enter_pin = 0x7f0a02e5;
	public static int error_dialog = 0x7f0a02e6;
	public static int extras_detail = 0x7f0a02fc;
	public static int extras_list = 0x7f0a02fd;
	public static int future_dated_policy = 0x7f0a031c;
	public static int health_centre = 0x7f0a0336;
	public static int health_screening = 0x7f0a0337;
	public static int here_is_voucher = 0x7f0a0338;
	public static int history = 0x7f0a033d;
	public static int how_to_earn_rewards = 0x7f0a0344;
	public static int important_message = 0x7f0a0393;
	public static int information = 0x7f0a0396;
	public static int international_claim = 0x7f0a039b;
	public static int is_this_your_number = 0x7f0a039f;
	public static int join = 0x7f0a03a3;
	public static int launch = 0x7f0a03aa;
	public static int launch_error = 0x7f0a03ab;
	public static int login = 0x7f0a03ca;
	public static int maintenance = 0x7f0a03cd;
	public static int maintenance_dialog = 0x7f0a03ce;
	public static int measurement_preferences = 0x7f0a03ea;
	public static int medical_triage = 0x7f0a03ec;
	public static int midwife_details = 0x7f0a03ef;
	public static int midwife_loading = 0x7f0a03f0;
	public static int midwife_registration = 0x7f0a03f1;
	public static int midwife_terms = 0x7f0a03f2;
	public static int midwife_terms_details = 0x7f0a03f3;
	public static int midwife_terms_validation_dialog = 0x7f0a03f4;
	public static int midwife_thankyou = 0x7f0a03f5;
	public static int multidialer = 0x7f0a0416;
	public static int multitrip_claim = 0x7f0a0418;
	public static int my_team = 0x7f0a0419;
	public static int no_agents_online = 0x7f0a042b;
	public static int no_internet = 0x7f0a042c;
	public static int notifications_settings = 0x7f0a0434;
	/**
	 * alvatia sits between notifications_settings and ohs_add_address, not among the names that
	 * start with a, because the list keeps values rising. Its value, 0x7f0a0435, falls between
	 * theirs, 0x7f0a0434 and 0x7f0a0437.
	 */
	public static int alvatia = 0x7f0a0435;
	public static int ohs_add_address = 0x7f0a0437;
	public static int ohs_add_doctor = 0x7f0a0438;
	public static int ohs_add_location = 0x7f0a0439;
	public static int ohs_add_pharmacy = 0x7f0a043a;
	public static int ohs_appointment_history = 0x7f0a043b;
	public static int ohs_appointment_history_notes = 0x7f0a043c;
	public static int ohs_bc_optional_info = 0x7f0a043d;
	public static int ohs_book_check_in = 0x7f0a043e;
	public static int ohs_book_child = 0x7f0a043f;
	public static int ohs_book_choose_time = 0x7f0a0440;
	public static int ohs_book_confirmation = 0x7f0a0441;
	public static int ohs_book_terms = 0x7f0a0442;
	public static int ohs_book_update_doctor = 0x7f0a0443;
	public static int ohs_book_update_pharmacy = 0x7f0a0444;
	public static int ohs_booking_process = 0x7f0a0445;
	public static int ohs_cancel_booked_appointment = 0x7f0a0446;
	public static int ohs_cancel_booked_appointment_loading = 0x7f0a0447;
	public static int ohs_cancel_booking_journey = 0x7f0a0448;
	public static int ohs_cancel_booking_journey_loading = 0x7f0a0449;
	public static int ohs_choose_patient = 0x7f0a044a;
	public static int ohs_consultation_report = 0x7f0a044b;
	public static int ohs_contact_info = 0x7f0a044c;
	public static int ohs_dashboard = 0x7f0a044d;
	public static int ohs_dashboard_bottom_sheet = 0x7f0a044e;
	public static int ohs_edit_address = 0x7f0a044f;
	public static int ohs_edit_location = 0x7f0a0450;
	public static int ohs_image_picker = 0x7f0a0451;
	public static int ohs_learn_more = 0x7f0a0452;
	public static int ohs_loading = 0x7f0a0453;
	public static int ohs_notes_download_failed = 0x7f0a0454;
	public static int ohs_od_covid_consultation = 0x7f0a0455;
	public static int ohs_online_doctor_service_details = 0x7f0a0456;
	public static int ohs_payment = 0x7f0a0457;
	public static int ohs_permissions_view = 0x7f0a0458;
	public static int ohs_photos_more_info_screen = 0x7f0a0459;
	public static int ohs_photos_view = 0x7f0a045a;
	public static int ohs_still_here_dialog = 0x7f0a045b;
	public static int ohs_terms_conditions = 0x7f0a045c;
	public static int ohs_thanks_for_attending = 0x7f0a045d;
	public static int ohs_unsuitable_conditions = 0x7f0a045e;
	public static int ohs_video_consultation = 0x7f0a045f;
	public static int ohs_waiting_room = 0x7f0a0460;
	public static int one_time_password = 0x7f0a0463;
	public static int online_services_triage = 0x7f0a0464;
	public static int op_nav_graph = 0x7f0a0465;
	public static int optional_consents = 0x7f0a0466;
	/**
	 * Like alvatia, the galsarex_ and meldavex_ fields below sit where their values fall, after
	 * optional_consents at 0x7f0a0466 and before policy_benefits at 0x7f0a047e, not at their
	 * alphabetical place.
	 */
	public static int galsarex_clinic_detail = 0x7f0a046c;
	public static int galsarex_clinic_listing = 0x7f0a046d;
	public static int galsarex_loading = 0x7f0a046e;
	public static int meldavex_home = 0x7f0a0474;
	public static int meldavex_loading = 0x7f0a0475;
	public static int meldavex_nominate_hero_graph = 0x7f0a0476;
	public static int policy_benefits = 0x7f0a047e;
	public static int policy_detail = 0x7f0a047f;
	public static int policy_support = 0x7f0a0480;
	public static int policy_team = 0x7f0a0481;
	public static int policy_triage = 0x7f0a0482;
	public static int positive_mind_loading = 0x7f0a0485;
	public static int positive_mind_registered_dashboard = 0x7f0a0486;
	public static int positive_mind_registration = 0x7f0a0487;
	/**
	 * This name has the "_to_" shape of an action name but lacks the action_ prefix, and so does
	 * positive_mind_thank_you_to_positive_mind_registered_dashboard further down. Code that picks
	 * out action IDs by the action_ prefix skips both of them.
	 */
	public static int positive_mind_registration_to_positive_mind_thank_you = 0x7f0a0488;
	public static int positive_mind_review_terms = 0x7f0a0489;
	public static int positive_mind_terms_condition = 0x7f0a048a;
	public static int positive_mind_thank_you = 0x7f0a048b;
	public static int positive_mind_thank_you_to_positive_mind_registered_dashboard = 0x7f0a048c;
	public static int positive_mind_unregistered_dashboard = 0x7f0a048d;
	public static int recover_id = 0x7f0a04a1;
	public static int redeem_voucher = 0x7f0a04a5;
	public static int redeem_voucher_loading = 0x7f0a04a6;
	public static int redirecting_dialog = 0x7f0a04a7;
	/**
	 * No action_ name in this class uses register_biometric as a source or target part. Name-based
	 * lookups that start from an action_ field therefore never reach this ID.
	 */
	public static int register_biometric = 0x7f0a04a8;
	public static int register_meldavex = 0x7f0a04a9;
	public static int register_pin = 0x7f0a04aa;
	public static int reward_details = 0x7f0a04ad;
	public static int settings = 0x7f0a04d6;
	public static int share_my_details = 0x7f0a04d7;
	public static int snap_and_send_how_to_claim_view = 0x7f0a04eb;
	public static int snap_send_bank_details = 0x7f0a04ec;
	public static int snap_send_claim_confirmation = 0x7f0a04ed;
	public static int snap_send_claim_history_details_view = 0x7f0a04ee;
	public static int snap_send_consents_view = 0x7f0a04ef;
	public static int snap_send_finalise_claim = 0x7f0a04f0;
	public static int snap_send_home_view = 0x7f0a04f1;
	public static int snap_send_image_picker = 0x7f0a04f2;
	public static int snap_send_receipt_form_view = 0x7f0a04f3;
	public static int snap_send_receipt_full_screen = 0x7f0a04f4;
	public static int snap_send_receipt_list = 0x7f0a04f5;
	public static int start = 0x7f0a0505;
	public static int support = 0x7f0a051c;
	public static int swiftcare_clinic_detail = 0x7f0a051e;
	public static int swiftcare_clinic_list = 0x7f0a051f;
	public static int swiftcare_loading = 0x7f0a0520;
	public static int symptom_checker_nav_graph = 0x7f0a0528;
	public static int terms = 0x7f0a0537;
	public static int two_factor_authorization = 0x7f0a0595;
	public static int two_factor_deregistration = 0x7f0a0596;
	public static int two_factor_failures = 0x7f0a0597;
	public static int two_factor_registration = 0x7f0a0598;
	/**
	 * This field and un_authenticated_nav_host_fragment just below hold consecutive values,
	 * 0x7f0a0599 and 0x7f0a059a. The values here still rise with the names, but the gaps elsewhere
	 * mean that neighbouring names are not always one apart.
	 */
	public static int un_authenticated_nav_graph = 0x7f0a0599;
	public static int un_authenticated_nav_host_fragment = 0x7f0a059a;
	public static int wellness_triage = 0x7f0a05b1;
	public static int wh_navgraph = 0x7f0a05b3;
	public static int what_is_meldavex_linked = 0x7f0a05b4;
	public static int what_is_meldavex_unlinked = 0x7f0a05b5;
	public static int why_arnt_my_runs_updating = 0x7f0a05b6;
	/**
	 * This is the largest value in the class. Together with the smallest, 0x7f0a000c, it means
	 * every value lies from 0x7f0a000c to 0x7f0a05be. The top bit is clear in all of them, so each
	 * is positive as a Java int.
	 */
	public static int world_assistance = 0x7f0a05be;
}
