package app.renbetor;

// String resource ids read as RenbeTorStrings.name; names the app.resources3 holder lacks come from R.
public abstract class RenbeTorStrings {
    public static int explanation = com.mivania.app.R.string.explanation;
}
