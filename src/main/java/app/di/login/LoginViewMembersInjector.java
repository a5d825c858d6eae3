/*
 * Static Dagger setters that write the PasswordAnalyticsTracker into LoginView.analytics and the
 * FragmentNavigator into LoginView.router.
 */
package app.di.login;

import com.mivania.login.features.login.LoginView;

public abstract class LoginViewMembersInjector implements dagger.MembersInjector {
    public static void injectAnalytics(LoginView view, PasswordAnalyticsTracker passwordAnalyticsTracker) {
        view.analytics = passwordAnalyticsTracker;
    }

    public static void injectRouter(LoginView view, FragmentNavigator fragmentNavigator) {
        view.router = fragmentNavigator;
    }
}
