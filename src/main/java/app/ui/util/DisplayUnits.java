/*
 * Converts between pixels and density-independent pixels using the system display density; at a
 * density of 2.0, 30 px gives 15.0 dp.
 */
package app.ui.util;

import android.content.res.Resources;

public abstract class DisplayUnits {
    public static final float pxToDp(int px) {
        return px / Resources.getSystem().getDisplayMetrics().density;
    }

    public static final float dpToPx(int dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
