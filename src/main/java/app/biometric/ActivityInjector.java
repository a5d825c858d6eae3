/*
 * Declares a single callback that receives an Android Activity to inject into.
 */
package app.biometric;

import android.app.Activity;

public interface ActivityInjector {
    void injectActivity(Activity activity);
}
