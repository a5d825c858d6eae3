/*
 * Maps 43 names to int ids through non-final static fields, which are not compile-time constants,
 * so they cannot be switch case labels and are read at run time. Ids rise by one in field-name
 * order, from -1895694336 to -1895694294.
 */
package drawableres;

public abstract class StringIds {
    /**
     * The pm_ entries take the first three ids, -1895694336 to -1895694334.
     */
    public static int pm_service_summary = -1895694336;
    public static int pm_title = -1895694335;
    public static int pm_title_programme = -1895694334;
    /**
     * The r_screen_ entries take eleven ids, -1895694333 to -1895694323.
     */
    public static int r_screen_button_title = -1895694333;
    public static int r_screen_email = -1895694332;
    public static int r_screen_error_email = -1895694331;
    public static int r_screen_error_mobile_number = -1895694330;
    public static int r_screen_mobile_number = -1895694329;
    public static int r_screen_required_fields = -1895694328;
    public static int r_screen_subtitle1 = -1895694327;
    public static int r_screen_subtitle2 = -1895694326;
    public static int r_screen_subtitle2_description = -1895694325;
    public static int r_screen_title = -1895694324;
    public static int r_screen_user_information = -1895694323;
    /**
     * The r_tc_ entries take ten ids, -1895694322 to -1895694313.
     */
    public static int r_tc_alert_message = -1895694322;
    public static int r_tc_button_next = -1895694321;
    public static int r_tc_button_terms_condition = -1895694320;
    public static int r_tc_screen_description = -1895694319;
    public static int r_tc_screen_title = -1895694318;
    public static int r_tc_switch_terms_condition = -1895694317;
    public static int r_tc_title = -1895694316;
    public static int r_tc_vhi_policy_1 = -1895694315;
    public static int r_tc_vhi_policy_2 = -1895694314;
    public static int r_tc_vhi_policy_link = -1895694313;
    /**
     * r_title follows the r_tc_ block and precedes rd_, matching character order, where underscore
     * sorts before lowercase letters.
     */
    public static int r_title = -1895694312;
    /**
     * The rd_ entries take five ids, -1895694311 to -1895694307.
     */
    public static int rd_contact_us_email = -1895694311;
    public static int rd_registered = -1895694310;
    public static int rd_registered_content_description = -1895694309;
    public static int rd_service_intro1 = -1895694308;
    public static int rd_terms_button_title = -1895694307;
    /**
     * tc_programme_title and the three thank_you_ entries fill -1895694306 to -1895694303.
     */
    public static int tc_programme_title = -1895694306;
    public static int thank_you_screen_content = -1895694305;
    public static int thank_you_screen_title = -1895694304;
    public static int thank_you_title = -1895694303;
    /**
     * The un_rd_ entries close the table with nine ids, -1895694302 to -1895694294.
     */
    public static int un_rd_button_register_now = -1895694302;
    public static int un_rd_how_it_work_sub_title1 = -1895694301;
    public static int un_rd_how_it_work_sub_title2 = -1895694300;
    public static int un_rd_how_it_work_sub_title3 = -1895694299;
    public static int un_rd_service_summary = -1895694298;
    public static int un_rd_title = -1895694297;
    public static int un_rd_title_programme = -1895694296;
    public static int un_rd_what_we_do_sub_title = -1895694295;
    public static int un_rd_what_we_do_title = -1895694294;
}
