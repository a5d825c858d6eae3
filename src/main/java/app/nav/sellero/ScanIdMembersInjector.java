/*
 * Writes dependencies straight into a ScanYourIdPermissionsView's fields, one field per method, so
 * the two methods can run in either order.
 */
package app.nav.sellero;

import com.mivania.meldavex.scanyouridpermissions.ScanYourIdPermissionsView;

public abstract class ScanIdMembersInjector implements dagger.MembersInjector {
    /**
     * Despite the method name, the TrackingConsent goes into the view's analytics field.
     */
    public static void injectPresenter(ScanYourIdPermissionsView scanYourIdPermissionsView, TrackingConsent trackingConsent) {
        scanYourIdPermissionsView.analytics = trackingConsent;
    }

    public static void injectHelper(ScanYourIdPermissionsView scanYourIdPermissionsView, ScanYourIdNavigator scanYourIdNavigator) {
        scanYourIdPermissionsView.router = scanYourIdNavigator;
    }
}
