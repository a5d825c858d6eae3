/*
 * Finds the Activity that hosts a Fragment. get() takes the Fragment from its provider, and
 * provideActivity asks FragmentActivityHelper.Companion.requireHostActivity for the host.
 */
package international;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import javax.inject.Provider;

public final class ActivityFromFragmentFactory implements dagger.internal.Factory {

    public final Provider fragmentProvider;

    public ActivityFromFragmentFactory(Provider fragmentProvider) {

        this.fragmentProvider = fragmentProvider;
    }

    @Override public Activity get() {

        return provideActivity((Fragment) fragmentProvider.get());
    }

    public static ActivityFromFragmentFactory create(Provider fragmentProvider) {

        return new ActivityFromFragmentFactory(fragmentProvider);
    }

    public static Activity provideActivity(Fragment fragment) {

        // The null check raises a NullPointerException for a missing host. The cast to Activity
        // then gives the checked value its declared return type.
        return (Activity) dagger.internal.Preconditions.checkNotNullFromProvides(FragmentActivityHelper.Companion.requireHostActivity(fragment));
    }
}
