/*
 * Assigns a fixed int id to each named string through the public static int fields of an abstract
 * class. Other code can then write a name such as StringIds.common_button_ok instead of a raw
 * number, and pass that number on to whatever resolves strings. The class declares no methods and
 * no constructor. Nothing in it changes a field after class initialisation stores the literal. Up
 * to test_tag_symptom_checker_conclusions_dropdown_icon the values rise with the listing. The
 * fields after it are listed out of value order, yet from there to the end they leave only two
 * stretches of values unheld.
 */
package app.resources3;

// String resource ids.
public abstract class StringIds {
    /**
     * This is the lowest value in the class. The nine account_settings_ fields starting here hold
     * 2131951650 through 2131951658, one apart, so within them a field's value is 2131951650 plus
     * its offset. For example, account_settings_units, eight lines down, holds 2131951650 + 8 =
     * 2131951658. Like every field here it is static but not final, so it is not a compile-time
     * constant. A switch cannot use it as a case label, and callers read the field at run time;
     * javac does not fold the number into their code.
     */
    public static int account_settings_fingerprint_unlock = 2131951650;
    public static int account_settings_notifications = 2131951651;
    /**
     * The description2 and description texts each come as a disabled and enabled pair: 2131951652
     * and 2131951653 here, then 2131951654 and 2131951655 for the forms without the 2. In both
     * pairs enabled is disabled plus one, but only the line order in this listing produces that
     * distance. Code that picks the text by a flag and names both fields does not depend on it.
     * Code that adds 1 to the disabled value does.
     */
    public static int account_settings_notifications_screen_text_description2_disabled = 2131951652;
    public static int account_settings_notifications_screen_text_description2_enabled = 2131951653;
    public static int account_settings_notifications_screen_text_description_disabled = 2131951654;
    public static int account_settings_notifications_screen_text_description_enabled = 2131951655;
    /**
     * This third description variant, with the ohs suffix, holds 2131951656. That places it
     * between the enabled form at 2131951655 and the screen title at 2131951657. It is its own id,
     * and code that wants it has to name it, since neither neighbour's value equals it.
     */
    public static int account_settings_notifications_screen_text_description_ohs = 2131951656;
    public static int account_settings_notifications_screen_text_title = 2131951657;
    /**
     * account_settings_units here at 2131951658, settings_button_units at 2131954071 and
     * settings_units at 2131954123 are separate ids. The last is 2131954123 - 2131951658 = 2465
     * above this one. Swapping one of these names for another gives the caller a different number,
     * even though the names read alike.
     */
    public static int account_settings_units = 2131951658;
    /**
     * The values jump here from 2131951658 to 2131951752, and no field in this class holds any of
     * the 93 values 2131951659 through 2131951751. Because the numbering has holes like this, a
     * field cannot be found by counting positions from the first field. A number can be matched
     * back to its name only by comparing it with the fields themselves.
     */
    public static int button_pay_now_label = 2131951752;
    public static int button_payment_done_label = 2131951753;
    public static int button_receipt_by_post_label = 2131951754;
    public static int call_112 = 2131951755;
    /**
     * Eight values, 2131951756 through 2131951763, are skipped before this field. Then 2131951766
     * is skipped before card_ending_number_label, and 2131951768 before the carousel fields. So
     * the seven fields from button_pay_now_label to card_ending_number_label span 16 values, not
     * 7.
     */
    public static int cancel_payment_dialog_text = 2131951764;
    public static int cancel_payment_dialog_title = 2131951765;
    public static int card_ending_number_label = 2131951767;
    /**
     * From this field to cc_ss_s2_search_cta_event the values rise by exactly one per line: 122
     * fields holding 2131951769 through 2131951890. Inside that run a field's value is 2131951769
     * plus its distance in lines from here. For example, cc_cancel_dialog_message, nine lines
     * down, holds 2131951769 + 9 = 2131951778.
     */
    public static int carousel_items_primary1 = 2131951769;
    public static int carousel_items_primary2 = 2131951770;
    public static int carousel_items_primary3 = 2131951771;
    /**
     * The secondary carousel items hold 2131951772 to 2131951774, exactly three above primary
     * items 1 to 3 at 2131951769 to 2131951771. Item n of either set is that set's first value
     * plus n - 1, so secondary3 = 2131951772 + 2 = 2131951774. Only line order keeps that
     * relation; nothing in the class enforces it.
     */
    public static int carousel_items_secondary1 = 2131951772;
    public static int carousel_items_secondary2 = 2131951773;
    public static int carousel_items_secondary3 = 2131951774;
    /**
     * These three names use a capital S2, while the fields from cc_s2_all_counties onward use a
     * lower-case s2. Java names are case-sensitive, so cc_S2_select_facility and
     * cc_s2_select_facility would be different identifiers, and only the capitalised one is
     * declared. The lower-case group has cc_s2_select_facility_error but no plain select_facility.
     * Their values, 2131951775 to 2131951777, sit inside the one-step run that follows the
     * carousel items.
     */
    public static int cc_S2_label_select_facility = 2131951775;
    public static int cc_S2_select_facility = 2131951776;
    public static int cc_S2_selected_label_facility = 2131951777;
    public static int cc_cancel_dialog_message = 2131951778;
    public static int cc_cancel_dialog_title = 2131951779;
    /**
     * The cc_ci_ and cc_pi_ prefixes each have a message and a subtitle. cc_ci_message is
     * 2131951780 and cc_ci_subtitle 2131951781 here; cc_pi_message is 2131951807 and
     * cc_pi_subtitle 2131951808 further down. In both pairs the message holds the lower value, and
     * the two pairs sit 27 apart.
     */
    public static int cc_ci_message = 2131951780;
    public static int cc_ci_subtitle = 2131951781;
    public static int cc_common_toolbar_title_cover_check = 2131951782;
    /**
     * Two fields end in s2_search_cta_event: this one at 2131951783 and cc_ss_s2_search_cta_event
     * at 2131951890, 107 higher. They are distinct values, so code holding one will not match the
     * other in an equality test.
     */
    public static int cc_ede_s2_search_cta_event = 2131951783;
    public static int cc_landing_description = 2131951784;
    /**
     * Many entries come in pairs where the second name adds a _cd suffix, such as
     * cc_landing_description at 2131951784 and this one at 2131951785. Each suffixed field has its
     * own value, here one above its plain partner, as also for cc_out_step2_description at
     * 2131951794 and its _cd at 2131951795. The two are separate entries, so changing what one id
     * stands for leaves the other as it was.
     */
    public static int cc_landing_description_cd = 2131951785;
    /**
     * The four landing tile texts hold 2131951786 through 2131951789, so tile n is 2131951785 + n;
     * tile 3, for example, is 2131951785 + 3 = 2131951788. The tile icon and label entries follow
     * at 2131951790 and 2131951791. They carry no number, so a tile index cannot select them.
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
    /**
     * Two all-counties ids exist: cc_out_step3_all_counties here at 2131951799 and
     * cc_s2_all_counties at 2131951851, 52 higher. County labels are likewise split, with
     * cc_out_step3_county at 2131951801 and cc_s2_county at 2131951854. Each name is its own
     * entry, so a screen that reads one set does not reach the other by sharing a word.
     */
    public static int cc_out_step3_all_counties = 2131951799;
    public static int cc_out_step3_all_payment_types = 2131951800;
    public static int cc_out_step3_county = 2131951801;
    public static int cc_out_step3_message = 2131951802;
    public static int cc_out_step3_message_cd = 2131951803;
    /**
     * In this pair the _cd entry is the lower value, 2131951804, and the message is 2131951805,
     * because the _cd name comes first in the listing. In the step2 and step3 message pairs above,
     * the _cd entry is the higher one. Code should not assume the suffixed entry is always plus
     * one.
     */
    public static int cc_out_step3_no_facilities_cd = 2131951804;
    public static int cc_out_step3_no_facilities_message = 2131951805;
    public static int cc_out_vhi_pays_direct = 2131951806;
    public static int cc_pi_message = 2131951807;
    public static int cc_pi_subtitle = 2131951808;
    public static int cc_public_hospital_pinned = 2131951809;
    /**
     * The field holds only an int; no link text or address appears anywhere in this class.
     * Changing what this entry points to means changing the string stored under 2131951810, not
     * this file.
     */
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
    /**
     * The cc_s1_ fields start at 2131951836, right after cc_results_tab_treatments at 2131951835.
     * They run in one-step order through cc_s1_who_is_cc_for_no_user_chosen_error at 2131951850:
     * fifteen fields holding fifteen consecutive values.
     */
    public static int cc_s1_alert_no_hospital_available_title = 2131951836;
    public static int cc_s1_cd_title = 2131951837;
    public static int cc_s1_chat_with_advisor_error_desc = 2131951838;
    public static int cc_s1_chat_with_advisor_error_title = 2131951839;
    public static int cc_s1_facility_error_message = 2131951840;
    public static int cc_s1_no_facility_error_title = 2131951841;
    public static int cc_s1_parent_or_legal_dialog_message = 2131951842;
    public static int cc_s1_what_procedure = 2131951843;
    public static int cc_s1_what_procedure_hint = 2131951844;
    /**
     * Error entries sit beside the field they describe. cc_s1_what_procedure is 2131951843, its
     * hint 2131951844 and its not-filled error 2131951845. The who_is_cc_for set below keeps the
     * same base, hint, error order at 2131951848 to 2131951850.
     */
    public static int cc_s1_what_procedure_not_filled_error = 2131951845;
    public static int cc_s1_who_cover_check_for = 2131951846;
    public static int cc_s1_who_cover_check_for_cd = 2131951847;
    public static int cc_s1_who_is_cc_for = 2131951848;
    public static int cc_s1_who_is_cc_for_hint = 2131951849;
    public static int cc_s1_who_is_cc_for_no_user_chosen_error = 2131951850;
    /**
     * The cc_s2_ fields with a lower-case s run from 2131951851 here to
     * cc_s2_treatment_type_or_select_label at 2131951877. That is 27 consecutive values with no
     * gap.
     */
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
    /**
     * Three facility errors in this stretch have different values: cc_s1_facility_error_message at
     * 2131951840, cc_s2_no_facility_error at 2131951862 and cc_s2_select_facility_error at
     * 2131951867. The right one is chosen by name alone; their numbers share no pattern.
     */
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
    /**
     * The cc_s3_cd_ fields hold 2131951878 through 2131951886, nine in a row. The tile entries
     * among them go tile, tile_address, tile_icon, tile_name, tile_paytype at 2131951882 to
     * 2131951886, so the plain tile id is the lowest of its set.
     */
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
    /**
     * This is the last field of the one-step run that began at carousel_items_primary1: 2131951769
     * + 121 = 2131951890. The next field jumps to 2131951903, leaving the twelve values 2131951891
     * through 2131951902 unheld.
     */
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
    /**
     * Two card edit buttons exist: this one at 2131951913 and the dietitian dashboard one at
     * 2131953593, 1680 higher. The to_see labels are 2131951914 here and 2131953595 there, 1681
     * apart. The two families therefore have no fixed offset, and each field has to be named
     * directly.
     */
    public static int common_appointment_card_button_edit = 2131951913;
    public static int common_appointment_card_to_see = 2131951914;
    public static int common_appointments_content_description = 2131951915;
    public static int common_appointments_empty_description = 2131951916;
    public static int common_appointments_empty_title = 2131951917;
    /**
     * The two appointment address-input errors hold 2131951918 and 2131951919. The booking contact
     * screen has its own input errors at 2131953463 to 2131953465, so these common ones and those
     * are separate entries with unrelated values.
     */
    public static int common_appointments_input_error_address_line1 = 2131951918;
    public static int common_appointments_input_error_county = 2131951919;
    public static int common_appointments_title = 2131951920;
    public static int common_book_appointment_toolbar_cancel_description = 2131951921;
    public static int common_book_now = 2131951922;
    public static int common_bullet_point = 2131951923;
    public static int common_button_call_us_now = 2131951924;
    /**
     * common_button_cancel holds 2131951925 and the next field, common_button_continue, holds
     * 2131951927; 2131951926 is unheld. The common_button_ ids after this point sit one higher
     * than their line position after cancel would suggest. For example, common_button_yes, ten
     * lines down, is 2131951936 rather than 2131951935.
     */
    public static int common_button_cancel = 2131951925;
    public static int common_button_continue = 2131951927;
    public static int common_button_done = 2131951928;
    public static int common_button_next = 2131951929;
    public static int common_button_no = 2131951930;
    /**
     * common_button_ok here at 2131951931, common_okay at 2131951982 and ok at 2131953740 are
     * separate ids. The last is 2131953740 - 2131951931 = 1809 above this one. Code comparing an
     * id against one of them will not match the others.
     */
    public static int common_button_ok = 2131951931;
    public static int common_button_open_settings = 2131951932;
    public static int common_button_retry = 2131951933;
    public static int common_button_save = 2131951934;
    public static int common_button_try_again = 2131951935;
    /**
     * Yes is 2131951936 and common_button_no is 2131951930, six apart, with the ok, open_settings,
     * retry, save and try_again ids between them. The yes/no pair is not adjacent, so neither can
     * be derived from the other by adding or subtracting 1.
     */
    public static int common_button_yes = 2131951936;
    public static int common_calling_outside_ireland = 2131951937;
    public static int common_choose_from_gallery = 2131951938;
    /**
     * The month and week calendar entries hold 2131951939 and 2131951940. The spelling calender is
     * part of both names and must be written that way for a reference to compile.
     */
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
    /**
     * The four email entries hold 2131951953 through 2131951956 in the order address, content,
     * subject, title. The settings_debug_email_ fields use the same four suffixes in the same
     * order at 2131954074 through 2131954077. Each debug field is therefore its
     * common_email_email_ counterpart plus 2121; for the title, 2131951956 + 2121 = 2131954077.
     */
    public static int common_email_email_address = 2131951953;
    public static int common_email_email_content = 2131951954;
    public static int common_email_email_subject = 2131951955;
    public static int common_email_email_title = 2131951956;
    public static int common_emergency_number = 2131951957;
    public static int common_empty_string = 2131951958;
    /**
     * Two values, 2131951959 and 2131951960, are skipped before this field, and fifteen,
     * 2131951962 through 2131951976, after it. So common_error_urgent_assistance at 2131951961
     * stands alone between two gaps.
     */
    public static int common_error_urgent_assistance = 2131951961;
    public static int common_how_it_works = 2131951977;
    public static int common_leaving_app_message = 2131951978;
    public static int common_leaving_app_title = 2131951979;
    public static int common_loading_message = 2131951980;
    /**
     * common_okay holds 2131951982 with 2131951981 unheld before it. common_opening_times holds
     * 2131951984 with 2131951983 unheld before it. The three fields from common_loading_message to
     * common_opening_times therefore span five values.
     */
    public static int common_okay = 2131951982;
    public static int common_opening_times = 2131951984;
    public static int common_policy_number_label = 2131951985;
    public static int common_policy_type_label = 2131951986;
    public static int common_primary_phone = 2131951987;
    /**
     * The four progress stepper entries hold 2131951988 through 2131951991. Three of them, text,
     * text_cd and text_without_total, are variants of one text, each a separate id at 2131951989,
     * 2131951990 and 2131951991. A caller picking a variant names the field it wants.
     */
    public static int common_progress_stepper_progress_cd = 2131951988;
    public static int common_progress_stepper_text = 2131951989;
    public static int common_progress_stepper_text_cd = 2131951990;
    public static int common_progress_stepper_text_without_total = 2131951991;
    /**
     * The two search dropdown errors hold 2131951992 and 2131951993. The next field then skips
     * 2131951994 and 2131951995 and lands at 2131951996.
     */
    public static int common_search_dropdown_error_select_type = 2131951992;
    public static int common_search_dropdown_typing_error = 2131951993;
    /**
     * The three still-there entries hold button, message and title at 2131951996, 2131951997 and
     * 2131951998. ohs_ba_still_there_action_confirm and ohs_ba_still_there_content, at 2131953471
     * and 2131953472, are a separate set with different names and values.
     */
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
    /**
     * common_title_online_services holds 2131952007, with 2131952006 unheld before it. Another
     * value, 2131952011, is unheld after common_world_assistance_title at 2131952010 and before
     * copy_by_post_label at 2131952012.
     */
    public static int common_title_online_services = 2131952007;
    public static int common_view_all_button = 2131952008;
    public static int common_view_history = 2131952009;
    public static int common_world_assistance_title = 2131952010;
    public static int copy_by_post_label = 2131952012;
    /**
     * The jump to 2131952076 leaves 63 values, 2131952013 through 2131952075, unheld. From here
     * the values rise one per line for 95 fields, through ec_world_assistance_world_title at
     * 2131952170.
     */
    public static int dt_db_toolbar_title = 2131952076;
    public static int eap_assessment_info_booking_message = 2131952077;
    public static int eap_assessment_info_service_message = 2131952078;
    public static int eap_assessment_info_title = 2131952079;
    public static int eap_assessment_info_toolbar_title = 2131952080;
    public static int eap_book_assessment = 2131952081;
    /**
     * The brief therapy fields run from 2131952082 to 2131952088. Two of them differ only in
     * letter order inside the name: eap_brief_therapy_sbft_explanation at 2131952085 and
     * eap_brief_therapy_sfbt at 2131952086. Each must be typed exactly, since the other spelling
     * names a different field or none.
     */
    public static int eap_brief_therapy_benefits_description = 2131952082;
    public static int eap_brief_therapy_counsellor_role_description = 2131952083;
    public static int eap_brief_therapy_overview = 2131952084;
    public static int eap_brief_therapy_sbft_explanation = 2131952085;
    public static int eap_brief_therapy_sfbt = 2131952086;
    public static int eap_brief_therapy_title = 2131952087;
    public static int eap_brief_therapy_toolbar = 2131952088;
    /**
     * eap_contact_info_phone_label at 2131952089 and ohs_ba_contact_info_phone_label at 2131953467
     * share a tail but are separate ids, 1378 apart.
     */
    public static int eap_contact_info_phone_label = 2131952089;
    /**
     * The section1 values follow the names in alphabetical order. The subtitle at 2131952095
     * therefore comes after five other entries of its section: walking the values from 2131952090
     * upward reaches difficult_life first and the subtitle sixth.
     */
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
    /**
     * Texts split into parts use _pt2 and _pt3 suffixes one and two above their base. For example,
     * referral is 2131952113, referral_pt2 2131952114 and referral_pt3 2131952115, and
     * two_attempts follows the same pattern at 2131952118 to 2131952120. info_about and onward
     * stop at _pt2. Each part is its own id, so code joining them has to name every part.
     */
    public static int eap_dashboard_bottom_section4_info_about = 2131952109;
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
    /**
     * The four tiles are named tile1pt1, tile2pt1, tile3 and tile4pt1 and hold 2131952131 through
     * 2131952134. tile3 has no pt1 suffix and no tile has a pt2. So tile n is 2131952130 + n, but
     * the names themselves do not follow one pattern.
     */
    public static int eap_mental_health_unsuitable_when_not_to_book_tile1pt1 = 2131952131;
    public static int eap_mental_health_unsuitable_when_not_to_book_tile2pt1 = 2131952132;
    public static int eap_mental_health_unsuitable_when_not_to_book_tile3 = 2131952133;
    public static int eap_mental_health_unsuitable_when_not_to_book_tile4pt1 = 2131952134;
    public static int eap_mental_health_unsuitable_when_to_book = 2131952135;
    public static int eap_mental_health_unsuitable_when_to_book_desc = 2131952136;
    /**
     * eap_select_patient_title_book_for_child at 2131952137 and ohs_cp_title_book_for_child at
     * 2131953589 share a tail. So do eap_title_who_is_for at 2131952138 and
     * ohs_cp_title_who_is_for at 2131953590. In both pairs the ohs_ value is 1452 higher.
     */
    public static int eap_select_patient_title_book_for_child = 2131952137;
    public static int eap_title_who_is_for = 2131952138;
    public static int ec_choose_email_title = 2131952139;
    public static int ec_international_bottom_description = 2131952140;
    public static int ec_international_item_subtitle_desc = 2131952141;
    public static int ec_international_item_title_email = 2131952142;
    public static int ec_international_item_title_international = 2131952143;
    public static int ec_international_item_title_usa = 2131952144;
    public static int ec_international_title = 2131952145;
    /**
     * The values rise by one across this change of name prefix, from 2131952145 on the line above
     * to 2131952146 here. A new prefix does not start a new block of numbers.
     */
    public static int ec_alvatia_ireland = 2131952146;
    public static int ec_alvatia_screen_bottom_description = 2131952147;
    public static int ec_alvatia_screen_description = 2131952148;
    public static int ec_alvatia_title = 2131952149;
    public static int ec_alvatia_world = 2131952150;
    /**
     * The urgent assistance fields run from 2131952151 to 2131952162. The online_services tile has
     * four entries: plain at 2131952157, desc at 2131952158, title at 2131952159 and
     * subtitle_online_services at 2131952161, with queries at 2131952160 between the last two.
     */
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
    /**
     * The ec_world_assistance_ fields hold 2131952163 to 2131952170. common_world_assistance_title
     * at 2131952010 and myteam_world_assistance_title at 2131953381 are separate ids with similar
     * names.
     */
    public static int ec_world_assistance_canada_title = 2131952164;
    public static int ec_world_assistance_description = 2131952165;
    public static int ec_world_assistance_email_title = 2131952166;
    public static int ec_world_assistance_multitrip_title = 2131952167;
    public static int ec_world_assistance_phone_title = 2131952168;
    public static int ec_world_assistance_world_center_subtitle = 2131952169;
    public static int ec_world_assistance_world_title = 2131952170;
    /**
     * 2131952171 is unheld before this field, and three more, 2131952174 through 2131952176, are
     * unheld before ee_l_content_loading. From there the values rise one per line to
     * em_contacts_sc_toolbar_title at 2131952188.
     */
    public static int ee_button_call_now = 2131952172;
    public static int ee_dp_button_data_protection = 2131952173;
    public static int ee_l_content_loading = 2131952177;
    public static int ee_l_title_list = 2131952178;
    public static int ee_ob_d_button_details_skip = 2131952179;
    public static int ee_ob_l_content_list = 2131952180;
    public static int ee_ob_l_title_list = 2131952181;
    public static int ee_ob_w_button_get_started = 2131952182;
    public static int ee_ob_w_content_description = 2131952183;
    public static int ee_ob_w_title_welcome = 2131952184;
    public static int em_contacts_sc_description = 2131952185;
    public static int em_contacts_sc_disclaimer = 2131952186;
    public static int em_contacts_sc_title = 2131952187;
    public static int em_contacts_sc_toolbar_title = 2131952188;
    /**
     * The five values 2131952189 through 2131952193 are unheld before this field. The error
     * entries then hold 2131952194 to 2131952198, and each dialog gives its message the lower
     * value and its title the next.
     */
    public static int error_maintenance_api_description = 2131952194;
    public static int error_open_email_client_dialog_message = 2131952195;
    public static int error_open_email_client_dialog_title = 2131952196;
    public static int error_open_external_activity_dialog_message = 2131952197;
    public static int error_open_external_activity_dialog_title = 2131952198;
    /**
     * go_digital_label at 2131952227 follows 28 unheld values, 2131952199 through 2131952226. It
     * is followed by the largest gap in the class: the next field holds 2131952993, leaving 765
     * values unheld.
     */
    public static int go_digital_label = 2131952227;
    /**
     * The six is_your_number_ fields hold 2131952993 through 2131952998: description_a, b and c at
     * 2131952993 to 2131952995, then no, title and yes. The no and yes answers are therefore
     * 2131952996 and 2131952998, two apart with the title between.
     */
    public static int is_your_number_description_a = 2131952993;
    public static int is_your_number_description_b = 2131952994;
    public static int is_your_number_description_c = 2131952995;
    public static int is_your_number_no = 2131952996;
    public static int is_your_number_title = 2131952997;
    public static int is_your_number_yes = 2131952998;
    /**
     * login holds 2131953005 after six unheld values, 2131952999 through 2131953004. It is
     * followed by 84 more unheld values, 2131953006 through 2131953089, before the first
     * make_a_payment field at 2131953090.
     */
    public static int login = 2131953005;

