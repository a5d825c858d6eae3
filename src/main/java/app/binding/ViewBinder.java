/*
 * Hands the given AppPreferences to the PrefsHolder by calling its initSharedPrefsWrapper once on
 * each bind call.
 */
package app.binding;

import app.preferences.AppPreferences;
import dagger.MembersInjector;

public abstract class ViewBinder implements MembersInjector {
    public static void bind(PrefsHolder sink, AppPreferences prefs) {
        sink.initSharedPrefsWrapper(prefs);
    }
}
