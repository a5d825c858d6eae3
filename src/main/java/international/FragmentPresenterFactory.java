/*
 * Wraps a Fragment in a new FragmentBridge. get() takes the Fragment from the single provider,
 * while newInstance does the same for a Fragment passed in directly.
 */
package international;

import androidx.fragment.app.Fragment;

import javax.inject.Provider;

public final class FragmentPresenterFactory implements dagger.internal.Factory {

    public final Provider fragmentProvider;

    public FragmentPresenterFactory(Provider fragmentProvider) {

        this.fragmentProvider = fragmentProvider;
    }

    /**
     * The bridge built here has the type that InternationalViewMembersInjector.injectHelper stores
     * in the view's router field.
     */
    @Override public FragmentBridge get() {

        return newInstance((Fragment) fragmentProvider.get());
    }

    public static FragmentPresenterFactory create(Provider fragmentProvider) {

        return new FragmentPresenterFactory(fragmentProvider);
    }

    public static FragmentBridge newInstance(Fragment fragment) {

        return new FragmentBridge(fragment);
    }
}
