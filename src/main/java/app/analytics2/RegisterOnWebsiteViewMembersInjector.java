/*
 * Static Dagger setters for RegisterOnWebsiteView: the tracker goes into its analytics field and
 * the navigation handler into its webNavigator field.
 */
package app.analytics2;

import com.mivania.meldavex.registeronwebsite.mvvm.RegisterOnWebsiteView;

import web.customtabs.WebNavigationHandler;

public abstract class RegisterOnWebsiteViewMembersInjector implements dagger.MembersInjector {
    public static void injectFirstDependency(RegisterOnWebsiteView view, MeldavexRedirectTracker meldavexRedirectTracker) {
        view.analytics = meldavexRedirectTracker;
    }

    public static void injectSecondDependency(RegisterOnWebsiteView view, WebNavigationHandler webNavigationHandler) {
        view.webNavigator = webNavigationHandler;
    }
}
