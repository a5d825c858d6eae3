/*
 * Dagger factory that returns the Activity hosting the provided Fragment, looked up through
 * FragmentHelpers.Companion.requireHostActivity on every get.
 */
package app.launch2;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LaunchActivityFactory implements Factory {
    public final Provider provider;

    public LaunchActivityFactory(Provider provider) {
        this.provider = provider;
    }

    public static LaunchActivityFactory create(Provider provider) {
        return new LaunchActivityFactory(provider);
    }

    public static Activity provideActivity(Fragment fragment) {
        // checkNotNull throws NullPointerException if the lookup yields null.
        return Preconditions.checkNotNull(FragmentHelpers.Companion.requireHostActivity(fragment));
    }

    @Override
    public Activity get() {
        return provideActivity((Fragment) provider.get());
    }
}
