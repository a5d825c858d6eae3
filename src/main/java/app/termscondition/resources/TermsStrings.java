package app.termscondition.resources;

// String resource ids read as TermsStrings.name; names the app.resources3 holder lacks come from R.
public abstract class TermsStrings {
    public static int tc_programme_title = com.mivania.app.R.string.tc_programme_title;
}
