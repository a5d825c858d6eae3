/*
 * Dagger factory that resolves a Fragment from its provider and returns the Activity that
 * FragmentActivities.Companion.requireHostActivity gives for it, looked up anew on each get.
 */
package app.featureflags;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FeatureActivityFactory implements Factory {
    public final Provider provider;

    public FeatureActivityFactory(Provider provider) {
        this.provider = provider;
    }

    public static FeatureActivityFactory create(Provider provider) {
        return new FeatureActivityFactory(provider);
    }

    public static Activity provideActivity(Fragment fragment) {
        // checkNotNull turns a null host Activity into a NullPointerException, so null is never
        // handed to dependents.
        return Preconditions.checkNotNull(FragmentActivities.Companion.requireHostActivity(fragment));
    }

    @Override
    public Activity get() {
        return provideActivity((Fragment) provider.get());
    }
}
