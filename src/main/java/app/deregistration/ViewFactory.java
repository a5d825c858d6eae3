/*
 * Dagger factory that creates a new TwoFactorDeRegistrationNavigator for the fragment its provider
 * returns at each get(). newInstance does the same for a fragment passed in directly.
 */
package app.deregistration;

import androidx.fragment.app.Fragment;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ViewFactory implements Factory {
    public final Provider fragmentProvider;

    public ViewFactory(Provider fragmentProvider) {
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public TwoFactorDeRegistrationNavigator get() {
        // The cast throws a ClassCastException if the provider yields something other than a
        // Fragment.
        return newInstance((Fragment) this.fragmentProvider.get());
    }

    public static ViewFactory create ( Provider fragmentProvider){
        return new ViewFactory(fragmentProvider);
    }

    public static TwoFactorDeRegistrationNavigator newInstance (Fragment fragment){
        return new TwoFactorDeRegistrationNavigator(fragment);
    }

}
