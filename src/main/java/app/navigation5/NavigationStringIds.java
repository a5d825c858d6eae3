package app.navigation5;

// String resource ids read as NavigationStringIds.name; names the app.resources3 holder lacks come from R.
public abstract class NavigationStringIds {
    public static int info = com.mivania.app.R.string.info;
}
