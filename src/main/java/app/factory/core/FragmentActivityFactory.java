/*
 * Dagger factory that yields the Activity hosting a fragment: get() pulls the fragment from its
 * provider, and provideActivity asks ActivityHistoryUtils for its host.
 */
package app.factory.core;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FragmentActivityFactory implements Factory<Activity> {
    public final Provider fragmentProvider;

    public FragmentActivityFactory(Provider provider) {
        this.fragmentProvider = provider;
    }

    public static FragmentActivityFactory create(Provider provider) {
        return new FragmentActivityFactory(provider);
    }

    public static Activity provideActivity(Fragment fragment) {
        // checkNotNullFromProvides throws NullPointerException when the helper returns null, so an
        // injected Activity is never null.
        return Preconditions.checkNotNullFromProvides(ActivityHistoryUtils.Companion.getHostActivity(fragment));
    }

    @Override
    public Activity get() {
        return provideActivity((Fragment) this.fragmentProvider.get());
    }
}
