/*
 * Supplies ConsentRouter instances for injection. get() fetches a Fragment from the provider on
 * every call and passes it to the static provideComponent, so each call yields a new router; a
 * provider returning something other than a Fragment fails at the cast with a ClassCastException.
 */
package app.consent;

import consent.ConsentRouter;

import androidx.fragment.app.Fragment;

import javax.inject.Provider;

/**
 * Builds a ConsentRouter around the provided Fragment.
 */
public final class TordeTorFragmentFactory implements dagger.internal.Factory {
    public final Provider fragmentProvider;

    public TordeTorFragmentFactory(Provider provider) {
        this.fragmentProvider = provider;
    }

    public static TordeTorFragmentFactory create(Provider provider) {
        return new TordeTorFragmentFactory(provider);
    }

    public static ConsentRouter provideComponent(Fragment fragment) {
        return new ConsentRouter(fragment);
    }

    @Override
    public ConsentRouter get() {
        return provideComponent((Fragment) fragmentProvider.get());
    }
}