    // Resource ID constants for the app's string resources.
  public static int make_a_payment_banner_icon_label = 2131953090;

  public static int make_a_payment_banner_label = 2131953091;

  public static int make_a_payment_header_label = 2131953092;

  /**
   * Twenty values, 2131953093 through 2131953112, are unheld before this field. From here the
   * values rise by one per field again for 37 fields, from 2131953113 through midwife_ty_toolbar
   * at 2131953149.
   */
  public static int measurement_preferences_toolbar_title = 2131953113;

  public static int midwife_detail_announcement_icon = 2131953114;

  public static int midwife_info_midwife_contact_a = 2131953115;

  public static int midwife_info_midwife_contact_b = 2131953116;

  public static int midwife_info_midwife_detail_register = 2131953117;

  public static int midwife_info_midwife_detail_registered = 2131953118;

  public static int midwife_info_midwife_detail_terms_conditions = 2131953119;

  /**
   * The three how-it-works subtitles hold 2131953120 to 2131953122, so subtitle n is 2131953119 +
   * n. The we_do entries have only point_3, at 2131953124, with no point_1 or point_2 declared in
   * this class.
   */
  public static int midwife_midwife_detail_how_work_sub_title1 = 2131953120;

  public static int midwife_midwife_detail_how_work_sub_title2 = 2131953121;

  public static int midwife_midwife_detail_how_work_sub_title3 = 2131953122;

  public static int midwife_midwife_detail_opt_out = 2131953123;

  public static int midwife_midwife_detail_we_do_point_3 = 2131953124;

  public static int midwife_midwife_detail_we_do_sub_title = 2131953125;

  public static int midwife_midwife_detail_we_do_title = 2131953126;

  /**
   * The opt-out dialog has three entries, dont_allow, message and title, at 2131953127 to
   * 2131953129. The entry named for the opt-out itself is midwife_midwife_detail_opt_out at
   * 2131953123, four values below the dialog set.
   */
  public static int midwife_opt_out_dialog_dont_allow = 2131953127;

  public static int midwife_opt_out_dialog_message = 2131953128;

  public static int midwife_opt_out_dialog_title = 2131953129;

  public static int midwife_registration_button_complete_registration = 2131953130;

  /**
   * Each registration input has an error and a hint, error first. Email is 2131953131 and
   * 2131953132, and mobile number is 2131953133 and 2131953134, so for both inputs hint = error +
   * 1.
   */
  public static int midwife_registration_email_error = 2131953131;

  public static int midwife_registration_email_hint = 2131953132;

  public static int midwife_registration_mobile_number_error = 2131953133;

  public static int midwife_registration_mobile_number_hint = 2131953134;

  public static int midwife_registration_require_fields = 2131953135;

  /**
   * The registration section bodies and titles alternate: section1_details 2131953136,
   * section1_title 2131953137, section2_info 2131953138, section2_title 2131953139. The body of
   * each section is one below its title.
   */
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
   * Thirty-seven values, 2131953150 through 2131953186, are unheld before this field. The
   * mw_terms_ fields then hold 2131953187 to 2131953193. midwife_terms_title at 2131953143 above
   * is a separate id with a similar name.
   */
  public static int mw_terms_content_detail = 2131953187;

  /**
   * The consent_to_service text has an _a part with no _b partner. Privacy has both, _a and _b, at
   * 2131953189 and 2131953190. Each part is its own id.
   */
  public static int mw_terms_content_please_read_consent_to_service_a = 2131953188;

  public static int mw_terms_content_privacy_a = 2131953189;

  public static int mw_terms_content_privacy_b = 2131953190;

  public static int mw_terms_content_title = 2131953191;

  public static int mw_terms_terms_and_conditions = 2131953192;

  public static int mw_terms_toolbar_title = 2131953193;

  public static int my_team_icon_description = 2131953194;

  /**
   * The name has two underscores after myteam and must be typed that way; a single-underscore
   * myteam_policy_and_claims_group is not declared. Its value, 2131953195, sits in the one-step
   * run that began at mw_terms_content_detail.
   */
  public static int myteam__policy_and_claims_group = 2131953195;

  public static int myteam_claims_team_desc = 2131953196;

  public static int myteam_claims_team_title = 2131953197;

  /**
   * Four _group fields exist, at 2131953195, 2131953198, 2131953203 and 2131953214, with other
   * entries between them. The values give no way to tell which entries belong under which group;
   * that has to come from the names or from the code that uses them.
   */
  public static int myteam_clinics_group = 2131953198;

  public static int myteam_content_clinics_error_message = 2131953199;

  public static int myteam_content_online_doctor_d = 2131953200;

  public static int myteam_content_womens_health_analytics_tracker = 2131953201;

  public static int myteam_cover_check_desc = 2131953202;

  public static int myteam_cover_check_group = 2131953203;

  public static int myteam_cover_check_title = 2131953204;

