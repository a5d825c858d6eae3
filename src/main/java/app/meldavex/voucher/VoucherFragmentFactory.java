/*
 * Dagger factory that wraps the Fragment from its provider in a new VoucherLoadingNavigator on
 * each get() call; newInstance builds one from a Fragment given directly.
 */
package app.meldavex.voucher;

import androidx.fragment.app.Fragment;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * A creation functor.
 */
public final class VoucherFragmentFactory implements Factory {
    public static VoucherFragmentFactory create(Provider<Fragment> fragmentProvider) {
        return new VoucherFragmentFactory(fragmentProvider);
    }

    public static VoucherLoadingNavigator newInstance(Fragment fragment) {
        return new VoucherLoadingNavigator(fragment);
    }

    private final Provider provider;

    /**
     * Constructs a new instance.
     */
    public VoucherFragmentFactory(Provider provider) {
        this.provider = provider;
    }

    @Override
    public VoucherLoadingNavigator get() {
        // The provider must yield a Fragment, or the cast throws ClassCastException.
        return newInstance((Fragment) this.provider.get());
    }
}
