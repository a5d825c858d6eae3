package renbetor;

// String resource ids read as RenbeTorStrings.name; names the app.resources3 holder lacks come from R.
public abstract class RenbeTorStrings {
    public static int sc_conclusion_read_more = com.mivania.app.R.string.sc_conclusion_read_more;
}
