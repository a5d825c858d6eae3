/*
 * Dagger factory that yields the Activity hosting a fragment: get() pulls the fragment from its
 * provider, and provideActivity asks FragmentHelper for its host.
 */
package app.factory.fragments;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FragmentActivityProvider implements Factory<Activity> {
    public final Provider fragmentProvider;

    public FragmentActivityProvider(Provider provider) {
        this.fragmentProvider = provider;
    }

    public static FragmentActivityProvider create(Provider provider) {
        return new FragmentActivityProvider(provider);
    }

    public static Activity provideActivity(Fragment fragment) {
        // checkNotNullFromProvides throws NullPointerException when FragmentHelper returns null,
        // so dependents never receive a null Activity.
        return Preconditions.checkNotNullFromProvides(FragmentHelper.Companion.getHostActivity(fragment));
    }

    @Override
    public Activity get() {
        return provideActivity((Fragment) this.fragmentProvider.get());
    }
}
