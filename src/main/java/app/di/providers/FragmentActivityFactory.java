/*
 * Dagger factory that, on each get(), pulls a Fragment from its provider and returns the Activity
 * that ActivityResolver.requireHostActivity gives for it.
 */
package app.di.providers;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FragmentActivityFactory implements Factory<Activity> {
    public final Provider<Fragment> provider;

    public FragmentActivityFactory(Provider<Fragment> fragmentProvider) {
        this.provider = fragmentProvider;
    }

    public static FragmentActivityFactory create(Provider<Fragment> fragmentProvider) {
        return new FragmentActivityFactory(fragmentProvider);
    }

    public static Activity provideActivity(Fragment fragment) {
        // checkNotNullFromProvides throws on a null result, so consumers of this binding never
        // receive a null Activity.
        return Preconditions.checkNotNullFromProvides(ActivityResolver.Companion.requireHostActivity(fragment));
    }

    @Override
    public Activity get() {
        return provideActivity(provider.get());
    }
}
