package app.di.thankyou;

import com.mivania.positive_mind.features.thank_you.ThankYouView;

/**
 * Writes the router field directly, so it must stay public.
 */
public abstract class ThankYouViewMembersInjector implements dagger.MembersInjector {
    public static void injectDependency(ThankYouView view, DalroDorThankYouNavigator thankYouNavigator) {
        view.router = thankYouNavigator;
    }
}
