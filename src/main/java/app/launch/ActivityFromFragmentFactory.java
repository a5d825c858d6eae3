/*
 * Supplies the Activity that hosts a fragment: get() pulls a Fragment from the stored provider on
 * each call and passes it to provideActivity, which asks FragmentActivityUtils.Companion for the
 * activity and rejects a null result.
 */
package app.launch;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Same shape as the zalratix class of this name, but resolves through FragmentActivityUtils.
 * Imports must pick the package.
 */
public final class ActivityFromFragmentFactory implements Factory<Activity> {
    public final Provider<Fragment> fragmentProvider;

    public ActivityFromFragmentFactory(Provider<Fragment> fragmentProvider) {
        this.fragmentProvider = fragmentProvider;
    }

    public static ActivityFromFragmentFactory create(Provider<Fragment> fragmentProvider) {
        return new ActivityFromFragmentFactory(fragmentProvider);
    }

    public static Activity provideActivity(Fragment fragment) {
        // checkNotNullFromProvides throws NullPointerException when getActivity returns null, so
        // get() never hands a null Activity on.
        return dagger.internal.Preconditions.checkNotNullFromProvides(FragmentActivityUtils.Companion.getActivity(fragment));
    }

    @Override
    public Activity get() {
        return provideActivity(this.fragmentProvider.get());
    }
}