  public static int myteam_ct_content_claims_team_bold = 2131953205;

  /**
   * Each myteam service here has a desc and a title, desc first. Dietitian is 2131953206 and
   * 2131953207, coaching 2131953208 and 2131953209, dermatology 2131953210 and 2131953211, and
   * legal-financial 2131953212 and 2131953213. So title = desc + 1 in every pair from here to the
   * experts group.
   */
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
   * 2131953220 is unheld before this field and 2131953222 after it. So myteam_message_maintenance
   * at 2131953221 sits alone between two single-value gaps, before the pair at 2131953223 and
   * 2131953224.
   */
  public static int myteam_message_maintenance = 2131953221;

  public static int myteam_midwife_desc = 2131953223;

  public static int myteam_midwife_title = 2131953224;

  public static int myteam_alvatia_desc = 2131953225;

  public static int myteam_alvatia_title = 2131953226;

  /**
   * The who_visit_for buttons end in _a and _c with no _b. Their values, 2131953227 and
   * 2131953228, are adjacent, so no value is held for a _b.
   */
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

  /**
   * myteam_sc_button_directions at 2131953244 and the details directions button at 2131954211 are
   * separate ids, 967 apart. The we_treat subtitle here at 2131953247 and the later what_we_treat
   * title at 2131954229 are likewise separate.
   */
  public static int myteam_sc_button_directions = 2131953244;

  public static int myteam_sc_content_why_wait = 2131953245;

  public static int myteam_sc_subtitle_we_dont_treat = 2131953246;

  public static int myteam_sc_subtitle_we_treat = 2131953247;

  public static int myteam_speech_language_desc = 2131953248;

  public static int myteam_speech_language_title = 2131953249;

  /**
   * The chat status entries, closed at 2131953250 and open at 2131953251, are one apart with
   * closed first. A caller choosing between them by a flag names each. The webchat_home_status_
   * pair near the end orders them the same way, closed at 2131955394 and open at 2131955395.
   */
  public static int myteam_support_chat_closed = 2131953250;

  public static int myteam_support_chat_open = 2131953251;

  public static int myteam_support_chat_title = 2131953252;

  public static int myteam_symptom_check_desc = 2131953253;

  public static int myteam_symptom_check_title = 2131953254;

  /**
   * 2131953255 is unheld before this field. From here the values rise by one for 126 fields,
   * through myteam_world_assistance_title at 2131953381.
   */
  public static int myteam_title_swiftcare_desc = 2131953256;

  public static int myteam_title_swiftcare_title = 2131953257;

  public static int myteam_title_top_bar = 2131953258;

  public static int myteam_vdab_title_about_vd = 2131953259;

  public static int myteam_vdc_content_waiting_doctor = 2131953260;

  /**
   * The vdch_content_ entries hold 2131953262 to 2131953270 and the vdch_error_ entries hold
   * 2131953271 to 2131953274. Allergies, medication and reason appear in both sets, nine, six and
   * five values apart (allergies 2131953262 and 2131953271). No fixed offset turns a content id
   * into its error id.
   */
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

  /**
   * consultation_cost at 2131953288 and its _a form at 2131953289 are separate ids. Code that
   * needs both parts names both.
   */
  public static int myteam_vdp_content_consultation_cost = 2131953288;

  public static int myteam_vdp_content_consultation_cost_a = 2131953289;

  public static int myteam_vdp_error_calculate = 2131953290;

  public static int myteam_vdp_subtitle_cc_number = 2131953291;

  public static int myteam_vdp_title_payment = 2131953292;

  /**
   * The vdpd_ and vdpp_ fields reuse several tails. Every vdpp_error_ field is its vdpd_error_
   * namesake plus 33; for email, 2131953293 + 33 = 2131953326. The address, country, county, phone
   * and postal code entries also differ by 33. The email and fax hints differ from their subtitles
   * by 32, because doc_name sits before them in one set and pharmacy_name after them in the other.
   */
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

  /**
   * The vdpf_content_ entries mostly come in threes, base then _a then _b, one apart. Allergies is
   * 2131953306 to 2131953308, med_conditions 2131953311 to 2131953313 and medication 2131953314 to
   * 2131953316. Location has a plain form and an _a at 2131953309 and 2131953310, but no _b. Code
   * assembling a text from parts names each id.
   */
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

  /**
   * The vdt_content_ fields mostly pair _a and _b one apart, such as agree_tc at 2131953339 and
   * 2131953340. check_dependant_in and check_parent_in have no parts. They sit at 2131953341 and
   * 2131953344, before and after the check_in pair.
   */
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

  /**
   * The four vdt titles, consent, data_sharing, privacy and terms, hold 2131953352 to 2131953355.
   * Four url entries follow at 2131953356 to 2131953359 in the order consent, data_sharing, eula,
   * privacy. Because the orders differ, url = title + 4 holds for consent and data_sharing only;
   * privacy's url is its title plus 5.
   */
  public static int myteam_vdt_title_consent = 2131953352;

  public static int myteam_vdt_title_data_sharing = 2131953353;

  public static int myteam_vdt_title_privacy = 2131953354;

  public static int myteam_vdt_title_terms = 2131953355;

  public static int myteam_vdt_url_consent = 2131953356;

  public static int myteam_vdt_url_data_sharing = 2131953357;

  public static int myteam_vdt_url_eula = 2131953358;

  public static int myteam_vdt_url_privacy = 2131953359;

  /**
   * The waiting-doctor text has parts _a, _b and _c at 2131953360 to 2131953362, plus _minutes and
   * _single_bold at 2131953363 and 2131953364. myteam_vdc_content_waiting_doctor at 2131953260 is
   * a separate, lower id with a similar name.
   */
  public static int myteam_vdwd_content_waiting_doctor_a = 2131953360;

  public static int myteam_vdwd_content_waiting_doctor_b = 2131953361;

  public static int myteam_vdwd_content_waiting_doctor_c = 2131953362;

  public static int myteam_vdwd_content_waiting_doctor_minutes = 2131953363;

  public static int myteam_vdwd_content_waiting_doctor_single_bold = 2131953364;

  /**
   * The vdwr dialog entries pair content and title for canceled and failed.
   * content_dialog_canceled 2131953367 goes with title_dialog_canceled 2131953374, and
   * content_dialog_failed 2131953368 with title_dialog_failed 2131953375, so each title is its
   * content plus 7. title_dialog_cancel at 2131953373 has no content partner.
   */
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
   * Seven values, 2131953382 through 2131953388, are unheld before this field, and one more before
   * each of the next two fields. From ohs_aa_subtitle_add_address at 2131953393 on, 394 fields
   * hold every value up to online_payment_view_more at 2131953786.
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

  /**
   * The four appointment outcome texts cross cancelled or missed with charged or no charge:
   * 2131953405, 2131953406, 2131953407 and 2131953408 in that order. With missed counted as 1 and
   * no charge as 1, the id is 2131953405 + 2 × missed + no_charge. Missed with no charge gives
   * 2131953405 + 2 + 1 = 2131953408. That formula rests only on these four lines keeping their
   * order.
   */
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

  /**
   * ohs_ah_title_toolbar_title at 2131953422 and ohs_ah_toolbar_title at 2131953423 differ only by
   * title_ and are separate ids. The same doubled form appears for ohs_ba_title_toolbar_title at
   * 2131953477 and ohs_ba_toolbar_title at 2131953478.
   */
  public static int ohs_ah_title_toolbar_title = 2131953422;

  public static int ohs_ah_toolbar_title = 2131953423;

  public static int ohs_al_screen_title = 2131953424;

  public static int ohs_al_screen_validation_message_address_one = 2131953425;

  public static int ohs_al_toolbar_title = 2131953426;

  public static int ohs_aph_screen_message = 2131953427;

  public static int ohs_aph_screen_title = 2131953428;

  /**
   * The update-detail dialog text and title appear twice: for the pharmacy at 2131953429 and
   * 2131953430, and for the GP at 2131953400 and 2131953401. In each pair the text is one below
   * the title, and the two pairs are 29 apart.
   */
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

  /**
   * The time-of-day rows take 2131953441 to 2131953446 in name order, afternoon first and night
   * last. appointment_left at 2131953442 sits between afternoon and early_morning, so the values
   * do not follow the clock. The wh_ba_choose_time_ rows near the end mirror these at exactly 1995
   * higher each; for early_morning, 2131953443 + 1995 = 2131955438.
   */
  public static int ohs_ba_choose_time_row_afternoon = 2131953441;

  public static int ohs_ba_choose_time_row_appointment_left = 2131953442;

  public static int ohs_ba_choose_time_row_early_morning = 2131953443;

  public static int ohs_ba_choose_time_row_evening = 2131953444;

  public static int ohs_ba_choose_time_row_morning = 2131953445;

  public static int ohs_ba_choose_time_row_night = 2131953446;

  /**
   * The contact info entries run one apart from 2131953447 to 2131953467, with each eap variant
   * right after its plain form. The consultation address checkbox is 2131953452 and its _eap
   * 2131953453; the description is 2131953454 and 2131953455; the title is 2131953456 and
   * 2131953457.
   */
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

  /**
   * The three contact-screen input errors, for consultation_address, home_address and phone, hold
   * 2131953463 to 2131953465. They are separate from the common_appointments_input_error_ ids at
   * 2131951918 and 2131951919.
   */
  public static int ohs_ba_contact_info_input_error_consultation_address = 2131953463;

  public static int ohs_ba_contact_info_input_error_home_address = 2131953464;

  public static int ohs_ba_contact_info_input_error_phone = 2131953465;

  public static int ohs_ba_contact_info_phone_clear_input = 2131953466;

  public static int ohs_ba_contact_info_phone_label = 2131953467;

  public static int ohs_ba_dialog_please_confirm_parent_or_legal_guardian_present = 2131953468;

  /**
   * The no_slot pair has message at 2131953469 and title at 2131953470. The wh_ba_no_slot_ pair
   * holds 2131955442 and 2131955443, which is 1973 higher, not the 1995 that separates the
   * time-row entries. No single offset maps one family onto the other.
   */
  public static int ohs_ba_no_slot_message = 2131953469;

  public static int ohs_ba_no_slot_title = 2131953470;

  public static int ohs_ba_still_there_action_confirm = 2131953471;

  public static int ohs_ba_still_there_content = 2131953472;

  public static int ohs_ba_title_all_clinician = 2131953473;

  public static int ohs_ba_title_contact_info = 2131953474;

    /**
     * The blank lines between declarations stop here but the values do not: the field above holds
     * 2131953474 and this one 2131953475. From here the single-line stretch runs one apart for 304
     * fields, through online_payment_payment_due_title at 2131953778.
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
    /**
     * Seven fields end in add_to_calendar_title. They are this one at 2131953498, the dietitian
     * one at 2131953506, mental health at 2131953512, online doctor at 2131953513, physio at
     * 2131953518, speech at 2131953519 and the wh_bc_screen one at 2131955453. A screen that picks
     * one by service has to map each case to its own field.
     */
    public static int ohs_bc_screen_add_to_calendar_title = 2131953498;
    public static int ohs_bc_screen_button_cancel_appointment = 2131953499;
    /**
     * Permission results appear twice. ohs_bc_screen_check_permissions_accepted and _denied are
     * adjacent at 2131953500 and 2131953501. ohs_chp_title_check_permissions_accepted and _denied
     * are 2131953536 and 2131953539, because both and camera_only fall between them by name.
     */
    public static int ohs_bc_screen_check_permissions_accepted = 2131953500;
    public static int ohs_bc_screen_check_permissions_denied = 2131953501;
    public static int ohs_bc_screen_description = 2131953502;
    /**
     * The eap descriptions, eap, eap2 and eap_number, hold 2131953503 to 2131953505, right above
     * the plain description at 2131953502. eap2 is its own id, not a second form reached by index.
     */
    public static int ohs_bc_screen_description_eap = 2131953503;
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
     * The cancel texts split by paid state: non_paid at 2131953523 and paid at 2131953524. A
     * caller choosing by whether the booking was paid names one or the other. The dialog content
     * and title sit at 2131953522 and 2131953526.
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
    public static int ohs_chp_button_camera = 2131953531;
    public static int ohs_chp_button_microphone = 2131953532;
    /**
     * The permission texts cover three cases with separate ids: both required at 2131953533,
     * camera only at 2131953534 and microphone only at 2131953535. The titles for the same cases
     * are 2131953537, 2131953538 and 2131953540, not consecutive, because denied at 2131953539
     * sits between them.
     */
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
    /**
     * The can and cannot benefit subtitles hold 2131953554 and 2131953555.
     * test_tag_ohs_common_benefits_section_cannot_subtitle is a separate id at 2131954745, which
     * is 1190 higher.
     */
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
    /**
     * The consultation descriptions name four cover states: complimentary at 2131953583,
     * limited_complimentary at 2131953584, no_consultation_left at 2131953585 and paid at
     * 2131953586. Two under-age texts follow at 2131953587 and 2131953588, the second with a
     * _speech suffix. Each state maps to one field only by its name.
     */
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
    /**
     * Each failure notice here pairs a message with a title, message first. Download is 2131953604
     * and 2131953605, and the photo set below does the same for camera, delete, file_big,
     * photo_lib and upload; upload_failed_message, for example, is 2131953640 and
     * upload_failed_title 2131953641.
     */
    public static int ohs_dn_download_failed_message = 2131953604;
    public static int ohs_dn_download_failed_title = 2131953605;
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
    public static int ohs_photos_more_info_bottom = 2131953643;
    /**
     * The more-info parts pt1 to pt4 hold 2131953644 to 2131953647, so part n is 2131953643 + n.
     * The _bottom entry takes 2131953643, one below pt1, so the formula gives _bottom for n = 0.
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
    /**
     * The age groups appear in two sets. The content entries are sixteen_seventeen at 2131953656,
     * two_fifteen at 2131953657 and under_two at 2131953658. The title entries are 2131953663,
     * 2131953664 and 2131953665 in the same order. The oldest group holds the lowest value in both
     * sets, and each title is its content plus 7.
     */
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
    /**
     * The service detail entries run from 2131953675 to 2131953687. repeat_prescriptions has a
     * _copy and a _title at 2131953681 and 2131953682, and replacement_gp has the same at
     * 2131953683 and 2131953684, copy first in both.
     */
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
     * The can-help tiles 1 to 4 hold 2131953714 to 2131953717, so tile n is 2131953713 + n. The
     * cant-help tiles 1 to 6 hold 2131953719 to 2131953724, so tile n is 2131953718 + n; tile 6,
     * for example, is 2131953718 + 6 = 2131953724. Each list's description sits one below its
     * first tile, which makes it tile 0 in that formula.
     */
    public static int ohs_unsuitable_what_can_we_help_tile1 = 2131953714;
    public static int ohs_unsuitable_what_can_we_help_tile2 = 2131953715;
    public static int ohs_unsuitable_what_can_we_help_tile3 = 2131953716;
    public static int ohs_unsuitable_what_can_we_help_tile4 = 2131953717;
    public static int ohs_unsuitable_what_cant_we_help_description = 2131953718;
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
    /**
     * The clinician entries, dietitian, online_doctor, physio and therapist, hold 2131953731 to
     * 2131953734. A caller choosing by clinician type maps each type to one of these four fields.
     */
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
     * ok at 2131953740 is 1809 above common_button_ok and 1758 above common_okay at 2131951982.
     * All three are separate ids despite their similar names.
     */
    public static int ok = 2131953740;
    /**
     * Three due-amount entries stand together at 2131953741 to 2131953743: amount_due,
     * amount_due_label and amount_owed. Further due labels are online_payment_due_label at
     * 2131953769, online_payment_payment_due_title at 2131953778 and payment_due_label at
     * 2131954005. All of them are separate ids.
     */
    public static int online_payment_amount_due = 2131953741;
    public static int online_payment_amount_due_label = 2131953742;
    public static int online_payment_amount_owed = 2131953743;
    public static int online_payment_authentication_error_message = 2131953744;
    public static int online_payment_authentication_error_title = 2131953745;
    public static int online_payment_cancel_button_label = 2131953746;
    public static int online_payment_card_details_disclaimer = 2131953747;
    /**
     * The card form entries follow the listing rather than the form layout: card_name 2131953748,
     * card_number 2131953749, cvv_number 2131953762 and expiry_date 2131953772. The four inputs
     * are therefore not four consecutive ids.
     */
    public static int online_payment_card_name = 2131953748;
    public static int online_payment_card_number = 2131953749;
    public static int online_payment_challenge_error_title = 2131953750;
    /**
     * The confirmation entries take 2131953751 through 2131953761, eleven ids, with to_email at
     * 2131953759 and to_post at 2131953760 adjacent. payment_confirmation_to_mail_label at
     * 2131954004 is a different id.
     */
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
     * The copy text parts are numbered from 3: copy_text_3 to copy_text_5 hold 2131953764 to
     * 2131953766, so copy_text_n is 2131953761 + n. No copy_text_1 or copy_text_2 is declared.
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
    /**
     * The network error pair holds message 2131953773 and title 2131953774, message lower. The
     * authentication pair at 2131953744 and 2131953745 and the payment error pair at 2131953779
     * and 2131953780 keep the same order. The plain error_title at 2131953771 and
     * challenge_error_title at 2131953750 have no message partner.
     */
    public static int online_payment_network_error_message = 2131953773;
    public static int online_payment_network_error_title = 2131953774;
    public static int online_payment_pay_now = 2131953775;
    public static int online_payment_pay_with_card = 2131953776;
    public static int online_payment_pay_with_card_label = 2131953777;
    public static int online_payment_payment_due_title = 2131953778;

