package app.zalratix;

import androidx.fragment.app.Fragment;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Shares its simple name with the app.launch and bradaren factories, so imports must
 * pick the package.
 */
public final class FragmentFactory implements Factory<AlvatiaNavigator> {
    public final Provider<Fragment> fragmentProvider;

    public FragmentFactory(Provider<Fragment> fragmentProvider2) {
        this.fragmentProvider = fragmentProvider2;
    }

    public static FragmentFactory create(Provider<Fragment> fragmentProvider2) {
        return new FragmentFactory(fragmentProvider2);
    }

    public static AlvatiaNavigator provideHost(Fragment fragment) {
        return new AlvatiaNavigator(fragment);
    }

    @Override
    public AlvatiaNavigator get() {
        // Returns a new navigator on every call, bound to the fragment fetched now.
        return provideHost(this.fragmentProvider.get());
    }
}
