/*
 * Sets the loading view's router field to the given actions object, replacing any earlier value.
 */
package app.injection.loading;

import com.mivania.positive_mind.features.loading.DalroDorLoadingView;

import dagger.MembersInjector;

public abstract class LoadingViewInjector implements MembersInjector<DalroDorLoadingView> {
    public static void injectView(DalroDorLoadingView view, DalroDorLoadingActions actions) {
        view.router = actions;
    }
}
