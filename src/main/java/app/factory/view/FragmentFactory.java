/*
 * Supplies a VoucherLoadingNavigator built around the Fragment from fragmentProvider.
 */
package app.factory.view;

import androidx.fragment.app.Fragment;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class FragmentFactory implements Factory {

    public final Provider<Fragment> fragmentProvider;

    public FragmentFactory(Provider<Fragment> fragmentProvider) {
        this.fragmentProvider = fragmentProvider;
    }

    public static FragmentFactory create(Provider<Fragment> fragmentProvider) {
        return new FragmentFactory(fragmentProvider);
    }

    /**
     * This calls the constructor directly, so every call, and so every get(), yields a new
     * navigator. The Fragment is passed on with no null check here.
     */
    public static VoucherLoadingNavigator newInstance(Fragment fragment) {
        return new VoucherLoadingNavigator(fragment);
    }

    @Override
    public VoucherLoadingNavigator get() {
        return newInstance(fragmentProvider.get());
    }
}