    // Static int identifiers of string resources for online payment, meldavex, payment, policy,
    // pre-login, settings, swiftcare and test tag strings.

   public static int online_payment_payment_error_message = 2131953779;

   /**
    * The payment error title holds 2131953780, one above its message declared above it. The
    * blank-line layout returns here, but the values continue one step at a time to
    * online_payment_view_more at 2131953786.
    */
   public static int online_payment_payment_error_title = 2131953780;

   public static int online_payment_payment_processing_message = 2131953781;

   public static int online_payment_policy_number = 2131953782;

   public static int online_payment_policy_payment_amount_label = 2131953783;

   public static int online_payment_product = 2131953784;

   public static int online_payment_toolbar_title = 2131953785;

   public static int online_payment_view_more = 2131953786;

   /**
    * Twenty-one values, 2131953787 through 2131953807, are unheld before paid_label. paid_label
    * and paid_on_date_label then hold 2131953808 and 2131953809, just before the 189-field run.
    */
   public static int paid_label = 2131953808;

   public static int paid_on_date_label = 2131953809;

   /**
    * From this field through meldavex_wip_title_what_is_meldavex, 189 fields take every value from
    * 2131953810 to 2131953998 with no gap. The pakrun_ names sort before meldavex_, so they hold
    * the lowest four values.
    */
   public static int pakrun_loading_content_error = 2131953810;

   /**
    * This field and the two after it hold the link-account texts: an error_unlinked content form
    * here at 2131953811, a plain title at 2131953812 and an error_unlinked title at 2131953813. No
    * plain content form is declared, so only the title exists in both forms.
    */
   public static int pakrun_loading_content_link_account_error_unlinked = 2131953811;

   public static int pakrun_loading_content_title_link_account = 2131953812;

   public static int pakrun_loading_content_title_link_account_error_unlinked = 2131953813;

   /**
    * The fields from here on carry a different prefix and start at 2131953814, which is the run's
    * first value 2131953810 plus the four fields above. Within the run, a field's value is
    * 2131953810 plus its count of fields from the run's start.
    */
   public static int meldavex_ayi_content_check_share_my_details = 2131953814;

   /**
    * The ayid_ fields hold 2131953815 to 2131953825. The permission entries appear in two forms:
    * permission_description and permission_title at 2131953822 and 2131953823, and
    * content_permission_dialog and title_permission_dialog at 2131953819 and 2131953825. The
    * dialog's content and title are therefore six apart.
    */
   public static int meldavex_ayid_button_camera_access_request = 2131953815;

   public static int meldavex_ayid_button_cant_find_id = 2131953816;

   public static int meldavex_ayid_button_manual_entry = 2131953817;

   public static int meldavex_ayid_content_hint_text = 2131953818;

   public static int meldavex_ayid_content_permission_dialog = 2131953819;

   public static int meldavex_ayid_error_invalid_id = 2131953820;

   public static int meldavex_ayid_hint_meldavex_id = 2131953821;

   public static int meldavex_ayid_permission_description = 2131953822;

   public static int meldavex_ayid_permission_title = 2131953823;

   public static int meldavex_ayid_title_add_your_id = 2131953824;

   public static int meldavex_ayid_title_permission_dialog = 2131953825;

   public static int meldavex_button_register_popup_ok = 2131953826;

   public static int meldavex_content_register_popup_info = 2131953827;

   public static int meldavex_content_register_popup_url = 2131953828;

   public static int meldavex_crmd_title_share_details = 2131953829;

   public static int meldavex_cyr_button_redeem = 2131953830;

   public static int meldavex_cyr_content_amount_left_android = 2131953831;

   public static int meldavex_cyr_content_amount_selected_android = 2131953832;

   public static int meldavex_cyr_content_redeem_text_android = 2131953833;

   public static int meldavex_cyr_terms_prefix = 2131953834;

   public static int meldavex_cyr_title_claim_your_reward = 2131953835;

   public static int meldavex_cyr_title_get_your_voucher = 2131953836;

   public static int meldavex_cyr_title_instructions = 2131953837;

   public static int meldavex_faq_button_how_i_earn_rewards = 2131953838;

   public static int meldavex_faq_button_what_is_not_meldavex = 2131953839;

   public static int meldavex_faq_button_what_is_meldavex = 2131953840;

   public static int meldavex_faq_button_why_runs_not_updating = 2131953841;

   public static int meldavex_faq_title_experiencing_problems = 2131953842;

   public static int meldavex_faq_title_faq = 2131953843;

   public static int meldavex_faq_title_meldavex_group = 2131953844;

   public static int meldavex_faq_title_rewards_group = 2131953845;

   public static int meldavex_faq_title_support_group = 2131953846;

   public static int meldavex_faq_title_terms_and_conditions = 2131953847;

   public static int meldavex_fyid_button_recover_id = 2131953848;

   public static int meldavex_fyid_content_recover_id = 2131953849;

   public static int meldavex_fyid_title_recover_id = 2131953850;

   public static int meldavex_gs_content_get_started = 2131953851;

   public static int meldavex_gs_title_get_started = 2131953852;

   /**
    * The how_i_earn_rewards content has four parts, calendar, coin, description and shoe, at
    * 2131953853 to 2131953856 in name order, with the title after them at 2131953857. The
    * description part is the third id, not the first.
    */
   public static int meldavex_hdier_content_how_i_earn_rewards_calendar_text = 2131953853;

   public static int meldavex_hdier_content_how_i_earn_rewards_coin_text = 2131953854;

   public static int meldavex_hdier_content_how_i_earn_rewards_description_text = 2131953855;

   public static int meldavex_hdier_content_how_i_earn_rewards_shoe_text = 2131953856;

   public static int meldavex_hdier_title_how_i_earn_rewards = 2131953857;

   public static int meldavex_hh_button_discover_rewards = 2131953858;

   public static int meldavex_hiyv_button_back_to_dashboard = 2131953859;

   public static int meldavex_hiyv_content_voucher_email_sent = 2131953860;

   public static int meldavex_hiyv_content_voucher_valid_until_android = 2131953861;

   public static int meldavex_hiyv_title_here_is_your_voucher = 2131953862;

   public static int meldavex_hiyv_title_your_voucher = 2131953863;

   public static int meldavex_link_button_how_i_earn_rewards = 2131953864;

   public static int meldavex_link_button_link_my_account = 2131953865;

   public static int meldavex_link_button_what_is_meldavex = 2131953866;

   public static int meldavex_link_content_partner_logo_content_description = 2131953867;

   public static int meldavex_link_logo_content_description = 2131953868;

   public static int meldavex_link_reward_image = 2131953869;

   public static int meldavex_link_subtitle_earn_rewards = 2131953870;

   public static int meldavex_link_subtitle_rewards = 2131953871;

   public static int meldavex_link_title_header_card = 2131953872;

   public static int meldavex_link_title_rewards = 2131953873;

   public static int meldavex_loading_content_retrieving_activity = 2131953874;

   public static int meldavex_loading_content_retrieving_voucher = 2131953875;

   public static int meldavex_loading_content_title_for_details = 2131953876;

   public static int meldavex_loading_content_title_for_error = 2131953877;

   public static int meldavex_ma_button_activity_history = 2131953878;

   public static int meldavex_ma_content_activity_info = 2131953879;

   public static int meldavex_ma_content_activity_info_here = 2131953880;

   /**
    * The progress texts 0 to 5 hold 2131953881 to 2131953886, so progress_n is 2131953881 + n for
    * n from 0 to 5. For example, progress_3 = 2131953881 + 3 = 2131953884.
    */
   public static int meldavex_ma_content_progress_0 = 2131953881;

   public static int meldavex_ma_content_progress_1 = 2131953882;

   public static int meldavex_ma_content_progress_2 = 2131953883;

   public static int meldavex_ma_content_progress_3 = 2131953884;

   public static int meldavex_ma_content_progress_4 = 2131953885;

   public static int meldavex_ma_content_progress_5 = 2131953886;

   /**
    * The reward tips are listed in the order their names take as text, where 10 comes before 2.
    * tip_0 and tip_1 hold 2131953887 and 2131953888, then tip_10 and tip_11 take 2131953889 and
    * 2131953890, and tip_2 follows at 2131953891. So tip_n = 2131953889 + n holds only for n from
    * 2 to 9. Adding 10 to tip_0's value gives 2131953897, which is tip_8, not tip_10.
    */
   public static int meldavex_ma_content_reward_tip_0 = 2131953887;

   public static int meldavex_ma_content_reward_tip_1 = 2131953888;

   public static int meldavex_ma_content_reward_tip_10 = 2131953889;

   public static int meldavex_ma_content_reward_tip_11 = 2131953890;

   public static int meldavex_ma_content_reward_tip_2 = 2131953891;

   public static int meldavex_ma_content_reward_tip_3 = 2131953892;

   public static int meldavex_ma_content_reward_tip_4 = 2131953893;

   public static int meldavex_ma_content_reward_tip_5 = 2131953894;

   public static int meldavex_ma_content_reward_tip_6 = 2131953895;

   public static int meldavex_ma_content_reward_tip_7 = 2131953896;

   public static int meldavex_ma_content_reward_tip_8 = 2131953897;

   public static int meldavex_ma_content_reward_tip_9 = 2131953898;

   public static int meldavex_ma_label_avg_pace = 2131953899;

   public static int meldavex_ma_label_bonus_run = 2131953900;

   public static int meldavex_ma_label_distance = 2131953901;

   public static int meldavex_ma_label_my_activity = 2131953902;

   public static int meldavex_ma_label_my_rewards = 2131953903;

   public static int meldavex_ma_label_parkruns = 2131953904;

   public static int meldavex_ma_label_redeem = 2131953905;

   public static int meldavex_ma_label_reward_earned = 2131953906;

   public static int meldavex_ma_label_volunteer = 2131953907;

   public static int meldavex_ma_title_appbar = 2131953908;

   public static int meldavex_md_content_experiencing_problems = 2131953909;

   public static int meldavex_md_content_experiencing_problems_click_here = 2131953910;

   public static int meldavex_md_content_experiencing_problems_disclaimer = 2131953911;

   public static int meldavex_md_content_modal_text = 2131953912;

   public static int meldavex_md_content_support_email_chooser_title = 2131953913;

   public static int meldavex_md_title_email_experiencing_problems_recipient = 2131953914;

   public static int meldavex_md_title_email_experiencing_problems_subject = 2131953915;

   public static int meldavex_md_title_experiencing_problems = 2131953916;

   public static int meldavex_mr_button_nominate_hero_card = 2131953917;

   /**
    * This name has conent where its neighbours have content, and code must spell it that way; a
    * reference written with content would not compile. Its value, 2131953918, lies between the
    * button above at 2131953917 and content_account_linked at 2131953919.
    */
   public static int meldavex_mr_conent_redeem_info = 2131953918;

   public static int meldavex_mr_content_account_linked = 2131953919;

   public static int meldavex_mr_content_activity_today = 2131953920;

   public static int meldavex_mr_content_available_value = 2131953921;

   public static int meldavex_mr_content_link_today = 2131953922;

   public static int meldavex_mr_content_nothing_value = 2131953923;

   public static int meldavex_mr_label_in_store = 2131953924;

   public static int meldavex_mr_label_online = 2131953925;

   public static int meldavex_mr_label_redeem = 2131953926;

   public static int meldavex_mr_subtitle_nominate_hero_card = 2131953927;

   public static int meldavex_mr_title_carousel_action_button = 2131953928;

