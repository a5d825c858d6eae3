/*
 * Collects string resource ids as static int fields, each named exactly as its resource, so
 * callers read them through one class without importing R or the app.resources3 holder. Each value
 * is copied when the class initialises. The fields are not final, so they are not compile-time
 * constants: Java cannot use them as switch case labels or annotation values, and every read takes
 * the field's current value.
 */
package feature;

// String resource ids read as StringIds.name; names the app.resources3 holder lacks come from R.
public abstract class StringIds {
    /**
     * Only this field and the test_tag_* fields at the end come from app.resources3; every field
     * between them comes from com.mivania.app.R.string.
     */
    public static int common_button_yes = app.resources3.StringIds.common_button_yes;
    public static int dot = com.mivania.app.R.string.dot;
    /**
     * The fields are sorted by name across the whole class, so a new id slots in by its name.
     */
    public static int receipt_list_button_add_receipt = com.mivania.app.R.string.receipt_list_button_add_receipt;
    public static int receipt_list_button_im_ready = com.mivania.app.R.string.receipt_list_button_im_ready;
    public static int receipt_list_button_no_im_ready = com.mivania.app.R.string.receipt_list_button_no_im_ready;
    public static int receipt_list_limit_message = com.mivania.app.R.string.receipt_list_limit_message;
    public static int receipt_list_limit_reached_message = com.mivania.app.R.string.receipt_list_limit_reached_message;
    public static int receipt_list_no_receipt_message = com.mivania.app.R.string.receipt_list_no_receipt_message;
    public static int receipt_list_no_receipt_title = com.mivania.app.R.string.receipt_list_no_receipt_title;
    public static int receipt_list_screen_sub_title = com.mivania.app.R.string.receipt_list_screen_sub_title;
    public static int receipt_list_screen_title = com.mivania.app.R.string.receipt_list_screen_title;
    /**
     * The plain and _total placeholders are two separate resources with their own ids; neither is
     * derived from the other.
     */
    public static int snap_and_send_claim_amount_placeholder = com.mivania.app.R.string.snap_and_send_claim_amount_placeholder;
    public static int snap_and_send_claim_amount_placeholder_total = com.mivania.app.R.string.snap_and_send_claim_amount_placeholder_total;
    public static int snap_send_l_button_popup_delete = com.mivania.app.R.string.snap_send_l_button_popup_delete;
    public static int snap_send_l_content_dental_claim_message = com.mivania.app.R.string.snap_send_l_content_dental_claim_message;
    public static int snap_send_l_content_dental_claim_title = com.mivania.app.R.string.snap_send_l_content_dental_claim_title;
    /**
     * The how_to_claim message is split into three numbered resources, message1 to message3, each
     * with its own field; a fourth part would need another.
     */
    public static int snap_send_l_content_how_to_claim_message1 = com.mivania.app.R.string.snap_send_l_content_how_to_claim_message1;
    public static int snap_send_l_content_how_to_claim_message2 = com.mivania.app.R.string.snap_send_l_content_how_to_claim_message2;
    public static int snap_send_l_content_how_to_claim_message3 = com.mivania.app.R.string.snap_send_l_content_how_to_claim_message3;
    public static int snap_send_l_content_how_to_claim_title = com.mivania.app.R.string.snap_send_l_content_how_to_claim_title;
    public static int snap_send_l_content_how_to_screen_title = com.mivania.app.R.string.snap_send_l_content_how_to_screen_title;
    public static int snap_send_l_content_popup_delete_receipt = com.mivania.app.R.string.snap_send_l_content_popup_delete_receipt;
    public static int snap_send_l_content_who_can_claim_message = com.mivania.app.R.string.snap_send_l_content_who_can_claim_message;
    public static int snap_send_l_content_who_can_claim_title = com.mivania.app.R.string.snap_send_l_content_who_can_claim_title;
    public static int ss_common_button_continue_claim = com.mivania.app.R.string.ss_common_button_continue_claim;
    public static int ss_common_toolbar_title = com.mivania.app.R.string.ss_common_toolbar_title;
    /**
     * The ss_rd_step ids carry a step number in their names: step 4 has a question and its
     * no-answer, step 5 a treatment date label, step 8 an amount label.
     */
    public static int ss_rd_step4_same_date_anser_no = com.mivania.app.R.string.ss_rd_step4_same_date_anser_no;
    public static int ss_rd_step4_same_date_question = com.mivania.app.R.string.ss_rd_step4_same_date_question;
    public static int ss_rd_step5_treatment_date_label = com.mivania.app.R.string.ss_rd_step5_treatment_date_label;
    public static int ss_rd_step8_amount_label = com.mivania.app.R.string.ss_rd_step8_amount_label;
    /**
     * The test_tag_* values are string resource ids too, so each becomes text only when resolved
     * through Resources or stringResource.
     */
    public static int test_tag_ss_receipt_detail_how_much_amount = app.resources3.StringIds.test_tag_ss_receipt_detail_how_much_amount;
    public static int test_tag_ss_receipt_detail_how_much_amount_error = app.resources3.StringIds.test_tag_ss_receipt_detail_how_much_amount_error;
    public static int test_tag_ss_receipt_detail_question4 = app.resources3.StringIds.test_tag_ss_receipt_detail_question4;
    public static int test_tag_ss_receipt_detail_select_treatment_date = app.resources3.StringIds.test_tag_ss_receipt_detail_select_treatment_date;
    public static int test_tag_ss_receipt_detail_select_treatment_date_error = app.resources3.StringIds.test_tag_ss_receipt_detail_select_treatment_date_error;
}
