/*
 * Builds ScanYourIdNavigator instances for injection from a Fragment. Each get() pulls the
 * Fragment from the provider and constructs a fresh navigator through the static provideComponent,
 * which can also be called directly.
 */
package app.nav.sellero;

import androidx.fragment.app.Fragment;

import javax.inject.Provider;

public final class ScanIdFragmentFactory implements dagger.internal.Factory {
    public final Provider fragmentProvider;

    public ScanIdFragmentFactory(Provider provider) {
        this.fragmentProvider = provider;
    }

    public static ScanIdFragmentFactory create(Provider provider) {
        return new ScanIdFragmentFactory(provider);
    }

    public static ScanYourIdNavigator provideComponent(Fragment fragment) {
        return new ScanYourIdNavigator(fragment);
    }

    @Override
    public ScanYourIdNavigator get() {
        return provideComponent((Fragment) fragmentProvider.get());
    }
}
