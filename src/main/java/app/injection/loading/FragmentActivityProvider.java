/*
 * Dagger factory that resolves a Fragment from its provider on each get() and returns the host
 * activity that FragmentUtils finds for it.
 */
package app.injection.loading;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FragmentActivityProvider implements Factory {
    public final Provider fragmentProvider;

    public FragmentActivityProvider(Provider fragmentProvider) {
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public Activity get() {
        return provideActivity((Fragment) this.fragmentProvider.get());
    }

    public static Activity provideActivity(Fragment fragment) {

        // checkNotNull turns a null host activity into an immediate NullPointerException, so
        // dependents never receive null.
        return Preconditions.checkNotNull(FragmentUtils.Companion.getHostActivity(fragment));
    }

    public static FragmentActivityProvider create(Provider fragmentProvider) {
        return new FragmentActivityProvider(fragmentProvider);
    }
}
