/*
 * injectPresenter sets the analytics field to a ZennoViaTracker and injectDetailPresenter sets the
 * router field to a ZennoViaNavigator on a Step3View.
 */
package app.zennovia;

import com.mivania.zennovia.feature.bookingSteps.step3.Step3View;

import dagger.MembersInjector;

public abstract class Step3ViewInjector implements MembersInjector<Step3View> {
    public static void injectPresenter(Step3View instance, ZennoViaTracker analytics) {
        instance.analytics = analytics;
    }

    public static void injectDetailPresenter(Step3View instance, ZennoViaNavigator router) {
        instance.router = router;
    }
}
