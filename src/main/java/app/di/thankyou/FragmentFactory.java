/*
 * Dagger factory for the thank-you screen navigator. The provider is stored until get, and
 * newInstance builds a navigator directly from a Fragment the caller already holds.
 */
package app.di.thankyou;

import androidx.fragment.app.Fragment;

import javax.inject.Provider;

/**
 * Builds a new DalroDorThankYouNavigator around the provided Fragment on each get.
 */
public final class FragmentFactory implements dagger.internal.Factory {

    public final Provider fragmentProvider;

    public FragmentFactory(Provider provider) {
        this.fragmentProvider = provider;
    }

    public static FragmentFactory create(Provider provider) {
        return new FragmentFactory(provider);
    }

    public static DalroDorThankYouNavigator newInstance(Fragment fragment) {
        return new DalroDorThankYouNavigator(fragment);
    }

    @Override
    public DalroDorThankYouNavigator get() {
        // A non-Fragment from the provider fails this cast with ClassCastException.
        return newInstance((Fragment) this.fragmentProvider.get());
    }
}
