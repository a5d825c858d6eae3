/*
 * Integer identifiers for the sc strings, numbered consecutively from one base value in
 * alphabetical order of field name; as mutable statics, they are not compile-time constants.
 */
package app.navigation5;

public abstract class StringIds {
    /**
     * explanation and info are the only entries without the sc_ prefix.
     */
    public static int explanation = -1979449344;
    public static int info = -1979449343;
    public static int sc_cancel_dialog_content = -1979449342;
    public static int sc_cancel_dialog_title = -1979449341;
    public static int sc_conclusion_read_more = -1979449340;
    public static int sc_conclusion_start_over = -1979449339;
    public static int sc_conclusion_toolbar_title = -1979449338;
    public static int sc_info_section1_message = -1979449337;
    public static int sc_info_section1_title = -1979449336;
    public static int sc_info_section2_message = -1979449335;
    public static int sc_info_section2_title = -1979449334;
    /**
     * Section 3 has only a title, while sections 1 and 2 each have both a title and a message.
     */
    public static int sc_info_section3_title = -1979449333;
    public static int sc_info_title = -1979449332;
    public static int sc_traversal_date = -1979449331;
    public static int sc_traversal_toolbar_title = -1979449330;
}
