/*
 * Dagger factory that builds a new TraversalDateController around the Fragment from its provider
 * on each get(); newInstance does so from a Fragment in hand.
 */
package app.traversal.di;

import androidx.fragment.app.Fragment;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class FragmentPresenterFactory implements Factory<TraversalDateController> {
    public final Provider<Fragment> provider;

    public FragmentPresenterFactory(Provider<Fragment> fragmentProvider) {
        this.provider = fragmentProvider;
    }

    public static FragmentPresenterFactory create(Provider<Fragment> fragmentProvider) {
        return new FragmentPresenterFactory(fragmentProvider);
    }

    public static TraversalDateController newInstance(Fragment fragment) {
        return new TraversalDateController(fragment);
    }

    @Override
    public TraversalDateController get() {
        // No instance is cached, so repeated calls return distinct controllers.
        return newInstance(provider.get());
    }
}
