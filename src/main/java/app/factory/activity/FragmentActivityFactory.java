/*
 * Supplies the Activity that ActivityHelper.Companion.getActivityFromFragment reports for the
 * Fragment from containerProvider. Each get() fetches the Fragment again.
 */
package app.factory.activity;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FragmentActivityFactory implements Factory {

    public final Provider<Fragment> containerProvider;

    public FragmentActivityFactory(Provider<Fragment> containerProvider) {
        this.containerProvider = containerProvider;
    }

    public static FragmentActivityFactory create(Provider<Fragment> containerProvider) {
        return new FragmentActivityFactory(containerProvider);
    }

    /**
     * If the helper returns null, checkNotNullFromProvides throws a NullPointerException instead
     * of handing null to the caller.
     */
    public static Activity provideActivity(Fragment fragment) {
        return Preconditions.checkNotNullFromProvides(ActivityHelper.Companion.getActivityFromFragment(fragment));
    }

    @Override
    public Activity get() {
        return provideActivity(containerProvider.get());
    }
}
