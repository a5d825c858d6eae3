package app.resources3;

// Resource ID constants for the app's string resources.
public abstract class StringIds {
  /**
   * The class is abstract and holds only static fields, so callers read StringIds.name and never
   * create an instance. Each value is a 32-bit Android resource ID. For example, 2131953090 is
   * 0x7F1305C2. Every ID in this class shares the upper half 0x7F13, so only the low 16-bit entry
   * index varies, from 0x05C2 here to 0x0742 for the last field.
   */
  public static int make_a_payment_banner_icon_label = 2131953090;

  /**
   * These fields are public static but not final, so they are not compile-time constants. Java
   * rejects them as switch case labels, and every use reads the field's current value at run time
   * instead of inlining the number.
   */
  public static int make_a_payment_banner_label = 2131953091;

  /**
   * Names run in ascending character order, and the IDs ascend with them. An underscore sorts
   * before lowercase letters, so myteam__policy_and_claims_group follows my_team_icon_description
   * and precedes myteam_claims_team_desc. Keep names and numbers in step when inserting an entry.
   */
  public static int make_a_payment_header_label = 2131953092;

  /**
   * The IDs jump here from 2131953092 to 2131953113, 21 apart. The numbering is not contiguous, so
   * never compute one ID from another by adding an offset; reference each field by its name.
   */
  public static int measurement_preferences_toolbar_title = 2131953113;

  /**
   * Any value handed to Resources.getString must exist in the packaged resource table. Changing a
   * number here by hand either points callers at a different string or makes the lookup throw
   * Resources.NotFoundException.
   */
  public static int midwife_detail_announcement_icon = 2131953114;

  public static int midwife_info_midwife_contact_a = 2131953115;

  public static int midwife_info_midwife_contact_b = 2131953116;

  public static int midwife_info_midwife_detail_register = 2131953117;

  public static int midwife_info_midwife_detail_registered = 2131953118;

  public static int midwife_info_midwife_detail_terms_conditions = 2131953119;

  public static int midwife_midwife_detail_how_work_sub_title1 = 2131953120;

  public static int midwife_midwife_detail_how_work_sub_title2 = 2131953121;

  public static int midwife_midwife_detail_how_work_sub_title3 = 2131953122;

  public static int midwife_midwife_detail_opt_out = 2131953123;

  public static int midwife_midwife_detail_we_do_point_3 = 2131953124;

  public static int midwife_midwife_detail_we_do_sub_title = 2131953125;

  public static int midwife_midwife_detail_we_do_title = 2131953126;

  public static int midwife_opt_out_dialog_dont_allow = 2131953127;

  public static int midwife_opt_out_dialog_message = 2131953128;

  public static int midwife_opt_out_dialog_title = 2131953129;

  public static int midwife_registration_button_complete_registration = 2131953130;

  public static int midwife_registration_email_error = 2131953131;

  public static int midwife_registration_email_hint = 2131953132;

  public static int midwife_registration_mobile_number_error = 2131953133;

  public static int midwife_registration_mobile_number_hint = 2131953134;

  public static int midwife_registration_require_fields = 2131953135;

  public static int midwife_registration_section1_details = 2131953136;

  public static int midwife_registration_section1_title = 2131953137;

  public static int midwife_registration_section2_info = 2131953138;

  public static int midwife_registration_section2_title = 2131953139;

  public static int midwife_registration_sub_title = 2131953140;

  public static int midwife_registration_submission_loading_title = 2131953141;

  public static int midwife_registration_title = 2131953142;

  public static int midwife_terms_title = 2131953143;

  public static int midwife_title_midwife_detail = 2131953144;

  public static int midwife_title_midwife_detail_card = 2131953145;

  public static int midwife_ty_button_all_done = 2131953146;

  public static int midwife_ty_icon_content_description = 2131953147;

  public static int midwife_ty_title = 2131953148;