   public static int meldavex_mr_title_my_activity = 2131953929;

   public static int meldavex_mr_title_nominate_hero_card = 2131953930;

   public static int meldavex_mr_title_partners = 2131953931;

   public static int meldavex_my_runs_activity_run_title = 2131953932;

   public static int meldavex_nh_button_nominate = 2131953933;

   public static int meldavex_nh_content_agree = 2131953934;

   public static int meldavex_nh_content_consented = 2131953935;

   public static int meldavex_nh_content_contact_number_placeholder = 2131953936;

   public static int meldavex_nh_content_county_placeholder = 2131953937;

   public static int meldavex_nh_content_delete_details = 2131953938;

   public static int meldavex_nh_content_delete_details_email = 2131953939;

   public static int meldavex_nh_content_first_name_placeholder = 2131953940;

   public static int meldavex_nh_content_last_name_placeholder = 2131953941;

   public static int meldavex_nh_content_local_meldavex_placeholder = 2131953942;

   public static int meldavex_nh_content_reason_placeholder = 2131953943;

   public static int meldavex_nh_content_submitting = 2131953944;

   public static int meldavex_nh_content_terms_conditions = 2131953945;

   public static int meldavex_nh_content_terms_redirect_url = 2131953946;

   /**
    * The two from-address entries, plain at 2131953948 and _release at 2131953949, are separate
    * ids. Which one a caller reads decides which stored text it gets; nothing in this class
    * chooses between them.
    */
   public static int meldavex_nh_email_barcode = 2131953947;

   public static int meldavex_nh_email_from_address = 2131953948;

   public static int meldavex_nh_email_from_address_release = 2131953949;

   public static int meldavex_nh_email_subject = 2131953950;

   /**
    * The nomination errors hold 2131953951 to 2131953956: no_county, no_reason, short_name,
    * wrong_name, wrong_number and one more wrong-name variant. Each is a separate id that a
    * validator has to name directly.
    */
   public static int meldavex_nh_error_no_county = 2131953951;

   public static int meldavex_nh_error_no_reason = 2131953952;

   public static int meldavex_nh_error_short_name = 2131953953;

   public static int meldavex_nh_error_wrong_name = 2131953954;

   public static int meldavex_nh_error_wrong_number = 2131953955;

   public static int meldavex_nh_error_wrong_meldavex_name = 2131953956;

   public static int meldavex_nh_reason_content_consent_terms_condition = 2131953957;

   public static int meldavex_nh_reason_hint_reason = 2131953958;

   public static int meldavex_nh_reason_title_reason = 2131953959;

   public static int meldavex_nh_reason_title_reason_subtitle = 2131953960;

   public static int meldavex_nh_title_nominate_your_hero = 2131953961;

   public static int meldavex_rbs_button_got_it = 2131953962;

   public static int meldavex_rbs_button_redeem = 2131953963;

   public static int meldavex_rbs_button_save = 2131953964;

   public static int meldavex_rbs_subtitle_done_redeem = 2131953965;

   public static int meldavex_rbs_subtitle_should_redeem = 2131953966;

   public static int meldavex_rbs_title_redeem_button_loading = 2131953967;

   public static int meldavex_rbs_title_should_redeem = 2131953968;

   public static int meldavex_rbs_title_title_for_error = 2131953969;

   public static int meldavex_reg_content_main_content = 2131953970;

   public static int meldavex_reg_item_reg_first_items_end = 2131953971;

   public static int meldavex_reg_item_reg_second_items_email = 2131953972;

   public static int meldavex_reg_item_reg_second_items_link = 2131953973;

   public static int meldavex_reg_item_reg_second_items_reg = 2131953974;

   public static int meldavex_reg_title_top_bar = 2131953975;

   public static int meldavex_rpd_button_redeem = 2131953976;

   public static int meldavex_rpd_title_about_the_brand = 2131953977;

   public static int meldavex_rpd_title_reward_details = 2131953978;

   public static int meldavex_tc_title_instructions = 2131953979;

   public static int meldavex_tc_title_terms_and_conditions = 2131953980;

   public static int meldavex_thankyou_default_winners_message = 2131953981;

   public static int meldavex_thankyou_title_thank_you = 2131953982;

   public static int meldavex_title_register_popup = 2131953983;

   /**
    * share_details_a and _b here hold 2131953984 and 2131953985. The
    * myteam_vdt_content_share_details_ pair holds 2131953347 and 2131953348, 637 lower. The two
    * pairs share suffixes but not ids.
    */
   public static int meldavex_uyid_content_share_details_a = 2131953984;

   public static int meldavex_uyid_content_share_details_b = 2131953985;

   public static int meldavex_uyid_content_upload_your_id = 2131953986;

   public static int meldavex_uyid_title_upload_your_id = 2131953987;

   /**
    * The four support email entries, address, body, chooser_title and subject, hold 2131953988 to
    * 2131953991. Another support_email_chooser_title sits at 2131953913, so two ids in this class
    * carry that tail.
    */
   public static int meldavex_wamrnu_content_support_email_address = 2131953988;

   public static int meldavex_wamrnu_content_support_email_body = 2131953989;

   public static int meldavex_wamrnu_content_support_email_chooser_title = 2131953990;

   public static int meldavex_wamrnu_content_support_email_subject = 2131953991;

   public static int meldavex_wamrnu_content_why_runs_not_updating = 2131953992;

   public static int meldavex_wamrnu_title_parkruns_not_updating = 2131953993;

   public static int meldavex_wip_button_register = 2131953994;

   public static int meldavex_wip_button_register_for_meldavex = 2131953995;

   public static int meldavex_wip_content_what_is_meldavex_a = 2131953996;

   public static int meldavex_wip_content_what_is_meldavex_b = 2131953997;

   public static int meldavex_wip_title_what_is_meldavex = 2131953998;

   /**
    * Values jump from 2131953998 to 2131954004 between the meldavex and payment blocks.
    */
   public static int payment_confirmation_to_mail_label = 2131954004;

   public static int payment_due_label = 2131954005;

   public static int payment_loading = 2131954006;

   /**
    * Two values, 2131954007 and 2131954008, are unheld before this field. The three payment fields
    * just before them hold 2131954004 to 2131954006.
    */
   public static int payment_paper_receipt_desc_label = 2131954009;

   public static int payment_personal_data_desc_label = 2131954010;

   /**
    * payment_policy_number_label at 2131954011, policy_number_label at 2131954024,
    * common_policy_number_label at 2131951985 and online_payment_policy_number at 2131953782 are
    * four separate ids for policy-number text. The two highest are 13 apart.
    */
   public static int payment_policy_number_label = 2131954011;

   public static int payment_policy_tile_label = 2131954012;

   public static int payment_product_label = 2131954013;

   public static int payment_reference_label = 2131954014;

   public static int payment_summary_header_label = 2131954015;

   /**
    * pick_email_client holds 2131954017, with 2131954016 unheld before it. Five values, 2131954018
    * through 2131954022, are unheld after it, before the policy entries start at 2131954023.
    */
   public static int pick_email_client = 2131954017;

   public static int policy_amount_label = 2131954023;

   public static int policy_number_label = 2131954024;

   public static int policy_number_not_found_text = 2131954025;

   public static int policy_number_text = 2131954026;

   public static int policy_payment_amount_label = 2131954027;

   public static int policy_tile_label = 2131954028;

   /**
    * policy_type_label at 2131954029 and common_policy_type_label at 2131951986 are separate ids,
    * 2043 apart. policy_tile_label at 2131954028 and payment_policy_tile_label at 2131954012 are
    * likewise separate.
    */
   public static int policy_type_label = 2131954029;

   /**
    * The pre-login assistance entries hold 2131954030 to 2131954036. send_us_email appears twice,
    * as a caption at 2131954031 and as a subtitle at 2131954035, each its own id.
    */
   public static int pre_login_body_login_assistance_email = 2131954030;

   public static int pre_login_caption_login_assistance_send_us_email = 2131954031;

   public static int pre_login_email_subject = 2131954032;

   public static int pre_login_subtitle_login_assistance_call_us = 2131954033;

   public static int pre_login_subtitle_login_assistance_chat_to_us = 2131954034;

   public static int pre_login_subtitle_login_assistance_send_us_email = 2131954035;

   public static int pre_login_title_login_assistance_contact_us = 2131954036;

   /**
    * Eleven values, 2131954037 through 2131954047, are unheld before this field, and twelve,
    * 2131954049 through 2131954060, after it. receipt_by_post_text_label at 2131954048 and
    * button_receipt_by_post_label at 2131951754 are separate ids.
    */
   public static int receipt_by_post_text_label = 2131954048;

   /**
    * From settings_about at 2131954061 the values rise by one for 67 fields, through the last
    * settings_ field at 2131954127.
    */
   public static int settings_about = 2131954061;

   public static int settings_app_support_header = 2131954062;

   public static int settings_biometrics = 2131954063;

   public static int settings_biometrics_error = 2131954064;

   public static int settings_button_crash = 2131954065;

   public static int settings_button_optional = 2131954066;

   public static int settings_button_privacy = 2131954067;

   public static int settings_button_reset_pin = 2131954068;

   public static int settings_button_send_logs = 2131954069;

   public static int settings_button_terms = 2131954070;

   public static int settings_button_units = 2131954071;

   public static int settings_consents = 2131954072;

   public static int settings_data_sharing_header = 2131954073;

   public static int settings_debug_email_address = 2131954074;

   public static int settings_debug_email_content = 2131954075;

   public static int settings_debug_email_subject = 2131954076;

   public static int settings_debug_email_title = 2131954077;

   public static int settings_dm_label_light_mode = 2131954078;

   public static int settings_dm_label_system_settings = 2131954079;

   public static int settings_label_share = 2131954080;

   /**
    * The unit labels hold imperial and metric for length at 2131954081 and 2131954082 and for
    * weight at 2131954083 and 2131954084, imperial first in both. The length and weight titles
    * follow at 2131954085 and 2131954086.
    */
   public static int settings_mu_label_imperial = 2131954081;

   public static int settings_mu_label_metric = 2131954082;

   public static int settings_mu_label_weight_imperial = 2131954083;

   public static int settings_mu_label_weight_metric = 2131954084;

   public static int settings_mu_title_length = 2131954085;

   public static int settings_mu_title_weight = 2131954086;

   public static int settings_notifications = 2131954087;

   public static int settings_oc_button_consent = 2131954088;

   public static int settings_oc_button_dismiss = 2131954089;

   public static int settings_oc_button_sc_privacy = 2131954090;

   public static int settings_oc_button_sc_safe_use = 2131954091;

   public static int settings_oc_button_sc_terms = 2131954092;

   public static int settings_oc_content_adv_consent = 2131954093;

   public static int settings_oc_content_email_bold = 2131954094;

   public static int settings_oc_content_email_normal = 2131954095;

   public static int settings_oc_content_main_consent = 2131954096;

   public static int settings_oc_content_marketing_consent = 2131954097;

   public static int settings_oc_content_online_bold = 2131954098;

   public static int settings_oc_content_online_normal = 2131954099;

   public static int settings_oc_content_phone_bold = 2131954100;

   public static int settings_oc_content_phone_normal = 2131954101;

   public static int settings_oc_content_post_bold = 2131954102;

   public static int settings_oc_content_post_normal = 2131954103;

   public static int settings_oc_content_surv_consent = 2131954104;

   public static int settings_oc_content_withdrawal_consent = 2131954105;

   public static int settings_oc_label_advisory = 2131954106;

   public static int settings_oc_label_marketing = 2131954107;

   public static int settings_oc_label_surveys = 2131954108;

   public static int settings_oc_label_withdrawal = 2131954109;

   public static int settings_oc_title_header = 2131954110;

   public static int settings_oc_title_topbar = 2131954111;

   public static int settings_preferences_header = 2131954112;

   public static int settings_privacy = 2131954113;

   public static int settings_report_issue = 2131954114;

   public static int settings_report_issue_dialog_message = 2131954115;

   public static int settings_report_issue_dialog_title = 2131954116;

   public static int settings_reset_pin = 2131954117;

   public static int settings_security_header = 2131954118;

   public static int settings_share_analytics_toggle = 2131954119;

   public static int settings_terms = 2131954120;

   public static int settings_title_security = 2131954121;

   public static int settings_title_topbar = 2131954122;

   public static int settings_units = 2131954123;

   public static int settings_url_about = 2131954124;

   public static int settings_url_privacy = 2131954125;

   public static int settings_url_terms = 2131954126;

   public static int settings_vhi_header = 2131954127;

   public static int swiftcare_clinic_km_away = 2131954206;

   public static int swiftcare_clinic_miles_away = 2131954207;

   public static int swiftcare_clinics_list_button_title = 2131954208;

   public static int swiftcare_clinics_list_open_from_s = 2131954209;

   public static int swiftcare_details_button_call_now = 2131954210;

   public static int swiftcare_details_button_directions = 2131954211;

   public static int swiftcare_details_button_more_locations = 2131954212;

   public static int swiftcare_details_content_description_distance = 2131954213;

   public static int swiftcare_details_content_description_emergency_call = 2131954214;

   public static int swiftcare_details_content_description_open_from = 2131954215;

   public static int swiftcare_details_emergency_phone_number = 2131954216;

   public static int swiftcare_details_service_available_sub_title = 2131954217;

   public static int swiftcare_details_service_available_title = 2131954218;

   public static int swiftcare_details_sub_title = 2131954219;

   public static int swiftcare_details_subtitle_illness_and_infection = 2131954220;

   public static int swiftcare_details_subtitle_injury = 2131954221;

   public static int swiftcare_details_text_is_this_an_emergency = 2131954222;

   public static int swiftcare_details_text_open = 2131954223;

   public static int swiftcare_details_text_open_from = 2131954224;

   public static int swiftcare_details_title_get_the_most_from_you_visit = 2131954225;

   public static int swiftcare_details_title_health_centres = 2131954226;

   public static int swiftcare_details_title_treatment_of_injury = 2131954227;

   public static int swiftcare_details_title_what_we_dont_treat = 2131954228;

   public static int swiftcare_details_title_what_we_treat = 2131954229;

   public static int terms_and_conditions_dialog_title = 2131954233;

   public static int test_tag_announcement_banner_text = 2131954234;

   public static int test_tag_appointment_history_description = 2131954235;

   public static int test_tag_appointment_history_item = 2131954236;

   public static int test_tag_appointment_history_item_date = 2131954237;

   public static int test_tag_appointment_history_item_description = 2131954238;

   public static int test_tag_appointment_history_item_view_notes = 2131954239;

