/*
 * Holds 149 int identifiers as public static fields, one per name. Their values rise by exactly
 * one from -1996292095 to -1996291947 as the names rise in plain text order, so each field equals
 * the first value plus its position counted from zero. The fields are static but not final, so
 * they are not compile-time constants: other classes read the current value at run time, and a
 * switch cannot use them as case labels.
 */
package app.feature;

public abstract class StringIds {
  /**
   * The eleven bank_account fields run from -1996292095 to -1996292085. Each _error field sits one
   * above the field it is named after, for example bank_account_bic -1996292094 and
   * bank_account_bic_error -1996292093, because the suffixed name sorts right after the bare one.
   */
  public static int bank_account_add_screen_title = -1996292095;

  public static int bank_account_bic = -1996292094;

  public static int bank_account_bic_error = -1996292093;

  public static int bank_account_first_name = -1996292092;

  public static int bank_account_first_name_error = -1996292091;

  public static int bank_account_iban = -1996292090;

  public static int bank_account_iban_error = -1996292089;

  public static int bank_account_surname = -1996292088;

  public static int bank_account_surname_error = -1996292087;

  public static int bank_account_view_screen_title = -1996292086;

  public static int bank_account_view_title = -1996292085;

  /**
   * claim_details_link_text, the only claim_details field, takes -1996292084, one above
   * bank_account_view_title.
   */
  public static int claim_details_link_text = -1996292084;

  /**
   * The five dialog_rate_app fields take -1996292083 to -1996292079; button sorts before content
   * and title, so the three button fields come first.
   */
  public static int dialog_rate_app_button_give_feedback = -1996292083;

  public static int dialog_rate_app_button_later = -1996292082;

  public static int dialog_rate_app_button_rate = -1996292081;

  public static int dialog_rate_app_content_rate = -1996292080;

  public static int dialog_rate_app_title_rate = -1996292079;

  /**
   * dot is at position 17 counted from zero, so its value is -1996292095 plus 17, which gives
   * -1996292078.
   */
  public static int dot = -1996292078;

  /**
   * The eleven receipt_list fields take -1996292077 to -1996292067. limit_message comes before
   * limit_reached_message because m sorts before r, and screen_sub_title comes before screen_title
   * because s sorts before t.
   */
  public static int receipt_list_button_add_receipt = -1996292077;

  public static int receipt_list_button_im_ready = -1996292076;

  public static int receipt_list_button_no_im_ready = -1996292075;

  public static int receipt_list_error_file_save = -1996292074;

  public static int receipt_list_image_picker_message = -1996292073;

  public static int receipt_list_limit_message = -1996292072;

  public static int receipt_list_limit_reached_message = -1996292071;

  public static int receipt_list_no_receipt_message = -1996292070;

  public static int receipt_list_no_receipt_title = -1996292069;

  public static int receipt_list_screen_sub_title = -1996292068;

  public static int receipt_list_screen_title = -1996292067;

  /**
   * The two settings_oc fields hold -1996292066 and -1996292065, with consent before dismiss in
   * name order.
   */
  public static int settings_oc_button_consent = -1996292066;

  public static int settings_oc_button_dismiss = -1996292065;

  /**
   * The fifteen snap_and_send fields run from -1996292064 to -1996292050. The
   * optional_withdrawal_consent fields pair a _title with a _value, title first, for example
   * email_title -1996292060 and email_value -1996292059, and intro falls between the email and
   * online pairs by its name.
   */
  public static int snap_and_send_bank_icon = -1996292064;

  public static int snap_and_send_claim_amount_placeholder = -1996292063;

  public static int snap_and_send_claim_amount_placeholder_total = -1996292062;

  public static int snap_and_send_new_claim_icon = -1996292061;

  public static int snap_and_send_optional_withdrawal_consent_email_title = -1996292060;

  public static int snap_and_send_optional_withdrawal_consent_email_value = -1996292059;

  public static int snap_and_send_optional_withdrawal_consent_intro = -1996292058;

  public static int snap_and_send_optional_withdrawal_consent_online_title = -1996292057;

  public static int snap_and_send_optional_withdrawal_consent_online_value = -1996292056;

  public static int snap_and_send_optional_withdrawal_consent_phone_title = -1996292055;

  public static int snap_and_send_optional_withdrawal_consent_phone_value = -1996292054;

  public static int snap_and_send_optional_withdrawal_consent_post_title = -1996292053;

  public static int snap_and_send_optional_withdrawal_consent_post_value = -1996292052;

