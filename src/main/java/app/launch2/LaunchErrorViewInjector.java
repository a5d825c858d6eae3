/*
 * Members injector whose only method assigns an EmergencyContactsNavigator to a LaunchErrorView's
 * router field.
 */
package app.launch2;

import com.mivania.launch.features.launchError.LaunchErrorView;

import dagger.MembersInjector;

public abstract class LaunchErrorViewInjector implements MembersInjector {
    public static void injectMembers(LaunchErrorView launchErrorView, EmergencyContactsNavigator emergencyContactsNavigator) {
        launchErrorView.router = emergencyContactsNavigator;
    }
}
