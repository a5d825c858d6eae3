/*
 * Static Dagger setters for SelleRoLoadingView: the AnalyticsTracker goes into its analytics field
 * and the SelleRoLoadingNavigator into its router field.
 */
package app.di.sellero;

import com.mivania.meldavex.sellero.loading.SelleRoLoadingView;

public abstract class SelleRoLoadingViewMembersInjector implements dagger.MembersInjector {
    public static void injectFirstDependency(SelleRoLoadingView view, AnalyticsTracker analyticsTracker) {
        view.analytics = analyticsTracker;
    }

    public static void injectSecondDependency(SelleRoLoadingView view, SelleRoLoadingNavigator selleRoLoadingNavigator) {
        view.router = selleRoLoadingNavigator;
    }
}
