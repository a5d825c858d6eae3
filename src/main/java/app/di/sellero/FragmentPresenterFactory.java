/*
 * Dagger factory for the SelleRo loading navigator. It holds only the Fragment provider until get.
 * newInstance lets callers build a navigator from a Fragment they already hold.
 */
package app.di.sellero;

import androidx.fragment.app.Fragment;

import javax.inject.Provider;

/**
 * Builds a new SelleRoLoadingNavigator around the provided Fragment on each get.
 */
public final class FragmentPresenterFactory implements dagger.internal.Factory {

    public final Provider fragmentProvider;

    public FragmentPresenterFactory(Provider provider) {
        this.fragmentProvider = provider;
    }

    public static FragmentPresenterFactory create(Provider provider) {
        return new FragmentPresenterFactory(provider);
    }

    public static SelleRoLoadingNavigator newInstance(Fragment fragment) {
        return new SelleRoLoadingNavigator(fragment);
    }

    @Override
    public SelleRoLoadingNavigator get() {
        // A non-Fragment from the provider fails this cast with ClassCastException.
        return newInstance((Fragment) this.fragmentProvider.get());
    }
}
