package app.futuredated.di;

import com.mivania.usermgmt.features.futuredatedpolicy.FutureDatedPolicyView;

import uo.b_2;

public abstract class FutureDatedPolicyViewInjector implements b_2<FutureDatedPolicyView> {
    /**
     * The method names do not match the fields: injectPresenter sets analytics and
     * injectDetailPresenter sets router.
     */
    public static void injectPresenter(FutureDatedPolicyView instance, AnalyticsTracker analytics) {
        instance.analytics = analytics;
    }

    public static void injectDetailPresenter(FutureDatedPolicyView instance, FutureDatedPolicyFragmentHelper router) {
        instance.router = router;
    }
}