   public static int test_tag_appointment_history_no_appointments_description = 2131954240;

    // Static integer constants for the test tag string resource identifiers.

    public static int test_tag_appointment_history_no_appointments_title = 2131954241;
    public static int test_tag_appointment_history_person = 2131954242;
    public static int test_tag_appointment_history_process = 2131954243;
    public static int test_tag_appointment_history_terms = 2131954244;
    public static int test_tag_assessment_booking_message = 2131954245;
    public static int test_tag_assessment_info_title = 2131954246;
    public static int test_tag_assessment_service_message = 2131954247;
    public static int test_tag_assistance_international_announcement = 2131954248;
    public static int test_tag_assistance_international_description = 2131954249;
    public static int test_tag_assistance_international_email = 2131954250;
    public static int test_tag_assistance_international_footer = 2131954251;
    public static int test_tag_assistance_international_mail = 2131954252;
    public static int test_tag_assistance_international_members = 2131954253;
    public static int test_tag_assistance_international_phone = 2131954254;
    public static int test_tag_assistance_international_usa_tool_free = 2131954255;
    public static int test_tag_assistance_international_usa_tool_free_phone_no = 2131954256;
    public static int test_tag_booking_bottom_section_benefits = 2131954257;
    public static int test_tag_booking_bottom_section_benefits_support = 2131954258;
    public static int test_tag_booking_bottom_section_button = 2131954259;
    public static int test_tag_booking_bottom_section_description = 2131954260;
    public static int test_tag_booking_bottom_section_description2 = 2131954261;
    public static int test_tag_booking_bottom_section_how_it_works = 2131954262;
    public static int test_tag_booking_bottom_section_how_it_works_additional_support = 2131954263;
    public static int test_tag_booking_bottom_section_how_it_works_consultation = 2131954264;
    public static int test_tag_booking_bottom_section_how_it_works_registration = 2131954265;
    public static int test_tag_booking_bottom_section_row_message = 2131954266;
    public static int test_tag_booking_bottom_section_subtitle = 2131954267;
    public static int test_tag_booking_bottom_section_title = 2131954268;
    public static int test_tag_booking_confirmation_add_gp = 2131954269;
    public static int test_tag_booking_confirmation_add_gp_desc = 2131954270;
    public static int test_tag_booking_confirmation_add_pharmacy = 2131954271;
    public static int test_tag_booking_confirmation_add_pharmacy_desc = 2131954272;
    public static int test_tag_booking_confirmation_add_photos = 2131954273;
    public static int test_tag_booking_confirmation_add_photos_desc = 2131954274;
    public static int test_tag_booking_confirmation_add_to_calendar = 2131954275;
    public static int test_tag_booking_confirmation_all_done = 2131954276;
    public static int test_tag_booking_confirmation_cancel = 2131954277;
    public static int test_tag_booking_confirmation_date_and_time = 2131954278;
    public static int test_tag_booking_confirmation_description = 2131954279;
    public static int test_tag_booking_confirmation_details = 2131954280;
    public static int test_tag_booking_confirmation_enhance = 2131954281;
    public static int test_tag_booking_confirmation_manage_video = 2131954282;
    public static int test_tag_booking_confirmation_manage_video_description = 2131954283;
    public static int test_tag_booking_confirmation_title = 2131954284;
    public static int test_tag_booking_confirmation_update_gp = 2131954285;
    public static int test_tag_booking_confirmation_update_gpdesc = 2131954286;
    public static int test_tag_booking_confirmation_update_pharmacy = 2131954287;
    public static int test_tag_booking_confirmation_update_pharmacy_desc = 2131954288;
    public static int test_tag_booking_confirmation_update_photos = 2131954289;
    public static int test_tag_booking_confirmation_update_photos_desc = 2131954290;
    public static int test_tag_btn_allow = 2131954291;
    public static int test_tag_btn_biometric_switch = 2131954292;
    public static int test_tag_btn_call_vhisupport = 2131954293;
    public static int test_tag_btn_createpin_continue = 2131954294;
    public static int test_tag_btn_deny = 2131954295;
    public static int test_tag_btn_hidepin = 2131954296;
    public static int test_tag_btn_login = 2131954297;
    public static int test_tag_btn_no_this_is_not_mynumber = 2131954298;
    public static int test_tag_btn_onetimecode_continue = 2131954299;
    public static int test_tag_btn_register_your_biometrics_no_thanks = 2131954300;
    public static int test_tag_btn_register_your_biometrics_opt_in_now = 2131954301;
    public static int test_tag_btn_yes_this_is_mynumber = 2131954302;
    public static int test_tag_btncontinue = 2131954303;
    public static int test_tag_button_terms_and_conditions = 2131954304;
    public static int test_tag_calendar_day = 2131954305;
    public static int test_tag_calendar_day_disabled = 2131954306;
    public static int test_tag_calendar_day_selected = 2131954307;
    public static int test_tag_calendar_month_button = 2131954308;
    public static int test_tag_calendar_month_title = 2131954309;
    public static int test_tag_calendar_week_button = 2131954310;
    public static int test_tag_calendar_week_title = 2131954311;
    public static int test_tag_card_cta = 2131954312;
    public static int test_tag_card_desc = 2131954313;
    public static int test_tag_card_title = 2131954314;
    public static int test_tag_chat_dash_cancel_button = 2131954315;
    public static int test_tag_chat_dash_chat_sdes = 2131954316;
    public static int test_tag_chat_dash_chat_with_advisor = 2131954317;
    public static int test_tag_chat_dash_no_past_chat = 2131954318;
    public static int test_tag_chat_dash_opening_times = 2131954319;
    public static int test_tag_chat_dash_procedure_questions = 2131954320;
    public static int test_tag_chat_dash_procedure_questions1 = 2131954321;
    public static int test_tag_chat_dash_procedure_questions2 = 2131954322;
    public static int test_tag_chat_dash_procedure_questions3 = 2131954323;
    public static int test_tag_chat_dash_procedure_questions_desc = 2131954324;
    public static int test_tag_chat_dash_questionswe_cansupport = 2131954325;
    public static int test_tag_chat_dash_questionswe_cansupport1 = 2131954326;
    public static int test_tag_chat_dash_questionswe_cansupport2 = 2131954327;
    public static int test_tag_chat_dash_questionswe_cansupport3 = 2131954328;
    public static int test_tag_chat_dash_questionswe_cansupport4 = 2131954329;
    public static int test_tag_chat_dash_recent_chats = 2131954330;
    public static int test_tag_chat_dash_vhi_chat_header = 2131954331;
    public static int test_tag_chat_dash_vhi_chat_startchat = 2131954332;
    public static int test_tag_chat_dash_vhi_chat_times = 2131954333;
    public static int test_tag_chat_dash_view_history = 2131954334;
    public static int test_tag_checkin_chip = 2131954335;
    public static int test_tag_checkin_header_appointment_details = 2131954336;
    public static int test_tag_checkin_header_repeat_visit = 2131954337;
    public static int test_tag_checkin_info_required_fields = 2131954338;
    public static int test_tag_checkin_input_title_allergies = 2131954339;
    public static int test_tag_checkin_input_title_conditions = 2131954340;
    public static int test_tag_checkin_input_title_medications = 2131954341;
    public static int test_tag_checkin_patient_medical_info = 2131954342;
    public static int test_tag_checkin_title_help_clinician = 2131954343;
    public static int test_tag_checkin_title_reason_visit = 2131954344;
    public static int test_tag_chip = 2131954345;
    public static int test_tag_chip_button = 2131954346;
    public static int test_tag_choose_patient_booking_a_consultation = 2131954347;
    public static int test_tag_choose_patient_card_description = 2131954348;
    public static int test_tag_choose_patient_card_title = 2131954349;
    public static int test_tag_choose_patient_find_out_more = 2131954350;
    public static int test_tag_choose_patient_title = 2131954351;
    public static int test_tag_choose_time_all_clinician = 2131954352;
    public static int test_tag_choose_time_all_clinicians = 2131954353;
    public static int test_tag_choose_time_no_appointments_description = 2131954354;
    public static int test_tag_choose_time_no_appointments_title = 2131954355;
    public static int test_tag_choose_time_select_clinician = 2131954356;
    public static int test_tag_choose_time_title = 2131954357;
    public static int test_tag_claims_dashboard_claim_contact_team = 2131954358;
    public static int test_tag_claims_dashboard_claim_header = 2131954359;
    public static int test_tag_claims_dashboard_claim_make_international_claim = 2131954360;
    public static int test_tag_claims_dashboard_claim_make_multitrip_claim = 2131954361;
    public static int test_tag_claims_dashboard_claim_make_ss_claim = 2131954362;
    public static int test_tag_claims_dashboard_claim_title = 2131954363;
    public static int test_tag_claims_service_opt_out = 2131954364;
    public static int test_tag_claims_service_register = 2131954365;
    public static int test_tag_claims_service_subtitle = 2131954366;
    public static int test_tag_claims_service_terms = 2131954367;
    public static int test_tag_claims_service_title = 2131954368;
    public static int test_tag_coaching_section = 2131954369;
    public static int test_tag_common_access_online_services = 2131954370;
    public static int test_tag_common_announcement = 2131954371;
    public static int test_tag_common_appointment_history_cta = 2131954372;
    public static int test_tag_common_back_arrow = 2131954373;
    public static int test_tag_common_call_now = 2131954374;
    public static int test_tag_common_check_health_cover = 2131954375;
    public static int test_tag_common_check_symptom = 2131954376;
    public static int test_tag_common_contact_a_health_professional = 2131954377;
    public static int test_tag_common_dashboard_dental_claim = 2131954378;
    public static int test_tag_common_email = 2131954379;
    public static int test_tag_common_email_error = 2131954380;
    public static int test_tag_common_get_help = 2131954381;
    public static int test_tag_common_get_quote_cta = 2131954382;
    public static int test_tag_common_going_on_holiday = 2131954383;
    public static int test_tag_common_mobile_number = 2131954384;
    public static int test_tag_common_mobile_number_error = 2131954385;
    public static int test_tag_common_online_mental_health_support = 2131954386;
    public static int test_tag_common_personal_information = 2131954387;
    public static int test_tag_common_prefered_contact_details = 2131954388;
    public static int test_tag_common_prefered_contact_details_description = 2131954389;
    public static int test_tag_common_required_fields = 2131954390;
    public static int test_tag_common_vhi_search_dopdown_item = 2131954391;
    public static int test_tag_common_visit_vhi_360_health_centres = 2131954392;
    public static int test_tag_common_what_would_you_like_todo = 2131954393;
    public static int test_tag_contact_info_address = 2131954394;
    public static int test_tag_contact_info_complete_booking = 2131954395;
    public static int test_tag_contact_info_consultation = 2131954396;
    public static int test_tag_contact_info_consultation_checkbox = 2131954397;
    public static int test_tag_contact_info_consultation_location = 2131954398;
    public static int test_tag_contact_info_consultation_location_description = 2131954399;
    public static int test_tag_contact_info_consultation_location_error = 2131954400;
    public static int test_tag_contact_info_current_home_address = 2131954401;
    public static int test_tag_contact_info_current_home_address_error = 2131954402;
    public static int test_tag_contact_info_go_to_payment = 2131954403;
    public static int test_tag_contact_info_home_address_description = 2131954404;
    public static int test_tag_contact_info_info = 2131954405;
    public static int test_tag_contact_info_patient_number = 2131954406;
    public static int test_tag_contact_info_title = 2131954407;
    public static int test_tag_contact_professional_dashboard_an_emergency = 2131954408;
    public static int test_tag_contact_professional_dashboard_dermatology = 2131954409;
    public static int test_tag_contact_professional_dashboard_general_health_enquiry = 2131954410;
    public static int test_tag_contact_professional_dashboard_menopause = 2131954411;
    public static int test_tag_contact_professional_dashboard_need_assistance_with = 2131954412;
    public static int test_tag_contact_professional_dashboard_pregnancy = 2131954413;
    public static int test_tag_contact_professional_dashboard_support_for_positive_mind = 2131954414;
    public static int test_tag_cw_card_chip = 2131954415;
    public static int test_tag_cw_description = 2131954416;
    public static int test_tag_cw_header = 2131954417;
    public static int test_tag_cw_title = 2131954418;
    public static int test_tag_cw_upcoming_title = 2131954419;
    public static int test_tag_dashboard_carousel_book_now_cta = 2131954420;
    public static int test_tag_dashboard_carousel_buy_now_cta = 2131954421;
    public static int test_tag_dashboard_carousel_cta = 2131954422;
    public static int test_tag_dashboard_carousel_description = 2131954423;
    public static int test_tag_dashboard_carousel_find_out_cta = 2131954424;
    public static int test_tag_dashboard_carousel_header = 2131954425;
    public static int test_tag_dashboard_carousel_make_claim_cta = 2131954426;
    public static int test_tag_dashboard_carousel_pay_now_cta = 2131954427;
    public static int test_tag_dashboard_carousel_signup_now_cta = 2131954428;
    public static int test_tag_dashboard_carousel_view_appointment_cta = 2131954429;
    public static int test_tag_dashboard_hello_user_greeting = 2131954430;
    public static int test_tag_dashboard_help_you_greeting = 2131954431;
    public static int test_tag_dashboard_important_message_header = 2131954432;
    public static int test_tag_dashboard_important_message_header_message = 2131954433;
    public static int test_tag_dashboard_important_message_icon = 2131954434;
    public static int test_tag_dashboard_important_message_view_button = 2131954435;
    public static int test_tag_dashboard_settings = 2131954436;
    public static int test_tag_default_all_done = 2131954437;
    public static int test_tag_default_call_112 = 2131954438;
    public static int test_tag_default_close_button = 2131954439;
    public static int test_tag_default_date = 2131954440;
    public static int test_tag_default_error_description = 2131954441;
    public static int test_tag_default_error_title = 2131954442;
    public static int test_tag_default_error_try_again = 2131954443;
    public static int test_tag_default_is_this_an_emergency = 2131954444;
    public static int test_tag_default_next = 2131954445;
    public static int test_tag_default_no = 2131954446;
    public static int test_tag_default_progress_step = 2131954447;
    public static int test_tag_default_save = 2131954448;
    public static int test_tag_default_screen_name = 2131954449;
    public static int test_tag_default_title = 2131954450;
    public static int test_tag_default_toggle_switch = 2131954451;
    public static int test_tag_default_toggle_switch_text = 2131954452;
    public static int test_tag_default_toolbar_back_arrow = 2131954453;
    public static int test_tag_default_toolbar_close_button = 2131954454;
    public static int test_tag_default_toolbar_header = 2131954455;
    public static int test_tag_default_username = 2131954456;
    public static int test_tag_default_yes = 2131954457;
    public static int test_tag_dialog_button_text = 2131954458;
    public static int test_tag_dialog_confirm_button = 2131954459;
    public static int test_tag_dialog_dismiss_button = 2131954460;
    public static int test_tag_dialog_message = 2131954461;
    public static int test_tag_dialog_title = 2131954462;
    public static int test_tag_dropdown = 2131954463;
    public static int test_tag_dropdown_item = 2131954464;
    public static int test_tag_dropdown_item_text = 2131954465;
    public static int test_tag_dynamic_announcement_banner_text = 2131954466;
    public static int test_tag_dynamic_centre_header_info = 2131954467;
    public static int test_tag_dynamic_centre_header_title = 2131954468;
    public static int test_tag_dynamic_item_list_text = 2131954469;
    public static int test_tag_dynamic_section_card_call_to_action = 2131954470;
    public static int test_tag_dynamic_section_card_description = 2131954471;
    public static int test_tag_dynamic_section_card_footer = 2131954472;
    public static int test_tag_dynamic_section_card_subtitle = 2131954473;
    public static int test_tag_dynamic_section_card_title = 2131954474;
    public static int test_tag_dynamic_section_footer = 2131954475;
    public static int test_tag_dynamic_section_info = 2131954476;
    public static int test_tag_dynamic_section_subtitle = 2131954477;
    public static int test_tag_dynamic_section_title = 2131954478;
    public static int test_tag_ee_all_done = 2131954479;
    public static int test_tag_ee_details = 2131954480;
    public static int test_tag_ee_details_banner = 2131954481;
    public static int test_tag_ee_details_banner_icon = 2131954482;
    public static int test_tag_ee_details_call_now = 2131954483;
    public static int test_tag_ee_details_desc = 2131954484;
    public static int test_tag_ee_details_image = 2131954485;
    public static int test_tag_ee_details_next = 2131954486;
    public static int test_tag_ee_details_skip = 2131954487;
    public static int test_tag_ee_details_times = 2131954488;
    public static int test_tag_ee_header = 2131954489;
    public static int test_tag_ee_more_employee_extras = 2131954490;
    public static int test_tag_ee_more_employee_extras_desc = 2131954491;
    public static int test_tag_ee_tile = 2131954492;
    public static int test_tag_ee_tile_desc = 2131954493;
    public static int test_tag_ee_tile_icon = 2131954494;
    public static int test_tag_ee_vhi_data_protection = 2131954495;
    public static int test_tag_email_address = 2131954496;
    public static int test_tag_forgotten_my_password = 2131954497;
    public static int test_tag_gp_add_title = 2131954498;
    public static int test_tag_gp_address1 = 2131954499;
    public static int test_tag_gp_address2 = 2131954500;
    public static int test_tag_gp_address3 = 2131954501;
    public static int test_tag_gp_country = 2131954502;
    public static int test_tag_gp_county_or_state = 2131954503;
    public static int test_tag_gp_data_for_dependant_checkbox = 2131954504;
    public static int test_tag_gp_data_for_dependant_description = 2131954505;
    public static int test_tag_gp_description = 2131954506;
    public static int test_tag_gp_doctor_name = 2131954507;
    public static int test_tag_gp_eir_code = 2131954508;
    public static int test_tag_gp_primary_phone = 2131954509;
    public static int test_tag_gp_update_title = 2131954510;
    public static int test_tag_health_centre_book_a_health_screening = 2131954511;
    public static int test_tag_health_centre_menopause_clinics = 2131954512;
    public static int test_tag_health_centre_galsarex_clinics = 2131954513;
    public static int test_tag_health_centre_title = 2131954514;
    public static int test_tag_health_centre_vhi_swiftcare_clinics = 2131954515;
    public static int test_tag_home_address_1 = 2131954516;
    public static int test_tag_home_address_2 = 2131954517;
    public static int test_tag_home_address_3 = 2131954518;
    public static int test_tag_home_address_country = 2131954519;
    public static int test_tag_home_address_county = 2131954520;
    public static int test_tag_home_address_eircode = 2131954521;
    public static int test_tag_home_address_required = 2131954522;
    public static int test_tag_home_address_title = 2131954523;
    public static int test_tag_icn_register_your_biometrics = 2131954524;
    public static int test_tag_icn_vhilogo = 2131954525;
    public static int test_tag_lbl_contactus_header = 2131954526;
    public static int test_tag_lbl_createpin_desc = 2131954527;
    public static int test_tag_lbl_createpin_header = 2131954528;
    public static int test_tag_lbl_enable_biometric = 2131954529;
    public static int test_tag_lbl_enter_onetimecode = 2131954530;
    public static int test_tag_lbl_ididntgetthecode = 2131954531;
    public static int test_tag_lbl_input_onetimecode = 2131954532;
    public static int test_tag_lbl_not_yournumber = 2131954533;
    public static int test_tag_lbl_not_yournumber_continue = 2131954534;
    public static int test_tag_lbl_not_yournumber_desc = 2131954535;
    public static int test_tag_lbl_onetimecode_desc = 2131954536;
    public static int test_tag_lbl_onetimecode_error = 2131954537;
    public static int test_tag_lbl_onetimecode_trouble_logging = 2131954538;
    public static int test_tag_lbl_phone_number = 2131954539;
    public static int test_tag_lbl_pin = 2131954540;
    public static int test_tag_lbl_register_your_biometrics = 2131954541;
    public static int test_tag_lbl_register_your_biometrics_desc = 2131954542;
    public static int test_tag_lbl_resentcode_desc = 2131954543;
    public static int test_tag_lbl_resentcode_expired_cancel = 2131954544;
    public static int test_tag_lbl_resentcode_expired_desc = 2131954545;
    public static int test_tag_lbl_resentcode_expired_onetimecode = 2131954546;
    public static int test_tag_lbl_resentcode_expired_sendnewcode = 2131954547;
    public static int test_tag_lbl_resentcode_ok = 2131954548;
    public static int test_tag_lbl_resentcode_onetimecode = 2131954549;
    public static int test_tag_lbl_shareusagedata = 2131954550;
    public static int test_tag_lbl_shareusagedata_desc = 2131954551;
    public static int test_tag_lbl_verify_number = 2131954552;
    public static int test_tag_lbl_verify_number_desc = 2131954553;
    public static int test_tag_lbl_verify_number_having_trouble_logging = 2131954554;
    public static int test_tag_lbl_verify_number_header = 2131954555;