  public static int midwife_ty_toolbar = 2131953149;

  /**
   * Another gap: 2131953149 is followed by 2131953187, so the midwife and mw_terms groups are not
   * adjacent in the numbering.
   */
  public static int mw_terms_content_detail = 2131953187;

  public static int mw_terms_content_please_read_consent_to_service_a = 2131953188;

  public static int mw_terms_content_privacy_a = 2131953189;

  public static int mw_terms_content_privacy_b = 2131953190;

  public static int mw_terms_content_title = 2131953191;

  public static int mw_terms_terms_and_conditions = 2131953192;

  public static int mw_terms_toolbar_title = 2131953193;

  public static int my_team_icon_description = 2131953194;

  public static int myteam__policy_and_claims_group = 2131953195;

  public static int myteam_claims_team_desc = 2131953196;

  public static int myteam_claims_team_title = 2131953197;

  public static int myteam_clinics_group = 2131953198;

  public static int myteam_content_clinics_error_message = 2131953199;

  public static int myteam_content_online_doctor_d = 2131953200;

  public static int myteam_content_womens_health_analytics_tracker = 2131953201;

  public static int myteam_cover_check_desc = 2131953202;

  public static int myteam_cover_check_group = 2131953203;

  public static int myteam_cover_check_title = 2131953204;

  public static int myteam_ct_content_claims_team_bold = 2131953205;

  public static int myteam_dietitian_desc = 2131953206;

  public static int myteam_dietitian_title = 2131953207;

  public static int myteam_eap_coaching_desc = 2131953208;

  public static int myteam_eap_coaching_title = 2131953209;

  public static int myteam_eap_dermatology_desc = 2131953210;

  public static int myteam_eap_dermatology_title = 2131953211;

  public static int myteam_eap_legalfinancial_desc = 2131953212;

  public static int myteam_eap_legalfinancial_title = 2131953213;

  public static int myteam_experts_group = 2131953214;

  public static int myteam_health_screening_desc = 2131953215;

  public static int myteam_health_screening_title = 2131953216;

  public static int myteam_mental_health_desc = 2131953217;

  public static int myteam_mental_health_title = 2131953218;

  public static int myteam_message_chat_my_team_comma_chat = 2131953219;

  /**
   * Even neighbouring names can skip a value: 2131953219 is followed by 2131953221.
   */
  public static int myteam_message_maintenance = 2131953221;

  public static int myteam_midwife_desc = 2131953223;

  public static int myteam_midwife_title = 2131953224;

  public static int myteam_alvatia_desc = 2131953225;

  public static int myteam_alvatia_title = 2131953226;

  public static int myteam_od_button_who_visit_for_a = 2131953227;

  public static int myteam_od_button_who_visit_for_c = 2131953228;

  public static int myteam_od_content_emergency = 2131953229;

  public static int myteam_od_content_online_doctor = 2131953230;

  public static int myteam_od_content_rating_android = 2131953231;

  public static int myteam_od_subtitle_see_od = 2131953232;

  public static int myteam_od_subtitle_who_visit_for = 2131953233;

  public static int myteam_od_title_online_doctor = 2131953234;

  public static int myteam_online_doctor_desc = 2131953235;

  public static int myteam_online_doctor_title = 2131953236;

  public static int myteam_galsarex_analytics = 2131953237;

  public static int myteam_galsarex_desc = 2131953238;

  public static int myteam_physio_desc = 2131953239;

  public static int myteam_physio_title = 2131953240;

  public static int myteam_policy_team_desc = 2131953241;

  public static int myteam_policy_team_title = 2131953242;

  public static int myteam_pt_content_policy_team_body = 2131953243;

  public static int myteam_sc_button_directions = 2131953244;

  public static int myteam_sc_content_why_wait = 2131953245;

  public static int myteam_sc_subtitle_we_dont_treat = 2131953246;

  public static int myteam_sc_subtitle_we_treat = 2131953247;

