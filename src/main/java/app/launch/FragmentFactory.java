/*
 * Builds a LaunchNavigator around a fragment: get() resolves the fragment provider at call time
 * and passes the fragment to provideHost.
 */
package app.launch;

import androidx.fragment.app.Fragment;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Builds a LaunchNavigator. Shares its simple name with the zalratix and bradaren
 * factories.
 */
public final class FragmentFactory implements Factory<LaunchNavigator> {
    public final Provider<Fragment> fragmentProvider;

    public FragmentFactory(Provider<Fragment> fragmentProvider) {
        this.fragmentProvider = fragmentProvider;
    }

    public static FragmentFactory create(Provider<Fragment> fragmentProvider) {
        return new FragmentFactory(fragmentProvider);
    }

    /**
     * Calls the constructor directly, so every call yields a new LaunchNavigator and nothing is
     * cached between calls.
     */
    public static LaunchNavigator provideHost(Fragment fragment) {
        return new LaunchNavigator(fragment);
    }

    @Override
    public LaunchNavigator get() {
        return provideHost(this.fragmentProvider.get());
    }
}
