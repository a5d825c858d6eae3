/*
 * Assigns a PinController to the pinObserver field of the given activity, overwriting whatever
 * that field held before.
 */
package app.ixroza;

import app.auth2.PinController;
import com.mivania.app.features.hyprsdkoverrides.HyprVhiPinActivity;
import dagger.MembersInjector;

public abstract class IxroZaActivityModule implements MembersInjector {

    public static void setPinObserver(HyprVhiPinActivity activity, PinController pinObserver) {
        activity.pinObserver = pinObserver;
    }
}
