/*
 * Writes dependencies directly into an EldaDorView's public fields, one field per method, with no
 * required order between the two calls.
 */
package eldador.compose;

import com.mivania.usermgmt.features.eldador.EldaDorView;

public abstract class AddNumberMembersInjector implements dagger.MembersInjector {
    /**
     * Despite the method name, the AnalyticsTracker goes into the view's analytics field.
     */
    public static void injectPresenter(EldaDorView eldaDorView, AnalyticsTracker analyticsTracker) {
        eldaDorView.analytics = analyticsTracker;
    }

    /**
     * Sets the view's router field to the given EldaDorFragment.
     */
    public static void injectHelper(EldaDorView eldaDorView, EldaDorFragment eldaDorFragment) {
        eldaDorView.router = eldaDorFragment;
    }
}
