/*
 * Dagger factory that builds a new EmergencyContactsNavigator on each get from a Fragment and a
 * FeatureRegistry, the type ContextBoundFactory produces. The navigator built here is the type
 * LaunchErrorViewInjector assigns to a view's router.
 */
package app.launch2;

import androidx.fragment.app.Fragment;

import javax.inject.Provider;

import app.biometric.FeatureRegistry;
import dagger.internal.Factory;

public final class LaunchPresenterFactory implements Factory {
    public final Provider fragmentProvider;
    /**
     * Must yield a FeatureRegistry, which get casts to and passes as the second constructor
     * argument.
     */
    public final Provider presenterProvider;

    public LaunchPresenterFactory(Provider fragmentProvider, Provider presenterProvider) {
        this.fragmentProvider = fragmentProvider;
        this.presenterProvider = presenterProvider;
    }

    public static LaunchPresenterFactory create(Provider fragmentProvider, Provider presenterProvider) {
        return new LaunchPresenterFactory(fragmentProvider, presenterProvider);
    }

    public static EmergencyContactsNavigator newInstance(Fragment fragment, FeatureRegistry featureRegistry) {
        return new EmergencyContactsNavigator(fragment, featureRegistry);
    }

    @Override
    public EmergencyContactsNavigator get() {
        return newInstance((Fragment) fragmentProvider.get(), (FeatureRegistry) presenterProvider.get());
    }
}