  public static int myteam_speech_language_desc = 2131953248;

  public static int myteam_speech_language_title = 2131953249;

  public static int myteam_support_chat_closed = 2131953250;

  public static int myteam_support_chat_open = 2131953251;

  public static int myteam_support_chat_title = 2131953252;

  public static int myteam_symptom_check_desc = 2131953253;

  public static int myteam_symptom_check_title = 2131953254;

  /**
   * 2131953254 is followed by 2131953256, a skip of one between the symptom_check and swiftcare
   * entries.
   */
  public static int myteam_title_swiftcare_desc = 2131953256;

  public static int myteam_title_swiftcare_title = 2131953257;

  public static int myteam_title_top_bar = 2131953258;

  public static int myteam_vdab_title_about_vd = 2131953259;

  public static int myteam_vdc_content_waiting_doctor = 2131953260;

  public static int myteam_vdch_button_load_more = 2131953261;

  public static int myteam_vdch_content_allergies = 2131953262;

  public static int myteam_vdch_content_cert = 2131953263;

  public static int myteam_vdch_content_consult_date = 2131953264;

  public static int myteam_vdch_content_degree = 2131953265;

  public static int myteam_vdch_content_location = 2131953266;

  public static int myteam_vdch_content_medication = 2131953267;

  public static int myteam_vdch_content_practice_name = 2131953268;

  public static int myteam_vdch_content_reason = 2131953269;

  public static int myteam_vdch_content_specialties = 2131953270;

  public static int myteam_vdch_error_allergies = 2131953271;

  public static int myteam_vdch_error_attachments = 2131953272;

  public static int myteam_vdch_error_medication = 2131953273;

  public static int myteam_vdch_error_reason = 2131953274;

  public static int myteam_vdch_title_about_doc = 2131953275;

  public static int myteam_vdch_title_attachments = 2131953276;

  public static int myteam_vdch_title_consult_history = 2131953277;

  public static int myteam_vdch_title_doc_notes = 2131953278;

  public static int myteam_vdcic_title_check_in_confirm = 2131953279;

  public static int myteam_vddr_button_end_consultation_pos = 2131953280;

  public static int myteam_vddr_button_start = 2131953281;

  public static int myteam_vddr_content_cancel_consultation_a = 2131953282;

  public static int myteam_vddr_content_cancel_consultation_b = 2131953283;

  public static int myteam_vddr_content_doc_ready_a = 2131953284;

  public static int myteam_vddr_content_doc_ready_b = 2131953285;

  public static int myteam_vddr_content_end_consultation = 2131953286;

  public static int myteam_vddr_title_end_consultation = 2131953287;

  public static int myteam_vdp_content_consultation_cost = 2131953288;

  public static int myteam_vdp_content_consultation_cost_a = 2131953289;

  public static int myteam_vdp_error_calculate = 2131953290;

  public static int myteam_vdp_subtitle_cc_number = 2131953291;

  public static int myteam_vdp_title_payment = 2131953292;

  public static int myteam_vdpd_error_email = 2131953293;

  public static int myteam_vdpd_error_fax_number = 2131953294;

  public static int myteam_vdpd_error_phone_number = 2131953295;

  public static int myteam_vdpd_hint_address_1 = 2131953296;

  public static int myteam_vdpd_hint_address_2 = 2131953297;

  public static int myteam_vdpd_hint_country = 2131953298;

  public static int myteam_vdpd_hint_county = 2131953299;

  public static int myteam_vdpd_hint_doc_name = 2131953300;

  public static int myteam_vdpd_hint_email = 2131953301;

  public static int myteam_vdpd_hint_fax_number = 2131953302;

  public static int myteam_vdpd_hint_phone_number = 2131953303;

  public static int myteam_vdpd_hint_postal_code = 2131953304;

  public static int myteam_vdpd_title_primary_doc = 2131953305;

