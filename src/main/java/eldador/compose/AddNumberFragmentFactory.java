/*
 * Supplies an EldaDorFragment for injection; AddNumberMembersInjector stores it as the view's
 * router. get() fetches a Fragment from the provider on every call and delegates to the static
 * provideComponent, so each call creates a new EldaDorFragment rather than reusing one.
 */
package eldador.compose;

import androidx.fragment.app.Fragment;

import javax.inject.Provider;

/**
 * Builds an EldaDorFragment around the provided Fragment.
 */
public final class AddNumberFragmentFactory implements dagger.internal.Factory {
    public final Provider fragmentProvider;

    public AddNumberFragmentFactory(Provider fragmentProvider) {
        this.fragmentProvider = fragmentProvider;
    }

    public static AddNumberFragmentFactory create(Provider fragmentProvider) {
        return new AddNumberFragmentFactory(fragmentProvider);
    }

    public static EldaDorFragment provideComponent(Fragment fragment) {
        return new EldaDorFragment(fragment);
    }

    @Override
    public EldaDorFragment get() {
        return provideComponent((Fragment) fragmentProvider.get());
    }
}
