/*
 * Dagger factory that yields the Activity hosting a review-terms fragment: get() fetches the
 * fragment from its provider, and FragmentHelper resolves its host.
 */
package app.factory.reviewterms;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReviewTermsFragmentActivityFactory implements Factory<Activity> {
    public final Provider fragmentProvider;

    public ReviewTermsFragmentActivityFactory(Provider provider) {
        this.fragmentProvider = provider;
    }

    public static ReviewTermsFragmentActivityFactory create(Provider provider) {
        return new ReviewTermsFragmentActivityFactory(provider);
    }

    public static Activity provideActivity(Fragment fragment) {
        // A null host from FragmentHelper makes checkNotNullFromProvides throw
        // NullPointerException instead of injecting null.
        return Preconditions.checkNotNullFromProvides(FragmentHelper.Companion.getHostActivity(fragment));
    }

    @Override
    public Activity get() {
        return provideActivity((Fragment) this.fragmentProvider.get());
    }
}
