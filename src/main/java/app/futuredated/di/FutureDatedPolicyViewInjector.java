/*
 * injectPresenter sets the analytics field and injectDetailPresenter sets the router field of a
 * FutureDatedPolicyView, storing values as given.
 */
package app.futuredated.di;

import com.mivania.usermgmt.features.futuredatedpolicy.FutureDatedPolicyView;

import dagger.MembersInjector;

public abstract class FutureDatedPolicyViewInjector implements MembersInjector<FutureDatedPolicyView> {
    public static void injectPresenter(FutureDatedPolicyView instance, AnalyticsTracker analytics) {
        instance.analytics = analytics;
    }

    public static void injectDetailPresenter(FutureDatedPolicyView instance, FutureDatedPolicyFragmentHelper router) {
        instance.router = router;
    }
}