  public static int snap_and_send_required_fields = -1996292051;

  public static int snap_and_send_send_button = -1996292050;

  /**
   * The seven snap_send_cc fields take -1996292049 to -1996292043, with message1 to message4 on
   * four consecutive values starting at -1996292047.
   */
  public static int snap_send_cc_center_header_info = -1996292049;

  public static int snap_send_cc_section_card_title = -1996292048;

  public static int snap_send_cc_section_message1 = -1996292047;

  public static int snap_send_cc_section_message2 = -1996292046;

  public static int snap_send_cc_section_message3 = -1996292045;

  public static int snap_send_cc_section_message4 = -1996292044;

  public static int snap_send_cc_toolbar_title = -1996292043;

  /**
   * The snap_send_l block is the largest, with 31 fields from -1996292042 to -1996292012. All
   * button fields come before content fields, and content_claim_android at -1996292037 comes
   * before content_consent_type_advisory at -1996292036 because l sorts before o.
   */
  public static int snap_send_l_button_consent_advisory = -1996292042;

  public static int snap_send_l_button_consent_direct_marketing = -1996292041;

  public static int snap_send_l_button_consent_surveys = -1996292040;

  public static int snap_send_l_button_consent_withdrawal = -1996292039;

  public static int snap_send_l_button_popup_delete = -1996292038;

  public static int snap_send_l_content_claim_android = -1996292037;

  public static int snap_send_l_content_consent_type_advisory = -1996292036;

  public static int snap_send_l_content_consent_type_direct_marketing = -1996292035;

  public static int snap_send_l_content_consent_type_surveys = -1996292034;

  public static int snap_send_l_content_dental_claim_message = -1996292033;

  public static int snap_send_l_content_dental_claim_title = -1996292032;

  public static int snap_send_l_content_how_to_claim_message1 = -1996292031;

  public static int snap_send_l_content_how_to_claim_message2 = -1996292030;

  public static int snap_send_l_content_how_to_claim_message3 = -1996292029;

  public static int snap_send_l_content_how_to_claim_title = -1996292028;

  public static int snap_send_l_content_how_to_screen_title = -1996292027;

  public static int snap_send_l_content_optional_consents = -1996292026;

  public static int snap_send_l_content_optional_consents_note = -1996292025;

  public static int snap_send_l_content_optional_consents_note_title = -1996292024;

  public static int snap_send_l_content_popup_delete_receipt = -1996292023;

  public static int snap_send_l_content_who_can_claim_message = -1996292022;

  public static int snap_send_l_content_who_can_claim_title = -1996292021;

  public static int snap_send_l_dialog_content_t_and_c = -1996292020;

  public static int snap_send_l_dialog_title_t_and_c = -1996292019;

  public static int snap_send_l_label_terms_read = -1996292018;

  public static int snap_send_l_subtitle_optional_consents = -1996292017;

  public static int snap_send_l_title_consent_type_advisory = -1996292016;

  public static int snap_send_l_title_consent_type_direct_marketing = -1996292015;

  public static int snap_send_l_title_consent_type_surveys = -1996292014;

  public static int snap_send_l_title_consent_type_withdrawal = -1996292013;

  public static int snap_send_l_title_t_and_c = -1996292012;

  /**
   * The four snap_send_vc fields take -1996292011 to -1996292008; subtitle_receipt comes right
   * before subtitle_receipt_date because a name sorts before its own extensions.
   */
  public static int snap_send_vc_subtitle_patient_name = -1996292011;

  public static int snap_send_vc_subtitle_receipt = -1996292010;

  public static int snap_send_vc_subtitle_receipt_date = -1996292009;

  public static int snap_send_vc_title_view_claim = -1996292008;

  /**
   * The ss_ fields follow snap_send because n sorts before s; the four ss_claiming fields take
   * -1996292007 to -1996292004.
   */
  public static int ss_claiming_common_subtitle_fill_details = -1996292007;

  public static int ss_claiming_common_subtitle_payment_info = -1996292006;

  public static int ss_claiming_common_subtitle_send = -1996292005;

  public static int ss_claiming_common_subtitle_snap_receipts = -1996292004;

  /**
   * The eight ss_common fields run from -1996292003 to -1996291996.
   */
  public static int ss_common_button_continue_claim = -1996292003;

  public static int ss_common_button_make_claim = -1996292002;

  public static int ss_common_cancel_claim_message = -1996292001;

  public static int ss_common_cancel_claim_title = -1996292000;

  public static int ss_common_error_store_claim = -1996291999;

