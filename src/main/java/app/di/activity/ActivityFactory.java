/*
 * Dagger factory that takes the Fragment from its provider on each get() and returns the Activity
 * that FragmentActivityHelper resolves for it.
 */
package app.di.activity;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityFactory implements Factory<Activity> {
    public final Provider<Fragment> provider;

    public ActivityFactory(Provider<Fragment> fragmentProvider) {
        this.provider = fragmentProvider;
    }

    public static ActivityFactory create(Provider<Fragment> fragmentProvider) {
        return new ActivityFactory(fragmentProvider);
    }

    public static Activity provideActivity(Fragment fragment) {
        // checkNotNullFromProvides throws if the helper yields null, so this binding never injects
        // a null Activity.
        return Preconditions.checkNotNullFromProvides(FragmentActivityHelper.Companion.getActivity(fragment));
    }

    @Override
    public Activity get() {
        return provideActivity(provider.get());
    }
}