  public static int myteam_vdpf_content_allergies = 2131953306;

  public static int myteam_vdpf_content_allergies_a = 2131953307;

  public static int myteam_vdpf_content_allergies_b = 2131953308;

  public static int myteam_vdpf_content_location = 2131953309;

  public static int myteam_vdpf_content_location_a = 2131953310;

  public static int myteam_vdpf_content_med_conditions = 2131953311;

  public static int myteam_vdpf_content_med_conditions_a = 2131953312;

  public static int myteam_vdpf_content_med_conditions_b = 2131953313;

  public static int myteam_vdpf_content_medication = 2131953314;

  public static int myteam_vdpf_content_medication_a = 2131953315;

  public static int myteam_vdpf_content_medication_b = 2131953316;

  public static int myteam_vdpf_content_phone_number = 2131953317;

  public static int myteam_vdpf_content_phone_number_a = 2131953318;

  public static int myteam_vdpf_content_phone_number_b = 2131953319;

  public static int myteam_vdpf_content_visit_reason = 2131953320;

  public static int myteam_vdpf_content_visit_reason_a = 2131953321;

  public static int myteam_vdpf_content_visit_reason_b = 2131953322;

  public static int myteam_vdpf_error_phone_number = 2131953323;

  public static int myteam_vdpf_subtitle_required_fields = 2131953324;

  public static int myteam_vdpf_title_patient_cif = 2131953325;

  public static int myteam_vdpp_error_email = 2131953326;

  public static int myteam_vdpp_error_fax_number = 2131953327;

  public static int myteam_vdpp_error_phone_number = 2131953328;

  public static int myteam_vdpp_subtitle_address_1 = 2131953329;

  public static int myteam_vdpp_subtitle_address_2 = 2131953330;

  public static int myteam_vdpp_subtitle_country = 2131953331;

  public static int myteam_vdpp_subtitle_county = 2131953332;

  public static int myteam_vdpp_subtitle_email = 2131953333;

  public static int myteam_vdpp_subtitle_fax_number = 2131953334;

  public static int myteam_vdpp_subtitle_pharmacy_name = 2131953335;

  public static int myteam_vdpp_subtitle_phone_number = 2131953336;

  public static int myteam_vdpp_subtitle_postal_code = 2131953337;

  public static int myteam_vdpp_title_pref_pharmacy = 2131953338;

  public static int myteam_vdt_content_agree_tc_a = 2131953339;

  public static int myteam_vdt_content_agree_tc_b = 2131953340;

  public static int myteam_vdt_content_check_dependant_in = 2131953341;

  public static int myteam_vdt_content_check_in_a = 2131953342;

  public static int myteam_vdt_content_check_in_b = 2131953343;

  public static int myteam_vdt_content_check_parent_in = 2131953344;

  public static int myteam_vdt_content_medical_terms_a = 2131953345;

  public static int myteam_vdt_content_medical_terms_b = 2131953346;

  public static int myteam_vdt_content_share_details_a = 2131953347;

  public static int myteam_vdt_content_share_details_b = 2131953348;

  public static int myteam_vdt_content_understand_pp_a = 2131953349;

  public static int myteam_vdt_content_understand_pp_b = 2131953350;

  public static int myteam_vdt_content_wait_time = 2131953351;

  public static int myteam_vdt_title_consent = 2131953352;

  public static int myteam_vdt_title_data_sharing = 2131953353;

  public static int myteam_vdt_title_privacy = 2131953354;

  public static int myteam_vdt_title_terms = 2131953355;

  public static int myteam_vdt_url_consent = 2131953356;

  public static int myteam_vdt_url_data_sharing = 2131953357;

  public static int myteam_vdt_url_eula = 2131953358;

  public static int myteam_vdt_url_privacy = 2131953359;

  public static int myteam_vdwd_content_waiting_doctor_a = 2131953360;

  public static int myteam_vdwd_content_waiting_doctor_b = 2131953361;

