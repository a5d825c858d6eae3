package app.resources3;

// Static int identifiers of string resources for online payment, meldavex, payment, policy,
// pre-login, settings, swiftcare and test tag strings.
public abstract class StringIds {

   /**
    * Every field is public static but not final, so any code can reassign it and every later
    * reader sees the new value. Because none is a compile-time constant, none can serve as a
    * switch case label, and each read goes through the field at runtime. Values are distinct and
    * strictly ascending in declaration order, and that order is alphabetical by name.
    */
   public static int online_payment_payment_error_message = 2131953779;

   /**
    * The online_payment_ entries run without gaps from 2131953779 to 2131953786, one apart, in
    * name order.
    */
   public static int online_payment_payment_error_title = 2131953780;

   public static int online_payment_payment_processing_message = 2131953781;

   public static int online_payment_policy_number = 2131953782;

   public static int online_payment_policy_payment_amount_label = 2131953783;

   public static int online_payment_product = 2131953784;

   public static int online_payment_toolbar_title = 2131953785;

   public static int online_payment_view_more = 2131953786;

   /**
    * Values jump here from 2131953786 to 2131953808. Ids are not contiguous across the class, so
    * an id cannot be reached by adding an offset to an id from another block.
    */
   public static int paid_label = 2131953808;

   public static int paid_on_date_label = 2131953809;

   /**
    * From this field through meldavex_wip_title_what_is_meldavex, 189 fields take every value from
    * 2131953810 to 2131953998 with no gap. The pakrun_ names sort before meldavex_, so they hold
    * the lowest four values.
    */
   public static int pakrun_loading_content_error = 2131953810;

   public static int pakrun_loading_content_link_account_error_unlinked = 2131953811;

   public static int pakrun_loading_content_title_link_account = 2131953812;

   public static int pakrun_loading_content_title_link_account_error_unlinked = 2131953813;

   public static int meldavex_ayi_content_check_share_my_details = 2131953814;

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
    * The progress entries are consecutive. For n from 0 to 5, progress_0 + n gives progress_n; for
    * example, 2131953881 + 3 = 2131953884. At n = 6 the sum is 2131953887, which is reward_tip_0,
    * not a progress id.
    */
   public static int meldavex_ma_content_progress_0 = 2131953881;

   public static int meldavex_ma_content_progress_1 = 2131953882;

   public static int meldavex_ma_content_progress_2 = 2131953883;

   public static int meldavex_ma_content_progress_3 = 2131953884;

   public static int meldavex_ma_content_progress_4 = 2131953885;

   public static int meldavex_ma_content_progress_5 = 2131953886;

   /**
    * Tips follow text order, not numeric order: tip_0 = 2131953887, tip_1 = 2131953888, tip_10 =
    * 2131953889, tip_11 = 2131953890, then tip_2 = 2131953891. Adding a tip number to tip_0 gives
    * the right field only for 0 and 1. For example, tip_0 + 2 = 2131953889, which is tip_10.
    */
   public static int meldavex_ma_content_reward_tip_0 = 2131953887;

   public static int meldavex_ma_content_reward_tip_1 = 2131953888;

   /**
    * tip_10 and tip_11 sit between tip_1 and tip_2 because "10" and "11" sort before "2" as text.
    */
   public static int meldavex_ma_content_reward_tip_10 = 2131953889;

   public static int meldavex_ma_content_reward_tip_11 = 2131953890;

   public static int meldavex_ma_content_reward_tip_2 = 2131953891;

   public static int meldavex_ma_content_reward_tip_3 = 2131953892;

   public static int meldavex_ma_content_reward_tip_4 = 2131953893;

   public static int meldavex_ma_content_reward_tip_5 = 2131953894;

   public static int meldavex_ma_content_reward_tip_6 = 2131953895;

   public static int meldavex_ma_content_reward_tip_7 = 2131953896;

   public static int meldavex_ma_content_reward_tip_8 = 2131953897;

   /**
    * tip_9 closes the tip run at 2131953898. The twelve tips use the twelve values 2131953887 to
    * 2131953898, but only tip_0 and tip_1 sit at their own number's offset.
    */
   public static int meldavex_ma_content_reward_tip_9 = 2131953898;

   /**
    * Numbering resumes at 2131953899, straight after tip_9, so the labels follow the tips with no
    * gap.
    */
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

   public static int meldavex_nh_email_barcode = 2131953947;

   public static int meldavex_nh_email_from_address = 2131953948;

   public static int meldavex_nh_email_from_address_release = 2131953949;

