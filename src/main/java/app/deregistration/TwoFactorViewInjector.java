package app.deregistration;

import com.mivania.usermgmt.features.twofactorderegistration.TwoFactorDeRegistrationView;

import app.injection.common.FieldInjector;

public abstract class TwoFactorViewInjector implements FieldInjector {
    /**
     * Assigns the navigator directly to the view's router field, with no null check.
     */
    public static void injectView(TwoFactorDeRegistrationView view, TwoFactorDeRegistrationNavigator navigator) {
        view.router = navigator;
    }
}
