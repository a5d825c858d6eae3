/*
 * Dagger factory for DashboardNavigator, built from a Fragment, an IntentFactory and a
 * FeatureRegistry. The instance form keeps one provider per dependency and resolves all three on
 * each get(). The static newInstance builds the navigator from values a caller already holds.
 */
package app.di.providers;

import androidx.fragment.app.Fragment;

import javax.inject.Provider;

import app.biometric.FeatureRegistry;
import app.scheduling.factory.IntentFactory;
import dagger.internal.Factory;

public final class FragmentDependenciesFactory implements Factory<DashboardNavigator> {
    /**
     * Supplies the Fragment that becomes the navigator's first constructor argument.
     */
    public final Provider<Fragment> fragmentProvider;
    public final Provider<IntentFactory> intentFactoryProvider;
    public final Provider<FeatureRegistry> featureRegistryProvider;

    public FragmentDependenciesFactory(Provider<Fragment> fragmentProvider, Provider<IntentFactory> intentFactoryProvider, Provider<FeatureRegistry> featureRegistryProvider) {
        this.fragmentProvider = fragmentProvider;
        this.intentFactoryProvider = intentFactoryProvider;
        this.featureRegistryProvider = featureRegistryProvider;
    }

    public static FragmentDependenciesFactory create(Provider<Fragment> fragmentProvider, Provider<IntentFactory> intentFactoryProvider, Provider<FeatureRegistry> featureRegistryProvider) {
        return new FragmentDependenciesFactory(fragmentProvider, intentFactoryProvider, featureRegistryProvider);
    }

    public static DashboardNavigator newInstance(Fragment fragment, IntentFactory intentFactory, FeatureRegistry featureRegistry) {
        // Returns a new navigator on every call; no instance is kept.
        return new DashboardNavigator(fragment, intentFactory, featureRegistry);
    }

    @Override
    public DashboardNavigator get() {
        // The three providers are called in constructor order: fragment, intent factory, feature
        // registry. A new navigator comes from every call.
        return newInstance(fragmentProvider.get(), intentFactoryProvider.get(), featureRegistryProvider.get());
    }
}
