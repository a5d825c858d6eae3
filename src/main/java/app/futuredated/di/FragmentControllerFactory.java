/*
 * Dagger factory for FutureDatedPolicyFragmentHelper that wraps a Fragment; the instance form
 * resolves the Fragment from its provider on each get(), and newInstance takes one directly.
 */
package app.futuredated.di;

import androidx.fragment.app.Fragment;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class FragmentControllerFactory implements Factory<FutureDatedPolicyFragmentHelper> {
    public final Provider<Fragment> provider;

    public FragmentControllerFactory(Provider<Fragment> fragmentProvider) {
        this.provider = fragmentProvider;
    }

    public static FragmentControllerFactory create(Provider<Fragment> fragmentProvider) {
        return new FragmentControllerFactory(fragmentProvider);
    }

    public static FutureDatedPolicyFragmentHelper newInstance(Fragment fragment) {
        return new FutureDatedPolicyFragmentHelper(fragment);
    }

    @Override
    public FutureDatedPolicyFragmentHelper get() {
        // Each call yields a separate helper for whatever Fragment the provider currently returns.
        return newInstance(provider.get());
    }
}
