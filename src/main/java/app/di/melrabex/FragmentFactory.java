/*
 * Dagger factory for the MelraBex loading screen's navigator. create and the constructor only
 * store the provider; the Fragment is fetched only when get runs.
 */
package app.di.melrabex;

import androidx.fragment.app.Fragment;

import javax.inject.Provider;

/**
 * Builds a new MelraBexLoadingNavigator around the provided Fragment on each get.
 */
public final class FragmentFactory implements dagger.internal.Factory {

    public final Provider fragmentProvider;

    public FragmentFactory(Provider fragmentProvider) {
        this.fragmentProvider = fragmentProvider;
    }

    public static FragmentFactory create(Provider fragment) {
        return new FragmentFactory(fragment);
    }

    public static MelraBexLoadingNavigator newInstance(Fragment fragment) {
        return new MelraBexLoadingNavigator(fragment);
    }

    @Override
    public MelraBexLoadingNavigator get() {
        // A provider yielding a non-Fragment fails here with ClassCastException.
        return newInstance((Fragment) this.fragmentProvider.get());
    }
}
