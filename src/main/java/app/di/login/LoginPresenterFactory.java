/*
 * Dagger factory for FragmentNavigator. Each get resolves a Fragment and an ActivityInjector from
 * the two providers and constructs a new navigator from them, so nothing is cached.
 */
package app.di.login;

import androidx.fragment.app.Fragment;

import app.biometric.ActivityInjector;

import javax.inject.Provider;

public final class LoginPresenterFactory implements dagger.internal.Factory {

    public final Provider fragmentProvider;
    public final Provider dependencyProvider;

    /**
     * The first provider must yield the Fragment and the second the ActivityInjector, because get
     * casts them in that order.
     */
    public LoginPresenterFactory(Provider fragmentProvider, Provider dependencyProvider) {
        this.fragmentProvider = fragmentProvider;
        this.dependencyProvider = dependencyProvider;
    }

    public static LoginPresenterFactory create(Provider fragmentProvider, Provider dependencyProvider) {
        return new LoginPresenterFactory(fragmentProvider, dependencyProvider);
    }

    public static FragmentNavigator newInstance(Fragment fragment, ActivityInjector activityInjector) {
        return new FragmentNavigator(fragment, activityInjector);
    }

    @Override
    public FragmentNavigator get() {
        return newInstance((Fragment) this.fragmentProvider.get(), (ActivityInjector) this.dependencyProvider.get());
    }
}
