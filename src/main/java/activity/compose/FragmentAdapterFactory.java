/*
 * Dagger factory that wraps the Fragment from its provider in a new HomeNavigator on every get()
 * call; newInstance does the same with a Fragment given directly.
 */
package activity.compose;

import androidx.fragment.app.Fragment;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * A creation functor.
 */
public final class FragmentAdapterFactory implements Factory {
    public static FragmentAdapterFactory create(Provider<Fragment> fragmentProvider) {
        return new FragmentAdapterFactory(fragmentProvider);
    }

    public static HomeNavigator newInstance(Fragment fragment) {
        return new HomeNavigator(fragment);
    }

    private final Provider fragmentProvider;

    /**
     * Constructs a new instance.
     */
    public FragmentAdapterFactory(Provider fragmentProvider) {
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public HomeNavigator get() {
        // Throws ClassCastException if the provider yields something other than a Fragment.
        return newInstance((Fragment) this.fragmentProvider.get());
    }
}
