package app.resources3;

/**
 * Holds only static int ids, one per test tag name. It declares no abstract methods, and since it
 * is abstract it cannot be instantiated directly, so the fields are read through the class name.
 * The fields are not final, so they are not compile-time constants. Code elsewhere reads the
 * current value at run time rather than a copy inlined when it was compiled, and these fields
 * cannot be used as switch case labels.
 */
public abstract class StringIds {
    /**
     * The ids start here and rise by exactly one per field, with no gaps or repeats through the
     * last field, so every value in this class is distinct. A field's value is therefore
     * 2131954556 plus its position from zero. For example, the last field,
     * test_tag_meldavex_get_started, is at position 279 and holds 2131954556 + 279 = 2131954835.
     */
    public static int test_tag_lbl_what_would_you_like_help_with = 2131954556;
    /**
     * The fields are sorted by plain character order of their names, and the values follow that
     * same order. Underscore sorts before lowercase letters, which is why
     * test_tag_lbl_what_would_you_like_help_with comes before test_tag_lblonetimecode. Inserting a
     * new name between two existing ones keeps both orders only if every later value moves up by
     * one.
     */
    public static int test_tag_lblonetimecode = 2131954557;
    /**
     * Digits sort before letters, so the 16_plus entry sits ahead of the booking entries. For the
     * same reason, children_under_2 ends up among the children entries rather than with the other
     * numbered names.
     */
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
    /**
     * The numbered suffixes _1, _2 and _3 get consecutive ids, 2131954599 to 2131954601. Anything
     * that steps through them by adding one to the first id depends on no field being inserted
     * between them.
     */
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
    /**
     * Names beginning multi_policy sort ahead of multiline because underscore is lower than the
     * letter l. That is why the five multi_policy ids, 2131954620 to 2131954624, come before every
     * multiline id.
     */
    public static int test_tag_multi_policy_team_tile_call_button = 2131954620;
    public static int test_tag_multi_policy_team_tile_times = 2131954621;
    public static int test_tag_multi_policy_team_tile_title = 2131954622;
    public static int test_tag_multi_policy_team_which_policy_is_this_for = 2131954623;
    public static int test_tag_multi_policy_team_your_policy_numbers = 2131954624;
    /**
     * The multiline_claims group runs from 2131954625 to 2131954673, which is 49 consecutive ids.
     * Its dental, international, multitrip and triage subgroups each form an unbroken block inside
     * that range.
     */
    public static int test_tag_multiline_claims_dental_claim_now = 2131954625;
    public static int test_tag_multiline_claims_dental_claiming = 2131954626;
    public static int test_tag_multiline_claims_dental_pay_and_claim = 2131954627;
    public static int test_tag_multiline_claims_dental_pay_and_claim_desc = 2131954628;
    public static int test_tag_multiline_claims_dental_redirect = 2131954629;
    /**
     * Within each step, the title id is one lower than its _desc id, for example 2131954630 and
     * 2131954631 for step1. The steps follow in order, each two apart.
     */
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
    /**
     * my_team names sort ahead of myteam names because underscore comes before t. As a result, all
     * 30 my_team ids, 2131954674 to 2131954703, precede the myteam claims ids that start at
     * 2131954704.
     */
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
    /**
     * These two names are spelled internaltional. References elsewhere must use the field names
     * exactly as written here.
     */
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
    /**
     * The four unsuitable tiles hold consecutive ids, 2131954777 to 2131954780, in tile number
     * order.
     */
    public static int test_tag_ohs_unsuitable_what_can_we_help_tile1 = 2131954777;
    public static int test_tag_ohs_unsuitable_what_can_we_help_tile2 = 2131954778;
    public static int test_tag_ohs_unsuitable_what_can_we_help_tile3 = 2131954779;
    public static int test_tag_ohs_unsuitable_what_can_we_help_tile4 = 2131954780;
    public static int test_tag_ohs_view_history = 2131954781;
    public static int test_tag_ohs_what_we_cant_help_with = 2131954782;
    /**
     * The bare test_tag_optional_info name sorts before all of its suffixed forms, so it takes the
     * lowest id of the optional_info group, 2131954783. The group's last entry,
     * test_tag_optional_info_title, takes 2131954798.
     */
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
}
