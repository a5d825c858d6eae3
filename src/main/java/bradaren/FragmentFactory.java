package bradaren;

import androidx.fragment.app.Fragment;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Builds a NotUpdatingFragmentHost. Shares its simple name with the zalratix and app.launch
 * factories, so imports must pick the package.
 */
public final class FragmentFactory implements Factory<NotUpdatingFragmentHost> {
    public final Provider<Fragment> fragmentProvider;

    public FragmentFactory(Provider<Fragment> fragmentProvider) {
        this.fragmentProvider = fragmentProvider;
    }

    public static FragmentFactory create(Provider<Fragment> fragmentProvider) {
        return new FragmentFactory(fragmentProvider);
    }

    public static NotUpdatingFragmentHost provideHost(Fragment fragment) {
        return new NotUpdatingFragmentHost(fragment);
    }

    @Override
    public NotUpdatingFragmentHost get() {
        return provideHost((Fragment) this.fragmentProvider.get());
    }
}
