/*
 * Assigns a WhStepNavigator to a Step1View's router field, returning nothing and replacing any
 * router already set.
 */
package app.booking;

import com.mivania.zennovia.feature.bookingSteps.step1.Step1View;

public abstract class Step1MembersInjector implements dagger.MembersInjector {
    public static void injectPresenter(Step1View step1View, WhStepNavigator whStepNavigator) {
        step1View.router = whStepNavigator;
    }
}
