/*
 * Holds integer drawable resource identifiers as static fields, one per drawable name, so code can
 * refer to a drawable by field rather than by a literal number. The fields are grouped by name
 * prefix and their values rise with field order, but the sequence has gaps, so an id cannot be
 * computed from its neighbours.
 */
package app.resources;

/**
 * Because the class is abstract and has no methods, it cannot be instantiated directly and offers
 * nothing beyond these fields.
 */
public abstract class DrawableIds {

    /**
     * None of these fields is final, so they are not compile-time constants. They cannot appear as
     * switch case labels, they are read at runtime rather than inlined, and any code may reassign
     * them, which would change the id every later reader sees.
     */
    public static int abc_ab_share_pack_mtrl_alpha = 2131230733;

    public static int abc_action_bar_item_background_material = 2131230734;

    public static int abc_btn_borderless_material = 2131230735;

    public static int abc_btn_check_material = 2131230736;

    public static int abc_btn_check_material_anim = 2131230737;

    /**
     * Names with numbered suffixes such as _000 and _015 sit next to each other with consecutive
     * ids, 2131230738 and 2131230739. Keeping each name paired with its value matters more than
     * their numeric order.
     */
    public static int abc_btn_check_to_on_mtrl_000 = 2131230738;

    public static int abc_btn_check_to_on_mtrl_015 = 2131230739;

    public static int abc_btn_colored_material = 2131230740;

    public static int abc_btn_default_mtrl_shape = 2131230741;

    public static int abc_btn_radio_material = 2131230742;

    public static int abc_btn_radio_material_anim = 2131230743;

    public static int abc_btn_radio_to_on_mtrl_000 = 2131230744;

    public static int abc_btn_radio_to_on_mtrl_015 = 2131230745;

    /**
     * Here the suffixes are _00001 and _00012 rather than three digits, and the ids still step by
     * exactly one, 2131230746 then 2131230747.
     */
    public static int abc_btn_switch_to_on_mtrl_00001 = 2131230746;

    public static int abc_btn_switch_to_on_mtrl_00012 = 2131230747;

    public static int abc_cab_background_internal_bg = 2131230748;

    public static int abc_cab_background_top_material = 2131230749;

    public static int abc_cab_background_top_mtrl_alpha = 2131230750;

    public static int abc_control_background_material = 2131230751;

    public static int abc_dialog_material_background = 2131230752;

    public static int abc_edit_text_material = 2131230753;

    public static int abc_ic_ab_back_material = 2131230754;

    public static int abc_ic_arrow_drop_right_black_24dp = 2131230755;

    public static int abc_ic_clear_material = 2131230756;

    public static int abc_ic_commit_search_api_mtrl_alpha = 2131230757;

    public static int abc_ic_go_search_api_material = 2131230758;

    public static int abc_ic_menu_copy_mtrl_am_alpha = 2131230759;

    public static int abc_ic_menu_cut_mtrl_alpha = 2131230760;

    public static int abc_ic_menu_overflow_material = 2131230761;

    public static int abc_ic_menu_paste_mtrl_am_alpha = 2131230762;

    public static int abc_ic_menu_selectall_mtrl_alpha = 2131230763;

    public static int abc_ic_menu_share_mtrl_alpha = 2131230764;

    public static int abc_ic_search_api_material = 2131230765;

    public static int abc_ic_voice_search_api_material = 2131230766;

    public static int abc_item_background_holo_dark = 2131230767;

    public static int abc_item_background_holo_light = 2131230768;

    public static int abc_list_divider_material = 2131230769;

    public static int abc_list_divider_mtrl_alpha = 2131230770;

    public static int abc_list_focused_holo = 2131230771;

    public static int abc_list_longpressed_holo = 2131230772;

    public static int abc_list_pressed_holo_dark = 2131230773;

    public static int abc_list_pressed_holo_light = 2131230774;

    public static int abc_list_selector_background_transition_holo_dark = 2131230775;

    public static int abc_list_selector_background_transition_holo_light = 2131230776;

    public static int abc_list_selector_disabled_holo_dark = 2131230777;

    public static int abc_list_selector_disabled_holo_light = 2131230778;

    public static int abc_list_selector_holo_dark = 2131230779;

    public static int abc_list_selector_holo_light = 2131230780;

    public static int abc_menu_hardkey_panel_mtrl_mult = 2131230781;

    public static int abc_popup_background_mtrl_mult = 2131230782;

    public static int abc_ratingbar_indicator_material = 2131230783;

    public static int abc_ratingbar_material = 2131230784;

    public static int abc_ratingbar_small_material = 2131230785;

    public static int abc_scrubber_control_off_mtrl_alpha = 2131230786;

