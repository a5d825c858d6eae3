/*
 * Static setters for an InternationalView. injectPresenter stores an AnalyticsTracker in its
 * analytics field, and injectHelper stores a FragmentBridge in its router field.
 */
package international;

import com.mivania.emergency.subfeature.international.InternationalView;

public abstract class InternationalViewMembersInjector implements dagger.MembersInjector {

    public static void injectPresenter(InternationalView view, AnalyticsTracker analytics) {

        view.analytics = analytics;
    }

    public static void injectHelper(InternationalView view, FragmentBridge router) {

        view.router = router;
    }
}
