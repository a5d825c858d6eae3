/*
 * Exposes string ids as non-final static ints from two sources: the test tags forward the
 * app.resources3 holder's values, while the un_rd texts point straight at R.
 */
package app.resources;

// String resource ids read as StringIds.name; names the app.resources3 holder lacks come from R.
public abstract class StringIds {
    /**
     * These are read once, when this class initializes, so they keep the int that
     * app.resources3.StringIds held at that moment and do not follow a later change to it.
     */
    public static int test_tag_positive_mind_home_announcement = app.resources3.StringIds.test_tag_positive_mind_home_announcement;
    public static int test_tag_positive_mind_home_description = app.resources3.StringIds.test_tag_positive_mind_home_description;
    public static int test_tag_positive_mind_home_header = app.resources3.StringIds.test_tag_positive_mind_home_header;
    public static int test_tag_positive_mind_home_register_now = app.resources3.StringIds.test_tag_positive_mind_home_register_now;
    public static int un_rd_button_register_now = com.mivania.app.R.string.un_rd_button_register_now;
    public static int un_rd_service_summary = com.mivania.app.R.string.un_rd_service_summary;
    public static int un_rd_title = com.mivania.app.R.string.un_rd_title;
    public static int un_rd_title_programme = com.mivania.app.R.string.un_rd_title_programme;
}
