/*
 * Static setters that write an AnalyticsTracker, a HomeNavigator and a MyActivityViewModel into a
 * MeldavexHomeView's fields, one field per call.
 */
package activity.compose;

import com.mivania.meldavex.myactivity.MyActivityViewModel;
import com.mivania.meldavex.myactivity.MeldavexHomeView;

import dagger.MembersInjector;

public abstract class MeldavexHomeViewMembersInjector implements MembersInjector {

    /**
     * Writes the analytics field, not a field named presenter.
     */
    public static void injectPresenter(MeldavexHomeView meldavexHomeView, AnalyticsTracker analyticsTracker) {
        meldavexHomeView.analytics = analyticsTracker;
    }


    /**
     * Writes the router field.
     */
    public static void injectNavigator(MeldavexHomeView meldavexHomeView, HomeNavigator homeNavigator) {
        meldavexHomeView.router = homeNavigator;
    }


    public static void injectViewModel(MeldavexHomeView meldavexHomeView, MyActivityViewModel myActivityViewModel) {
        meldavexHomeView.viewModel = myActivityViewModel;
    }

}