    /**
     * The ids start here and rise by exactly one per field, with no gaps or repeats through the
     * last field, so every value in this class is distinct. A field's value is therefore
     * 2131954556 plus its position from zero. For example, the last field,
     * test_tag_meldavex_get_started, is at position 279 and holds 2131954556 + 279 = 2131954835.
     */
    public static int test_tag_lbl_what_would_you_like_help_with = 2131954556;
    public static int test_tag_lblonetimecode = 2131954557;
    public static int test_tag_learn_more_16_plus_consultations_desc = 2131954558;
    public static int test_tag_learn_more_booking_consultations = 2131954559;
    public static int test_tag_learn_more_booking_consultations_description = 2131954560;
    public static int test_tag_learn_more_booking_for_others = 2131954561;
    public static int test_tag_learn_more_booking_for_others_description = 2131954562;
    public static int test_tag_learn_more_button_emergency_services = 2131954563;
    public static int test_tag_learn_more_button_alvatia = 2131954564;
    public static int test_tag_learn_more_children_under_2 = 2131954565;
    public static int test_tag_learn_more_content_bullet_one_children_under_two = 2131954566;
    public static int test_tag_learn_more_content_children_sixteen_seventeen = 2131954567;
    public static int test_tag_learn_more_content_children_two_fifteen = 2131954568;
    public static int test_tag_learn_more_content_children_under_two = 2131954569;
    public static int test_tag_learn_more_members_ages_16 = 2131954570;
    public static int test_tag_learn_more_telemedicine_title = 2131954571;
    public static int test_tag_learn_more_title_children_sixteen_seventeen = 2131954572;
    public static int test_tag_learn_more_title_children_two_fifteen = 2131954573;
    public static int test_tag_legal_coaching_announcement = 2131954574;
    public static int test_tag_legal_coaching_description = 2131954575;
    public static int test_tag_legal_coaching_for_call_now = 2131954576;
    public static int test_tag_legal_coaching_for_reference = 2131954577;
    public static int test_tag_legal_coaching_how_we_can_help = 2131954578;
    public static int test_tag_legal_coaching_how_we_can_help_item = 2131954579;
    public static int test_tag_legal_coaching_if_calling_outside_ireland = 2131954580;
    public static int test_tag_legal_coaching_international_number = 2131954581;
    public static int test_tag_legal_coaching_provided_by = 2131954582;
    public static int test_tag_legal_coaching_title = 2131954583;
    public static int test_tag_legal_financial_section = 2131954584;
    public static int test_tag_login_desc = 2131954585;
    public static int test_tag_medical_dashboard_medical_header = 2131954586;
    public static int test_tag_medical_triage_access_online_services = 2131954587;
    public static int test_tag_medical_triage_check_symptoms = 2131954588;
    public static int test_tag_medical_triage_contact_health_professional = 2131954589;
    public static int test_tag_medical_triage_title = 2131954590;
    public static int test_tag_medical_triage_vhi_360 = 2131954591;
    public static int test_tag_mh_bottom_sec_booking_assessment = 2131954592;
    public static int test_tag_mh_bottom_sec_when_book = 2131954593;
    public static int test_tag_mh_bottom_sec_when_not_book = 2131954594;
    public static int test_tag_mh_bottom_sec_your_assessment = 2131954595;
    public static int test_tag_mh_bottom_sec_your_assessment_this_maybe = 2131954596;
    public static int test_tag_mh_call_ireland = 2131954597;
    public static int test_tag_mh_call_outside_ireland = 2131954598;
    public static int test_tag_mh_description_1 = 2131954599;
    public static int test_tag_mh_description_2 = 2131954600;
    public static int test_tag_mh_description_3 = 2131954601;
    public static int test_tag_mh_header_247_support = 2131954602;
    public static int test_tag_mh_header_title = 2131954603;
    public static int test_tag_mid_wife_registration_complete = 2131954604;
    public static int test_tag_mid_wife_registration_support = 2131954605;
    public static int test_tag_mid_wife_support_claims_service_card_section = 2131954606;
    public static int test_tag_mid_wife_support_description = 2131954607;
    public static int test_tag_mid_wife_support_register_now = 2131954608;
    public static int test_tag_mid_wife_support_service = 2131954609;
    public static int test_tag_mid_wife_terms_and_conditions = 2131954610;
    public static int test_tag_mid_wife_terms_and_conditions_confirm_identity = 2131954611;
    public static int test_tag_mid_wife_terms_and_conditions_description = 2131954612;
    public static int test_tag_mid_wife_terms_and_conditions_details = 2131954613;
    public static int test_tag_mid_wife_terms_and_conditions_details_description = 2131954614;
    public static int test_tag_mid_wife_terms_and_conditions_next = 2131954615;
    public static int test_tag_mid_wife_terms_and_conditions_toggle_text = 2131954616;
    public static int test_tag_mid_wife_thank_you_for_registering = 2131954617;
    public static int test_tag_mid_wife_thank_you_for_registering_all_done = 2131954618;
    public static int test_tag_mid_wife_thank_you_for_registering_description = 2131954619;
    public static int test_tag_multi_policy_team_tile_call_button = 2131954620;
    public static int test_tag_multi_policy_team_tile_times = 2131954621;
    public static int test_tag_multi_policy_team_tile_title = 2131954622;
    public static int test_tag_multi_policy_team_which_policy_is_this_for = 2131954623;
    public static int test_tag_multi_policy_team_your_policy_numbers = 2131954624;
    public static int test_tag_multiline_claims_dental_claim_now = 2131954625;
    public static int test_tag_multiline_claims_dental_claiming = 2131954626;
    public static int test_tag_multiline_claims_dental_pay_and_claim = 2131954627;
    public static int test_tag_multiline_claims_dental_pay_and_claim_desc = 2131954628;
    public static int test_tag_multiline_claims_dental_redirect = 2131954629;
    public static int test_tag_multiline_claims_dental_step1 = 2131954630;
    public static int test_tag_multiline_claims_dental_step1_desc = 2131954631;
    public static int test_tag_multiline_claims_dental_step2 = 2131954632;
    public static int test_tag_multiline_claims_dental_step2_desc = 2131954633;
    public static int test_tag_multiline_claims_dental_step3 = 2131954634;
    public static int test_tag_multiline_claims_dental_step3_desc = 2131954635;
    public static int test_tag_multiline_claims_dental_submit_your_claim = 2131954636;
    public static int test_tag_multiline_claims_international = 2131954637;
    public static int test_tag_multiline_claims_international_24_hour_service_line = 2131954638;
    public static int test_tag_multiline_claims_international_bottom_item_description = 2131954639;
    public static int test_tag_multiline_claims_international_bottom_item_title = 2131954640;
    public static int test_tag_multiline_claims_international_claim_now = 2131954641;
    public static int test_tag_multiline_claims_international_international_plan_members = 2131954642;
    public static int test_tag_multiline_claims_international_redirected = 2131954643;
    public static int test_tag_multiline_claims_international_send_your_claim = 2131954644;
    public static int test_tag_multiline_claims_multitrip_24_hour_emergency_assistance = 2131954645;
    public static int test_tag_multiline_claims_multitrip_call_your_private_medical_insurer = 2131954646;
    public static int test_tag_multiline_claims_multitrip_claim_now = 2131954647;
    public static int test_tag_multiline_claims_multitrip_claiming = 2131954648;
    public static int test_tag_multiline_claims_multitrip_email = 2131954649;
    public static int test_tag_multiline_claims_multitrip_email_address = 2131954650;
    public static int test_tag_multiline_claims_multitrip_information_banner_text = 2131954651;
    public static int test_tag_multiline_claims_multitrip_international = 2131954652;
    public static int test_tag_multiline_claims_multitrip_international_number = 2131954653;
    public static int test_tag_multiline_claims_multitrip_non_medical_queries = 2131954654;
    public static int test_tag_multiline_claims_multitrip_our_online_claims = 2131954655;
    public static int test_tag_multiline_claims_multitrip_please_call_assist_number = 2131954656;
    public static int test_tag_multiline_claims_multitrip_redirect_message = 2131954657;
    public static int test_tag_multiline_claims_multitrip_submit_your_multi_trip = 2131954658;
    public static int test_tag_multiline_claims_multitrip_the_rest_of_the_world = 2131954659;
    public static int test_tag_multiline_claims_multitrip_usa_canada = 2131954660;
    public static int test_tag_multiline_claims_multitrip_usa_canada_number = 2131954661;
    public static int test_tag_multiline_claims_multitrip_usa_canada_toll_free = 2131954662;
    public static int test_tag_multiline_claims_triage_check_your_health_cover = 2131954663;
    public static int test_tag_multiline_claims_triage_claim = 2131954664;
    public static int test_tag_multiline_claims_triage_contact_the_claims_team = 2131954665;
    public static int test_tag_multiline_claims_triage_get_help = 2131954666;
    public static int test_tag_multiline_claims_triage_make_a_dental_policy_claim = 2131954667;
    public static int test_tag_multiline_claims_triage_make_a_dental_policy_claim_desc = 2131954668;
    public static int test_tag_multiline_claims_triage_make_a_international_policy_claim = 2131954669;
    public static int test_tag_multiline_claims_triage_make_a_international_policy_claim_desc = 2131954670;
    public static int test_tag_multiline_claims_triage_make_snap_send_claim = 2131954671;
    public static int test_tag_multiline_claims_triage_make_snap_send_claim_desc = 2131954672;
    public static int test_tag_multiline_claims_triage_what_would_you_like_to_do = 2131954673;
    public static int test_tag_my_team_call_button = 2131954674;
    public static int test_tag_my_team_check_your_cover = 2131954675;
    public static int test_tag_my_team_claims_team = 2131954676;
    public static int test_tag_my_team_clinics = 2131954677;
    public static int test_tag_my_team_coaching = 2131954678;
    public static int test_tag_my_team_container = 2131954679;
    public static int test_tag_my_team_dermatology = 2131954680;
    public static int test_tag_my_team_description = 2131954681;
    public static int test_tag_my_team_header_am_i_covered = 2131954682;
    public static int test_tag_my_team_header_experts = 2131954683;
    public static int test_tag_my_team_header_policy_and_claims = 2131954684;
    public static int test_tag_my_team_health_screening = 2131954685;
    public static int test_tag_my_team_icon = 2131954686;
    public static int test_tag_my_team_legal_and_finance_query_line = 2131954687;
    public static int test_tag_my_team_maintenance = 2131954688;
    public static int test_tag_my_team_midwife_support = 2131954689;
    public static int test_tag_my_team_alvatia = 2131954690;
    public static int test_tag_my_team_online_doctor = 2131954691;
    public static int test_tag_my_team_online_online_dietitian = 2131954692;
    public static int test_tag_my_team_online_physio = 2131954693;
    public static int test_tag_my_team_online_speech_and_language = 2131954694;
    public static int test_tag_my_team_galsarex_clinics = 2131954695;
    public static int test_tag_my_team_policy_team = 2131954696;
    public static int test_tag_my_team_symptom_checker = 2131954697;
    public static int test_tag_my_team_tile = 2131954698;
    public static int test_tag_my_team_title = 2131954699;
    public static int test_tag_my_team_urgent_care_clinics = 2131954700;
    public static int test_tag_my_team_vhi_support_chat = 2131954701;
    public static int test_tag_my_team_womens_health = 2131954702;
    public static int test_tag_my_team_world_assistance = 2131954703;
    public static int test_tag_myteam_claims_announcement = 2131954704;
    public static int test_tag_myteam_claims_benefit_support = 2131954705;
    public static int test_tag_myteam_claims_call_us_now = 2131954706;
    public static int test_tag_myteam_claims_chat_with_team = 2131954707;
    public static int test_tag_myteam_claims_description = 2131954708;
    public static int test_tag_myteam_claims_how_can_we_help = 2131954709;
    public static int test_tag_myteam_claims_how_can_we_help_items = 2131954710;
    public static int test_tag_myteam_claims_opening_times = 2131954711;
    public static int test_tag_myteam_claims_policy_number = 2131954712;
    public static int test_tag_myteam_claims_policy_numbers = 2131954713;
    public static int test_tag_myteam_claims_policy_numbers_list = 2131954714;
    public static int test_tag_myteam_claims_report_inappropriate_claiming = 2131954715;
    public static int test_tag_myteam_claims_times = 2131954716;
    public static int test_tag_new_registration = 2131954717;
    public static int test_tag_no_vhi_account = 2131954718;
    public static int test_tag_alvatia_24_7_announcement = 2131954719;
    public static int test_tag_alvatia_24_7_description = 2131954720;
    public static int test_tag_alvatia_24_7_header = 2131954721;
    public static int test_tag_alvatia_24_7_ireland = 2131954722;
    public static int test_tag_alvatia_24_7_phone_no = 2131954723;
    public static int test_tag_alvatia_24_7_rest_of_world = 2131954724;
    public static int test_tag_alvatia_24_7_service_for = 2131954725;
    public static int test_tag_alvatia_description = 2131954726;
    public static int test_tag_alvatia_header = 2131954727;
    public static int test_tag_alvatia_how_we_can_help = 2131954728;
    public static int test_tag_alvatia_how_we_can_help_item = 2131954729;
    public static int test_tag_alvatia_internaltional_phone_description = 2131954730;
    public static int test_tag_alvatia_internaltional_phone_number = 2131954731;
    public static int test_tag_alvatia_policy_text = 2131954732;
    public static int test_tag_ohs_announcement_banner = 2131954733;
    public static int test_tag_ohs_appointment_item_cancel = 2131954734;
    public static int test_tag_ohs_appointment_item_date = 2131954735;
    public static int test_tag_ohs_appointment_item_description = 2131954736;
    public static int test_tag_ohs_appointment_item_edit = 2131954737;
    public static int test_tag_ohs_appointment_item_icon = 2131954738;
    public static int test_tag_ohs_appointment_item_move_to_waiting = 2131954739;
    public static int test_tag_ohs_appointment_item_reminder = 2131954740;
    public static int test_tag_ohs_appointments = 2131954741;
    public static int test_tag_ohs_available_appointments = 2131954742;
    public static int test_tag_ohs_book_consultation = 2131954743;
    public static int test_tag_ohs_book_now = 2131954744;
    public static int test_tag_ohs_common_benefits_section_cannot_subtitle = 2131954745;
    public static int test_tag_ohs_description = 2131954746;
    public static int test_tag_ohs_enhance_your_consultation_experience = 2131954747;
    public static int test_tag_ohs_gp = 2131954748;
    public static int test_tag_ohs_gp_details = 2131954749;
    public static int test_tag_ohs_how_it_works = 2131954750;
    public static int test_tag_ohs_issues_raise = 2131954751;
    public static int test_tag_ohs_learn_more = 2131954752;
    public static int test_tag_ohs_no_upcoming_appointments = 2131954753;
    public static int test_tag_ohs_pharmacy = 2131954754;
    public static int test_tag_ohs_pharmacy_details = 2131954755;
    public static int test_tag_ohs_select_view_history_to_view_past = 2131954756;
    public static int test_tag_ohs_service_benefits = 2131954757;
    public static int test_tag_ohs_service_details_cant_help_subtitle = 2131954758;
    public static int test_tag_ohs_service_details_emergency_details_title = 2131954759;
    public static int test_tag_ohs_service_details_emergency_or_urgent_care_item = 2131954760;
    public static int test_tag_ohs_service_details_emergency_subtitle = 2131954761;
    public static int test_tag_ohs_service_details_medical_cert = 2131954762;
    public static int test_tag_ohs_service_details_medical_cert_description = 2131954763;
    public static int test_tag_ohs_service_details_prescriptions_description = 2131954764;
    public static int test_tag_ohs_service_details_prescriptions_title = 2131954765;
    public static int test_tag_ohs_service_details_referrals_description = 2131954766;
    public static int test_tag_ohs_service_details_referrals_title = 2131954767;
    public static int test_tag_ohs_service_details_repeat_prescriptions_title = 2131954768;
    public static int test_tag_ohs_service_details_replacement_gp_description = 2131954769;
    public static int test_tag_ohs_service_details_replacement_gp_title = 2131954770;
    public static int test_tag_ohs_service_details_subtitle = 2131954771;
    public static int test_tag_ohs_service_details_title = 2131954772;
    public static int test_tag_ohs_service_details_what_we_treat_heading = 2131954773;
    public static int test_tag_ohs_service_issuing_repeat_prescriptions_description = 2131954774;
    public static int test_tag_ohs_service_we_provide_advices_on_item = 2131954775;
    public static int test_tag_ohs_testing_for_covid = 2131954776;
    public static int test_tag_ohs_unsuitable_what_can_we_help_tile1 = 2131954777;
    public static int test_tag_ohs_unsuitable_what_can_we_help_tile2 = 2131954778;
    public static int test_tag_ohs_unsuitable_what_can_we_help_tile3 = 2131954779;
    public static int test_tag_ohs_unsuitable_what_can_we_help_tile4 = 2131954780;
    public static int test_tag_ohs_view_history = 2131954781;
    public static int test_tag_ohs_what_we_cant_help_with = 2131954782;
    public static int test_tag_optional_info = 2131954783;
    public static int test_tag_optional_info_add_photos = 2131954784;
    public static int test_tag_optional_info_add_photos_button = 2131954785;
    public static int test_tag_optional_info_add_photos_description = 2131954786;
    public static int test_tag_optional_info_add_photos_icn = 2131954787;
    public static int test_tag_optional_info_delete_photo = 2131954788;
    public static int test_tag_optional_info_gp = 2131954789;
    public static int test_tag_optional_info_gp_description = 2131954790;
    public static int test_tag_optional_info_gp_item = 2131954791;
    public static int test_tag_optional_info_pharmacy = 2131954792;
    public static int test_tag_optional_info_pharmacy_add = 2131954793;
    public static int test_tag_optional_info_pharmacy_description = 2131954794;
    public static int test_tag_optional_info_pharmacy_edit = 2131954795;
    public static int test_tag_optional_info_pharmacy_item = 2131954796;
    public static int test_tag_optional_info_photo = 2131954797;
    public static int test_tag_optional_info_title = 2131954798;
    public static int test_tag_galsarex_bottom_section_directions = 2131954799;
    public static int test_tag_galsarex_bottom_section_location = 2131954800;
    public static int test_tag_galsarex_bottom_section_more_locations = 2131954801;
    public static int test_tag_galsarex_bottom_section_selected_address = 2131954802;
    public static int test_tag_galsarex_bottom_section_selected_clinic = 2131954803;
    public static int test_tag_galsarex_bottom_section_selected_distance = 2131954804;
    public static int test_tag_galsarex_bottom_section_terms_of_service = 2131954805;
    public static int test_tag_galsarex_bottom_section_terms_of_service_book_appoint = 2131954806;
    public static int test_tag_galsarex_bottom_section_terms_of_service_review_your_table = 2131954807;
    public static int test_tag_galsarex_middle_section_book_your_appointment = 2131954808;
    public static int test_tag_galsarex_middle_section_call_or_email_to_book = 2131954809;
    public static int test_tag_galsarex_middle_section_further_referal = 2131954810;
    public static int test_tag_galsarex_middle_section_how_it_works = 2131954811;
    public static int test_tag_galsarex_middle_section_provide_medical_expertise = 2131954812;
    public static int test_tag_galsarex_middle_section_specialist_treatment = 2131954813;
    public static int test_tag_galsarex_middle_section_when_to_contact_us = 2131954814;
    public static int test_tag_galsarex_middle_section_when_to_contact_us_desc_items = 2131954815;
    public static int test_tag_galsarex_middle_section_when_to_contact_us_title_items = 2131954816;
    public static int test_tag_galsarex_middle_section_your_consultation = 2131954817;
    public static int test_tag_galsarex_upper_card_book_via_email = 2131954818;
    public static int test_tag_galsarex_upper_card_booking_times = 2131954819;
    public static int test_tag_galsarex_upper_card_call_to_book = 2131954820;
    public static int test_tag_galsarex_upper_card_description = 2131954821;
    public static int test_tag_galsarex_upper_card_for_reference_policy_number = 2131954822;
    public static int test_tag_galsarex_upper_card_times = 2131954823;
    public static int test_tag_galsarex_upper_card_title = 2131954824;
    public static int test_tag_meldavex_earn_reward_by_participating = 2131954825;
    public static int test_tag_meldavex_earn_rewards = 2131954826;
    public static int test_tag_meldavex_earn_rewards_description_activity_history = 2131954827;
    public static int test_tag_meldavex_earn_rewards_description_claiming_info = 2131954828;
    public static int test_tag_meldavex_earn_rewards_description_five_events = 2131954829;
    public static int test_tag_meldavex_earn_rewards_description_partners = 2131954830;
    public static int test_tag_meldavex_earn_rewards_description_your_rewards = 2131954831;
    public static int test_tag_meldavex_experiencing_contact_us = 2131954832;
    public static int test_tag_meldavex_experiencing_problems_description = 2131954833;
    public static int test_tag_meldavex_experiencing_problems_several_day_update = 2131954834;
    public static int test_tag_meldavex_get_started = 2131954835;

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
    public static int test_tag_symptom_checker_conclusions_bullet_text = 2131955125;
    public static int test_tag_symptom_checker_conclusions_dropdown_icon = 2131955126;


