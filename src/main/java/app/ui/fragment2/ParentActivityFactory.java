/*
 * Resolves the Activity hosting a Fragment. get() takes the Fragment from fragmentProvider, and
 * provideActivity performs the lookup through
 * FragmentActivityUtils.FragmentActivityLocator.requireHostActivity.
 */
package app.ui.fragment2;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ParentActivityFactory implements Factory {

    public final Provider fragmentProvider;

    public ParentActivityFactory(Provider fragmentProvider) {

        this.fragmentProvider = fragmentProvider;
    }

    @Override public Activity get() {

        return provideActivity((Fragment) fragmentProvider.get());
    }

    public static ParentActivityFactory create(Provider fragmentProvider) {

        return new ParentActivityFactory(fragmentProvider);
    }

    /**
     * The lookup goes through ParentActivityHelper.
     */
    public static Activity provideActivity(Fragment fragment) {

        // checkNotNullFromProvides throws a NullPointerException when no host is found, so this
        // method returns a non-null Activity or fails.
        return Preconditions.checkNotNullFromProvides(FragmentActivityUtils.FragmentActivityLocator.requireHostActivity(fragment));
    }
}
