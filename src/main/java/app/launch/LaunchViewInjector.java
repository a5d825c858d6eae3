package app.launch;

import com.mivania.launch.features.launch.LaunchView;

import uo.b_2;

public abstract class LaunchViewInjector implements b_2<LaunchView> {

    /**
     * Sets the router field, not a presenter. A null argument is stored without a check.
     */
    public static void injectPresenter(LaunchView fragment2, LaunchNavigator navigator) {
        fragment2.router = navigator;
    }
}
