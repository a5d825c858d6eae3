/*
 * The instance form pulls the Fragment from a provider, while the static newInstance builds a
 * navigator from a Fragment a caller already holds.
 */
package app.zennovia;

import androidx.fragment.app.Fragment;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Creates a new ZennoViaNavigator on every get() for the Fragment the provider returns.
 */
public final class BookingFragmentFactory implements Factory<ZennoViaNavigator> {
    /**
     * Resolved again on every get(), so a new navigator may wrap a different Fragment if the
     * provider changes what it returns.
     */
    public final Provider<Fragment> provider;

    public BookingFragmentFactory(Provider<Fragment> fragmentProvider) {
        this.provider = fragmentProvider;
    }

    public static BookingFragmentFactory create(Provider<Fragment> fragmentProvider) {
        return new BookingFragmentFactory(fragmentProvider);
    }

    public static ZennoViaNavigator newInstance(Fragment fragment) {
        return new ZennoViaNavigator(fragment);
    }

    @Override
    public ZennoViaNavigator get() {
        return newInstance(provider.get());
    }
}
