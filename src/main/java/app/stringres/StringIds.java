/*
 * Gathers the login screen's texts, plus a build info line and an email validation error, as
 * static int fields that each take their id from R when the class first loads.
 */
package app.stringres;

// String resource ids read as StringIds.name; names the app.resources3 holder lacks come from R.
public abstract class StringIds {
    /**
     * The fields are not final, so code can reassign one at runtime, and every reader after that
     * gets the new id instead of the R value.
     */
    public static int build_info = com.mivania.app.R.string.build_info;
    public static int chng_pass_hint_email_validate_error = com.mivania.app.R.string.chng_pass_hint_email_validate_error;
    public static int login_alert_share_data_message = com.mivania.app.R.string.login_alert_share_data_message;
    public static int login_alert_share_data_title = com.mivania.app.R.string.login_alert_share_data_title;
    public static int login_button_login = com.mivania.app.R.string.login_button_login;
    public static int login_button_register = com.mivania.app.R.string.login_button_register;
    public static int login_button_select_preferred_environment = com.mivania.app.R.string.login_button_select_preferred_environment;
    public static int login_change_environment = com.mivania.app.R.string.login_change_environment;
    public static int login_common_button_allow = com.mivania.app.R.string.login_common_button_allow;
    public static int login_common_button_deny = com.mivania.app.R.string.login_common_button_deny;
    public static int login_content_email_plh = com.mivania.app.R.string.login_content_email_plh;
    public static int login_content_register = com.mivania.app.R.string.login_content_register;
    /**
     * The welcome text has three ids, one bold and two normal, and each is resolved on its own.
     */
    public static int login_content_welcome_bold = com.mivania.app.R.string.login_content_welcome_bold;
    public static int login_content_welcome_normal = com.mivania.app.R.string.login_content_welcome_normal;
    public static int login_content_welcome_normal2 = com.mivania.app.R.string.login_content_welcome_normal2;
    public static int login_title_welcome = com.mivania.app.R.string.login_title_welcome;
}