  public static int ss_common_error_store_failed_title = -1996291998;

  public static int ss_common_loading_failed_error_title = -1996291997;

  public static int ss_common_toolbar_title = -1996291996;

  /**
   * The fifteen ss_db fields run from -1996291995 to -1996291981; ss_db_empty_state_body2_span at
   * -1996291986 sits right before ss_db_empty_state_body2_span_url at -1996291985.
   */
  public static int ss_db_body_btn_hidden_text = -1996291995;

  public static int ss_db_body_continue_claim = -1996291994;

  public static int ss_db_button_text = -1996291993;

  public static int ss_db_card_body_make_claim = -1996291992;

  public static int ss_db_claim_item_total = -1996291991;

  public static int ss_db_claim_reminder = -1996291990;

  public static int ss_db_claim_status_submitted = -1996291989;

  public static int ss_db_empty_state_body2_p1 = -1996291988;

  public static int ss_db_empty_state_body2_p2 = -1996291987;

  public static int ss_db_empty_state_body2_span = -1996291986;

  public static int ss_db_empty_state_body2_span_url = -1996291985;

  public static int ss_db_empty_state_subtitle1 = -1996291984;

  public static int ss_db_how_it_works_button = -1996291983;

  public static int ss_db_recent_claims_title = -1996291982;

  public static int ss_db_title = -1996291981;

  /**
   * The four ss_finalise fields take -1996291980 to -1996291977.
   */
  public static int ss_finalise_claim_submission_progress = -1996291980;

  public static int ss_finalise_claim_upload_failed_continue = -1996291979;

  public static int ss_finalise_claim_upload_failed_message = -1996291978;

  public static int ss_finalise_claim_upload_failed_title = -1996291977;

  /**
   * The thirty ss_rd fields take -1996291976 to -1996291947, which is the last value in the class.
   */
  public static int ss_rd_receipt_exist_message = -1996291976;

  public static int ss_rd_receipt_exist_title = -1996291975;

  /**
   * Text order puts step10 ahead of step1, because the 0 in step10 sorts before the underscore in
   * step1_. So ss_rd_step10_insurer_amount_label is -1996291974, while the first step1 field, two
   * fields later, is -1996291972.
   */
  public static int ss_rd_step10_insurer_amount_label = -1996291974;

  public static int ss_rd_step10_insurer_error = -1996291973;

  public static int ss_rd_step1_how_many_treatments_answer_multiple = -1996291972;

  public static int ss_rd_step1_how_many_treatments_answer_one = -1996291971;

  public static int ss_rd_step1_question = -1996291970;

  public static int ss_rd_step2_failed_to_load = -1996291969;

  public static int ss_rd_step2_title_multiple = -1996291968;

  public static int ss_rd_step2_title_one = -1996291967;

  public static int ss_rd_step3_parent_or_legal_dialog_message = -1996291966;

  public static int ss_rd_step3_parent_or_legal_guardian_info = -1996291965;

  public static int ss_rd_step3_parent_or_legal_guardian_question = -1996291964;

  public static int ss_rd_step4_same_date_anser_no = -1996291963;

  public static int ss_rd_step4_same_date_question = -1996291962;

  public static int ss_rd_step5_treatment_date_error = -1996291961;

  public static int ss_rd_step5_treatment_date_label = -1996291960;

  public static int ss_rd_step6_treatment_other_label = -1996291959;

  public static int ss_rd_step7_selected_treatment_type_label = -1996291958;

  public static int ss_rd_step7_treatment_not_listed_error = -1996291957;

  public static int ss_rd_step7_treatment_type_error = -1996291956;

  public static int ss_rd_step7_treatment_type_label = -1996291955;

  /**
   * type_label2 follows type_label as an extension of it and comes before type_or_select_label, so
   * it takes -1996291954, between -1996291955 and -1996291953.
   */
  public static int ss_rd_step7_treatment_type_label2 = -1996291954;

  public static int ss_rd_step7_treatment_type_or_select_label = -1996291953;

  public static int ss_rd_step8_amount_error = -1996291952;

  public static int ss_rd_step8_amount_label = -1996291951;

  public static int ss_rd_step9_other_insurance_switch_text = -1996291950;

  /**
   * ss_rd_subtitle at -1996291949 sorts after every ss_rd_step field because u follows t, and it
   * sorts before ss_rd_title.
   */
  public static int ss_rd_subtitle = -1996291949;

  public static int ss_rd_title = -1996291948;

  public static int ss_rd_your_receipt_label = -1996291947;
}
