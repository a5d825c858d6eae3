package app.strings;

// String resource ids read as ConclusionStrings.name; names the app.resources3 holder lacks come from R.
public abstract class ConclusionStrings {
    public static int sc_conclusion_read_more = com.mivania.app.R.string.sc_conclusion_read_more;
}