   public static int meldavex_nh_email_subject = 2131953950;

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
    * The _a and _b variants are separate, adjacent ids (2131953984 and 2131953985). Each half is
    * looked up on its own.
    */
   public static int meldavex_uyid_content_share_details_a = 2131953984;

   public static int meldavex_uyid_content_share_details_b = 2131953985;

   public static int meldavex_uyid_content_upload_your_id = 2131953986;

   public static int meldavex_uyid_title_upload_your_id = 2131953987;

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
    * Another jump, from 2131954006 to 2131954009, falls inside the payment block, so payment ids
    * are not one contiguous run either.
    */
   public static int payment_paper_receipt_desc_label = 2131954009;

   public static int payment_personal_data_desc_label = 2131954010;

   public static int payment_policy_number_label = 2131954011;

   public static int payment_policy_tile_label = 2131954012;

   public static int payment_product_label = 2131954013;

   public static int payment_reference_label = 2131954014;

   public static int payment_summary_header_label = 2131954015;

   /**
    * pick_email_client is 2131954017, two past payment_summary_header_label at 2131954015.
    */
   public static int pick_email_client = 2131954017;

   /**
    * The policy entries restart at 2131954023 and run without gaps to 2131954029. pre_login
    * continues from 2131954030 to 2131954036.
    */
   public static int policy_amount_label = 2131954023;

   public static int policy_number_label = 2131954024;

   public static int policy_number_not_found_text = 2131954025;

   public static int policy_number_text = 2131954026;

   public static int policy_payment_amount_label = 2131954027;

   public static int policy_tile_label = 2131954028;

   public static int policy_type_label = 2131954029;

   public static int pre_login_body_login_assistance_email = 2131954030;

   public static int pre_login_caption_login_assistance_send_us_email = 2131954031;

   public static int pre_login_email_subject = 2131954032;

   public static int pre_login_subtitle_login_assistance_call_us = 2131954033;

   public static int pre_login_subtitle_login_assistance_chat_to_us = 2131954034;

   public static int pre_login_subtitle_login_assistance_send_us_email = 2131954035;

   public static int pre_login_title_login_assistance_contact_us = 2131954036;

   /**
    * receipt_by_post_text_label stands alone at 2131954048, between the pre_login block ending at
    * 2131954036 and the settings block starting at 2131954061.
    */
   public static int receipt_by_post_text_label = 2131954048;

   /**
    * The settings entries are a gapless run of 67 fields, 2131954061 to 2131954127. The count is
    * 2131954127 - 2131954061 + 1.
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
    * The imperial and metric pairs for length and weight are four separate ids, 2131954081 to
    * 2131954084. Switching a unit means picking a different field, not an offset.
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

   /**
    * Each contact channel has a _bold id and a _normal id, one apart, with the bold one first
    * because of name order.
    */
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

   /**
    * The three settings_url_ entries are ids like the rest. The text each one resolves to is not
    * held in this class.
    */
   public static int settings_url_about = 2131954124;

   public static int settings_url_privacy = 2131954125;

   public static int settings_url_terms = 2131954126;

   public static int settings_vhi_header = 2131954127;

   /**
    * Values jump from 2131954127 to 2131954206 between the settings and swiftcare blocks.
    */
   public static int swiftcare_clinic_km_away = 2131954206;

   /**
    * The km and miles variants are adjacent ids, 2131954206 and 2131954207.
    */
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

   /**
    * swiftcare_details_sub_title sorts after service_available_title and before
    * subtitle_illness_and_infection, because "sub_" sorts before "subt". Its value, 2131954219,
    * falls between theirs.
    */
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

   /**
    * terms_and_conditions_dialog_title is 2131954233, four past the last swiftcare id at
    * 2131954229.
    */
   public static int terms_and_conditions_dialog_title = 2131954233;

   /**
    * The test_tag_ entries continue directly after terms_and_conditions_dialog_title. They run
    * without gaps from 2131954234 to 2131954240, in name order.
    */
   public static int test_tag_announcement_banner_text = 2131954234;

   public static int test_tag_appointment_history_description = 2131954235;

   public static int test_tag_appointment_history_item = 2131954236;

   /**
    * The _item_ entries sort after the plain _item entry, so item_date, item_description and
    * item_view_notes follow it as 2131954237 to 2131954239.
    */
   public static int test_tag_appointment_history_item_date = 2131954237;

   public static int test_tag_appointment_history_item_description = 2131954238;

   public static int test_tag_appointment_history_item_view_notes = 2131954239;

   public static int test_tag_appointment_history_no_appointments_description = 2131954240;
}
