/*
 * Dagger factory that wraps the provider's fragment in a new TermsDetailsFragmentHelper on each
 * get(); TermsDetailsViewInjector.injectDependency stores that helper as the view's router.
 */
package app.factory.termsdetails;

import androidx.fragment.app.Fragment;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class TermsDetailsFragmentFactory implements Factory<TermsDetailsFragmentHelper> {
    public final Provider fragmentProvider;

    public TermsDetailsFragmentFactory(Provider provider) {
        this.fragmentProvider = provider;
    }

    public static TermsDetailsFragmentFactory create(Provider provider) {
        return new TermsDetailsFragmentFactory(provider);
    }

    public static TermsDetailsFragmentHelper newInstance(Fragment fragment) {
        return new TermsDetailsFragmentHelper(fragment);
    }

    @Override
    public TermsDetailsFragmentHelper get() {
        // A provider bound to anything but a Fragment fails this cast with ClassCastException.
        return newInstance((Fragment) this.fragmentProvider.get());
    }
}
