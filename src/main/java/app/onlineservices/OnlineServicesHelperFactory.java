/*
 * Dagger factory that wraps the provided Fragment in a new FragmentHost on each get.
 * OnlineServicesViewInjector assigns a host of this type to an OnlineServicesView.
 */
package app.onlineservices;

import androidx.fragment.app.Fragment;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class OnlineServicesHelperFactory implements Factory {
    public final Provider provider;

    public OnlineServicesHelperFactory(Provider provider) {
        this.provider = provider;
    }

    public static OnlineServicesHelperFactory create(Provider provider) {
        return new OnlineServicesHelperFactory(provider);
    }

    public static FragmentHost provideHelper(Fragment fragment) {
        return new FragmentHost(fragment);
    }

    @Override
    public FragmentHost get() {
        // The provider must yield a Fragment, or the cast throws.
        return provideHelper((Fragment) provider.get());
    }
}