  public static int myteam_vdwd_content_waiting_doctor_c = 2131953362;

  public static int myteam_vdwd_content_waiting_doctor_minutes = 2131953363;

  public static int myteam_vdwd_content_waiting_doctor_single_bold = 2131953364;

  public static int myteam_vdwr_button_dialog_failed_retry = 2131953365;

  public static int myteam_vdwr_button_start_call = 2131953366;

  public static int myteam_vdwr_content_dialog_canceled = 2131953367;

  public static int myteam_vdwr_content_dialog_failed = 2131953368;

  public static int myteam_vdwr_content_primary_doc = 2131953369;

  public static int myteam_vdwr_subtitle_pref_pharmacy = 2131953370;

  public static int myteam_vdwr_subtitle_primary_doc = 2131953371;

  public static int myteam_vdwr_title_additional_info = 2131953372;

  public static int myteam_vdwr_title_dialog_cancel = 2131953373;

  public static int myteam_vdwr_title_dialog_canceled = 2131953374;

  public static int myteam_vdwr_title_dialog_failed = 2131953375;

  public static int myteam_vdwr_title_top_bar = 2131953376;

  public static int myteam_vdwr_title_waiting_doctor = 2131953377;

  public static int myteam_womens_health_desc = 2131953378;

  public static int myteam_womens_health_title = 2131953379;

  public static int myteam_world_assistance_desc = 2131953380;

  public static int myteam_world_assistance_title = 2131953381;

  /**
   * 2131953381 jumps to 2131953389 here, and the next two fields each skip one more (2131953391,
   * then 2131953393).
   */
  public static int no_outstanding_balance = 2131953389;

  public static int notification_popup_message = 2131953391;

  public static int ohs_aa_subtitle_add_address = 2131953393;

  public static int ohs_aa_subtitle_edit_address = 2131953394;

  public static int ohs_aa_title_home_address = 2131953395;

  public static int ohs_add_gp_content_doctor_name = 2131953396;

  public static int ohs_add_gp_content_primary_phone = 2131953397;

  public static int ohs_add_gp_content_short_description = 2131953398;

  public static int ohs_add_gp_content_title = 2131953399;

  public static int ohs_add_gp_screen_update_detail_dialog_text = 2131953400;

  public static int ohs_add_gp_screen_update_detail_dialog_title = 2131953401;

  public static int ohs_ah_content_legal_guardian_q1 = 2131953402;

  public static int ohs_ah_doctors_notes_view = 2131953403;

  public static int ohs_ah_history_find_out_more = 2131953404;

  public static int ohs_ah_linked_person_doctor_appointment_cancelled_charged = 2131953405;

  public static int ohs_ah_linked_person_doctor_appointment_cancelled_no_charge = 2131953406;

  public static int ohs_ah_linked_person_doctor_appointment_missed_charged = 2131953407;

  public static int ohs_ah_linked_person_doctor_appointment_missed_no_charge = 2131953408;

  public static int ohs_ah_linked_person_doctor_note_available = 2131953409;

  public static int ohs_ah_linked_person_doctor_note_awaited = 2131953410;

  public static int ohs_ah_no_appointments_description = 2131953411;

  public static int ohs_ah_no_past_appointments = 2131953412;

  public static int ohs_ah_not_parent_guardian_message = 2131953413;

  public static int ohs_ah_payment_charge_applied = 2131953414;

  public static int ohs_ah_payment_charge_refunded = 2131953415;

  public static int ohs_ah_payment_complimentary = 2131953416;

  public static int ohs_ah_payment_price = 2131953417;

  public static int ohs_ah_subtitle_appointment_time = 2131953418;

  public static int ohs_ah_terms_find_out_more = 2131953419;

  public static int ohs_ah_title_doctors_notes = 2131953420;

  public static int ohs_ah_title_doctors_notes_payment_details = 2131953421;

