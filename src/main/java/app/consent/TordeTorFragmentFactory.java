package app.consent;

import androidx.fragment.app.Fragment;

import javax.inject.Provider;

/**
 * Builds a TordeTorComponent around the provided Fragment.
 */
public final class TordeTorFragmentFactory implements dagger.internal.Factory {
    public final Provider fragmentProvider;

    public TordeTorFragmentFactory(Provider provider) {
        this.fragmentProvider = provider;
    }

    public static TordeTorFragmentFactory create(Provider provider) {
        return new TordeTorFragmentFactory(provider);
    }

    public static TordeTorComponent provideComponent(Fragment fragment) {
        // A new component is created on every call, each holding the fragment it was given.
        return new TordeTorComponent(fragment);
    }

    @Override
    public TordeTorComponent get() {
        return provideComponent((Fragment) fragmentProvider.get());
    }
}
