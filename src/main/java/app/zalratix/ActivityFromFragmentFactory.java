/*
 * Supplies the Activity that hosts a fragment through AlvatiaActivityUtils.Companion: get() pulls
 * a Fragment from the provider on each call and passes it to provideActivity.
 */
package app.zalratix;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ActivityFromFragmentFactory implements Factory<Activity> {
    public final Provider<Fragment> fragmentProvider;

    public ActivityFromFragmentFactory(Provider<Fragment> fragmentProvider2) {
        this.fragmentProvider = fragmentProvider2;
    }

    public static ActivityFromFragmentFactory create(Provider<Fragment> fragmentProvider2) {
        return new ActivityFromFragmentFactory(fragmentProvider2);
    }

    /**
     * A null from getActivity becomes a NullPointerException thrown by checkNotNullFromProvides,
     * so this method never returns null.
     */
    public static Activity provideActivity(Fragment fragment) {
        // Throws ClassCastException if dagger.internal.Preconditions.checkNotNullFromProvides yields a non-Activity.
        return dagger.internal.Preconditions.checkNotNullFromProvides(AlvatiaActivityUtils.Companion.getActivity(fragment));
    }

    @Override
    public Activity get() {
        return provideActivity(this.fragmentProvider.get());
    }
}
