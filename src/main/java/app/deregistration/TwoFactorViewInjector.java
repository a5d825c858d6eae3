/*
 * Assigns the given navigator to the view's router field, replacing any earlier value.
 */
package app.deregistration;

import com.mivania.usermgmt.features.twofactorderegistration.TwoFactorDeRegistrationView;

import dagger.MembersInjector;

public abstract class TwoFactorViewInjector implements MembersInjector {
    public static void injectView(TwoFactorDeRegistrationView view, TwoFactorDeRegistrationNavigator navigator) {
        view.router = navigator;
    }
}
