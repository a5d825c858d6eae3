/*
 * Resolves the Activity hosting a Fragment. get() takes the Fragment from fragmentProvider, and
 * provideActivity delegates the lookup to
 * FragmentActivityHost.FragmentActivityProvider.requireHostActivity.
 */
package app.ui.fragment2;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChildActivityFactory implements Factory {

    public final Provider fragmentProvider;

    public ChildActivityFactory(Provider fragmentProvider) {

        this.fragmentProvider = fragmentProvider;
    }

    @Override public Activity get() {

        return provideActivity((Fragment) fragmentProvider.get());
    }

    public static ChildActivityFactory create(Provider fragmentProvider) {

        return new ChildActivityFactory(fragmentProvider);
    }

    public static Activity provideActivity(Fragment fragment) {

        // If the lookup returns null, checkNotNullFromProvides throws a NullPointerException, so a
        // missing host never reaches the caller.
        return Preconditions.checkNotNullFromProvides(FragmentActivityHost.FragmentActivityProvider.requireHostActivity(fragment));
    }
}
