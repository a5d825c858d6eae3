/*
 * Supplies an Activity for the consent flow by converting a Fragment through ActivityExtensions.
 * get() pulls a Fragment from the provider on each call and delegates to the static
 * provideActivity, which generated code can also call without an instance.
 */
package app.consent;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class TordeTorActivityFactory implements dagger.internal.Factory {
    public final Provider fragmentProvider;

    public TordeTorActivityFactory(Provider provider) {
        this.fragmentProvider = provider;
    }

    public static TordeTorActivityFactory create(Provider provider) {
        return new TordeTorActivityFactory(provider);
    }

    /**
     * A null result throws rather than reaching the caller.
     */
    public static Activity provideActivity(Fragment fragment) {
        // The Activity comes from ActivityExtensions.Companion, and the result passes through Preconditions.checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(ActivityExtensions.Companion.fragmentToActivity(fragment));
    }

    @Override
    public Activity get() {
        return provideActivity((Fragment) fragmentProvider.get());
    }
}
