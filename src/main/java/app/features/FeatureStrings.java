package app.features;

// String resource ids read as FeatureStrings.name; names the app.resources3 holder lacks come from R.
public abstract class FeatureStrings {
    public static int un_rd_how_it_work_sub_title1 = com.mivania.app.R.string.un_rd_how_it_work_sub_title1;
    public static int un_rd_how_it_work_sub_title2 = com.mivania.app.R.string.un_rd_how_it_work_sub_title2;
    public static int un_rd_how_it_work_sub_title3 = com.mivania.app.R.string.un_rd_how_it_work_sub_title3;
    public static int un_rd_what_we_do_sub_title = com.mivania.app.R.string.un_rd_what_we_do_sub_title;
    public static int un_rd_what_we_do_title = com.mivania.app.R.string.un_rd_what_we_do_title;
}
