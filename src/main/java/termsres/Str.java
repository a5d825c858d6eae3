/*
 * Public static int fields copied from R.string when the class is first initialised; being
 * non-final, they are read at run time rather than inlined as constants.
 */
package termsres;

// String resource ids read as Str.name; names the app.resources3 holder lacks come from R.
public abstract class Str {
    public static int r_tc_alert_message = com.mivania.app.R.string.r_tc_alert_message;
    public static int r_tc_button_next = com.mivania.app.R.string.r_tc_button_next;
    public static int r_tc_button_terms_condition = com.mivania.app.R.string.r_tc_button_terms_condition;
    public static int r_tc_screen_description = com.mivania.app.R.string.r_tc_screen_description;
    public static int r_tc_screen_title = com.mivania.app.R.string.r_tc_screen_title;
    public static int r_tc_switch_terms_condition = com.mivania.app.R.string.r_tc_switch_terms_condition;
    public static int r_tc_title = com.mivania.app.R.string.r_tc_title;
    /**
     * The policy wording comes as two parts and a separate link string, each its own resource.
     */
    public static int r_tc_vhi_policy_1 = com.mivania.app.R.string.r_tc_vhi_policy_1;
    public static int r_tc_vhi_policy_2 = com.mivania.app.R.string.r_tc_vhi_policy_2;
    public static int r_tc_vhi_policy_link = com.mivania.app.R.string.r_tc_vhi_policy_link;
}
