/*
 * Dagger factory resolving the Activity of the fragment its provider supplies, through
 * TermsDetailsFactories.getActivity on every get() call.
 */
package app.factory.termsdetails;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TermsDetailsActivityFactory implements Factory<Activity> {
    public final Provider fragmentProvider;

    public TermsDetailsActivityFactory(Provider provider) {
        this.fragmentProvider = provider;
    }

    public static TermsDetailsActivityFactory create(Provider provider) {
        return new TermsDetailsActivityFactory(provider);
    }

    public static Activity provideActivity(Fragment fragment) {
        // checkNotNullFromProvides turns a null Activity into a NullPointerException, so
        // dependents never receive null.
        return Preconditions.checkNotNullFromProvides(TermsDetailsFactories.Companion.getActivity(fragment));
    }

    @Override
    public Activity get() {
        return provideActivity((Fragment) this.fragmentProvider.get());
    }
}