  public static int ohs_ah_title_toolbar_title = 2131953422;

  public static int ohs_ah_toolbar_title = 2131953423;

  public static int ohs_al_screen_title = 2131953424;

  public static int ohs_al_screen_validation_message_address_one = 2131953425;

  public static int ohs_al_toolbar_title = 2131953426;

  public static int ohs_aph_screen_message = 2131953427;

  public static int ohs_aph_screen_title = 2131953428;

  public static int ohs_aph_screen_update_detail_dialog_text = 2131953429;

  public static int ohs_aph_screen_update_detail_dialog_title = 2131953430;

  public static int ohs_aph_text_field_pharmacy_title = 2131953431;

  public static int ohs_aph_text_field_phone_title = 2131953432;

  public static int ohs_aph_toolbar_title = 2131953433;

  public static int ohs_ba_button_cancel_booking_appointment = 2131953434;

  public static int ohs_ba_button_cancel_button_description = 2131953435;

  public static int ohs_ba_cancel_appointment_message = 2131953436;

  public static int ohs_ba_cancel_appointment_title = 2131953437;

  public static int ohs_ba_choose_time_dialog_button = 2131953438;

  public static int ohs_ba_choose_time_dialog_message = 2131953439;

  public static int ohs_ba_choose_time_dialog_title = 2131953440;

  public static int ohs_ba_choose_time_row_afternoon = 2131953441;

  public static int ohs_ba_choose_time_row_appointment_left = 2131953442;

  public static int ohs_ba_choose_time_row_early_morning = 2131953443;

  public static int ohs_ba_choose_time_row_evening = 2131953444;

  public static int ohs_ba_choose_time_row_morning = 2131953445;

  public static int ohs_ba_choose_time_row_night = 2131953446;

  public static int ohs_ba_contact_info_announcement_international = 2131953447;

  public static int ohs_ba_contact_info_button_complete_booking = 2131953448;

  public static int ohs_ba_contact_info_button_go_to_payment = 2131953449;

  public static int ohs_ba_contact_info_consultation_address_button_add = 2131953450;

  public static int ohs_ba_contact_info_consultation_address_button_edit = 2131953451;

  public static int ohs_ba_contact_info_consultation_address_checkbox = 2131953452;

  public static int ohs_ba_contact_info_consultation_address_checkbox_eap = 2131953453;

  public static int ohs_ba_contact_info_consultation_address_description = 2131953454;

  public static int ohs_ba_contact_info_consultation_address_description_eap = 2131953455;

  public static int ohs_ba_contact_info_consultation_address_title = 2131953456;

  public static int ohs_ba_contact_info_consultation_address_title_eap = 2131953457;

  public static int ohs_ba_contact_info_home_address_button_add = 2131953458;

  public static int ohs_ba_contact_info_home_address_button_edit = 2131953459;

  public static int ohs_ba_contact_info_home_address_description = 2131953460;

  public static int ohs_ba_contact_info_home_address_title = 2131953461;

  public static int ohs_ba_contact_info_info = 2131953462;

  public static int ohs_ba_contact_info_input_error_consultation_address = 2131953463;

  public static int ohs_ba_contact_info_input_error_home_address = 2131953464;

  public static int ohs_ba_contact_info_input_error_phone = 2131953465;

  public static int ohs_ba_contact_info_phone_clear_input = 2131953466;

  public static int ohs_ba_contact_info_phone_label = 2131953467;

  public static int ohs_ba_dialog_please_confirm_parent_or_legal_guardian_present = 2131953468;

  public static int ohs_ba_no_slot_message = 2131953469;

  public static int ohs_ba_no_slot_title = 2131953470;

  public static int ohs_ba_still_there_action_confirm = 2131953471;

  public static int ohs_ba_still_there_content = 2131953472;

  public static int ohs_ba_title_all_clinician = 2131953473;

  public static int ohs_ba_title_contact_info = 2131953474;
}
