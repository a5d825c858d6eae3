/*
 * Resolves the Activity hosting a Fragment. get() casts activityProvider's value to a Fragment,
 * and provideActivity delegates the lookup to
 * FragmentActivityHelpers.FragmentActivityFinder.requireHostActivity.
 */
package app.ui.activity;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HostActivityFactory implements Factory {

    public final Provider activityProvider;

    public HostActivityFactory(Provider activityProvider) {

        this.activityProvider = activityProvider;
    }

    @Override public Activity get() {

        return provideActivity((Fragment) activityProvider.get());
    }

    public static HostActivityFactory create(Provider activityProvider) {

        return new HostActivityFactory(activityProvider);
    }

    public static Activity provideActivity(Fragment fragment) {

        // A null result from the lookup becomes a NullPointerException rather than being handed
        // back to the caller.
        return Preconditions.checkNotNullFromProvides(FragmentActivityHelpers.FragmentActivityFinder.requireHostActivity(fragment));
    }
}