    public static int abc_scrubber_control_to_pressed_mtrl_000 = 2131230787;

    public static int abc_scrubber_control_to_pressed_mtrl_005 = 2131230788;

    public static int abc_scrubber_primary_mtrl_alpha = 2131230789;

    public static int abc_scrubber_track_mtrl_alpha = 2131230790;

    public static int abc_seekbar_thumb_material = 2131230791;

    public static int abc_seekbar_tick_mark_material = 2131230792;

    public static int abc_seekbar_track_material = 2131230793;

    public static int abc_spinner_mtrl_am_alpha = 2131230794;

    public static int abc_spinner_textfield_background_material = 2131230795;

    public static int abc_star_black_48dp = 2131230796;

    public static int abc_star_half_black_48dp = 2131230797;

    public static int abc_switch_thumb_material = 2131230798;

    public static int abc_switch_track_mtrl_alpha = 2131230799;

    public static int abc_tab_indicator_material = 2131230800;

    public static int abc_tab_indicator_mtrl_alpha = 2131230801;

    public static int abc_text_cursor_material = 2131230802;

    public static int abc_text_select_handle_left_mtrl = 2131230803;

    public static int abc_text_select_handle_middle_mtrl = 2131230804;

    public static int abc_text_select_handle_right_mtrl = 2131230805;

    public static int abc_textfield_activated_mtrl_alpha = 2131230806;

    public static int abc_textfield_default_mtrl_alpha = 2131230807;

    public static int abc_textfield_search_activated_mtrl_alpha = 2131230808;

    public static int abc_textfield_search_default_mtrl_alpha = 2131230809;

    public static int abc_textfield_search_material = 2131230810;

    /**
     * abc_vector_test closes the abc_ group at 2131230811. The next field starts at 2131230814, so
     * the values 2131230812 and 2131230813 have no field in this class.
     */
    public static int abc_vector_test = 2131230811;

    /**
     * The btn_ group runs from 2131230814 to 2131230821 without gaps, with eight fields for eight
     * values.
     */
    public static int btn_checkbox_checked_mtrl = 2131230814;

    public static int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230815;

    public static int btn_checkbox_unchecked_mtrl = 2131230816;

    public static int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230817;

    public static int btn_radio_off_mtrl = 2131230818;

    public static int btn_radio_off_to_on_mtrl_animation = 2131230819;

    public static int btn_radio_on_mtrl = 2131230820;

    public static int btn_radio_on_to_off_mtrl_animation = 2131230821;

    /**
     * A wide jump follows, from 2131230821 to 2131231109, a difference of 288. The ids are
     * therefore not a dense range, and a lookup by offset from the first field would land on
     * values this class does not hold.
     */
    public static int notification_action_background = 2131231109;

    public static int notification_bg = 2131231110;

    public static int notification_bg_low = 2131231111;

    public static int notification_bg_low_normal = 2131231112;

    public static int notification_bg_low_pressed = 2131231113;

    public static int notification_bg_normal = 2131231114;

    public static int notification_bg_normal_pressed = 2131231115;

    /**
     * This field is 2131231116 and the next field is 2131231118, so 2131231117 is skipped.
     */
    public static int notification_icon_background = 2131231116;

    public static int notification_template_icon_bg = 2131231118;

    public static int notification_template_icon_low_bg = 2131231119;

    public static int notification_tile_bg = 2131231120;

    public static int notify_panel_notification_icon_bg = 2131231121;

    /**
     * The next group begins at 2131231163, forty-two above 2131231121, and its own values are
     * sparse: 2131231163 is followed by 2131231204, and later entries skip single values, for
     * example from 2131231205 to 2131231207.
     */
    public static int stripe_ic_amex = 2131231163;

    public static int stripe_ic_cvc = 2131231204;

    public static int stripe_ic_cvc_amex = 2131231205;

    public static int stripe_ic_diners = 2131231207;

    public static int stripe_ic_discover = 2131231209;

    public static int stripe_ic_error = 2131231211;

    public static int stripe_ic_jcb = 2131231213;

    /**
     * After 2131231216 the next value is 2131231252, a gap of 36, and the group ends at
     * 2131231255.
     */
    public static int stripe_ic_mastercard = 2131231216;

    public static int stripe_ic_unionpay = 2131231252;

    public static int stripe_ic_unknown = 2131231254;

    public static int stripe_ic_visa = 2131231255;

    /**
     * This field at 2131231266 and the two tooltip frames at 2131231267 and 2131231268 are the
     * highest ids here. A field added later in the class need not continue above them, since
     * nothing in the code checks the order.
     */
    public static int test_level_drawable = 2131231266;

    public static int tooltip_frame_dark = 2131231267;

    public static int tooltip_frame_light = 2131231268;

}
