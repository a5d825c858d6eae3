/*
 * Dagger factory that wraps the fragment from its provider in a new ReviewTermsNavigator on each
 * get(); newInstance builds one directly from a given fragment.
 */
package app.factory.reviewterms;

import androidx.fragment.app.Fragment;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ReviewTermsFragmentFactory implements Factory<ReviewTermsNavigator> {
    public final Provider fragmentProvider;

    public ReviewTermsFragmentFactory(Provider provider) {
        this.fragmentProvider = provider;
    }

    public static ReviewTermsFragmentFactory create(Provider provider) {
        return new ReviewTermsFragmentFactory(provider);
    }

    public static ReviewTermsNavigator newInstance(Fragment fragment) {
        return new ReviewTermsNavigator(fragment);
    }

    @Override
    public ReviewTermsNavigator get() {
        // The provider's value is cast to Fragment unchecked, so a wrong binding surfaces here as
        // a ClassCastException.
        return newInstance((Fragment) this.fragmentProvider.get());
    }
}