    /** It stores string resource id for Test tags **/
    public static int test_tag_symptom_checker_conclusions_readme = 2131955128;
    public static int test_tag_symptom_checker_conclusions_title = 2131955129;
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
    public static int test_tag_symptom_checker_continue_button = 2131955130;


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

    public static int thank_you_label = 2131955305;

    public static int test_tag_version = 2131955237;
    public static int tfa_deregister_button = 2131955302;
    public static int tfa_this_will_remove_all_personal_data = 2131955304;
    public static int tfa_deregister_this_device = 2131955303;
    public static int view_more_arrow_label = 2131955353;

    public static int view_bills_desc_label = 2131955352;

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
    public static int webchat_chat_offline_default_number = 2131955370;

    public static int webchat_thank_you_title = 2131955421;
    public static int webchat_timed_out_title = 2131955422;

    public static int webchat_start_dialog_title_chat_will_be_saved = 2131955420;
    public static int webchat_start_dialog_content_chat_saved_purposes = 2131955419;

    /* WH strings*/
    public static int wh_home_toolbar_title = 2131955483;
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

    public static int wh_custom_error_title = 2131955465;
    public static int wh_custom_error_message_1 = 2131955462;
    public static int wh_custom_error_message_2 = 2131955463;
    public static int wh_custom_error_note_message = 2131955464;
}
