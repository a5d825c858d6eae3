/*
 * Dagger factory that, on each get(), asks its provider for a Fragment and hands back the Activity
 * that FragmentActivityLookup returns for it.
 */
package app.di.host;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HostActivityFactory implements Factory<Activity> {
    public final Provider<Fragment> provider;

    public HostActivityFactory(Provider<Fragment> fragmentProvider) {
        this.provider = fragmentProvider;
    }

    public static HostActivityFactory create(Provider<Fragment> fragmentProvider) {
        return new HostActivityFactory(fragmentProvider);
    }

    public static Activity provideActivity(Fragment fragment) {
        // A null from the lookup makes checkNotNullFromProvides throw instead of passing null on
        // to dependents.
        return Preconditions.checkNotNullFromProvides(FragmentActivityLookup.Companion.getActivity(fragment));
    }

    @Override
    public Activity get() {
        return provideActivity(provider.get());
    }
}
