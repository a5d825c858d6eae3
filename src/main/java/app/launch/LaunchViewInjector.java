/*
 * Holds one static helper that assigns a LaunchNavigator to a LaunchView's router field, replacing
 * any earlier value.
 */
package app.launch;

import com.mivania.launch.features.launch.LaunchView;

import dagger.MembersInjector;

public abstract class LaunchViewInjector implements MembersInjector<LaunchView> {

    public static void injectPresenter(LaunchView fragment2, LaunchNavigator navigator) {
        fragment2.router = navigator;
    }
}
