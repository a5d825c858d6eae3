/*
 * Copies five ids from com.mivania.app.R.string into static int fields of the same names; being
 * non-final, they are set when the class initialises and are not compile-time constants.
 */
package featurescreen;

// String resource ids of the login screen, read as FeatureScreenStrings.name.
public abstract class FeatureScreenStrings {
    public static int login_pass_hint_email = com.mivania.app.R.string.login_pass_hint_email;
    public static int login_pass_hint_password = com.mivania.app.R.string.login_pass_hint_password;
    public static int forgotten_your_psw = com.mivania.app.R.string.forgotten_your_psw;
    public static int login_pass_error_title = com.mivania.app.R.string.login_pass_error_title;
    public static int error_login_message_fix = com.mivania.app.R.string.error_login_message_fix;
}
