/*
 * Supplies an Activity to a Dagger graph by resolving it from a Fragment. get() asks the stored
 * provider for a Fragment on every call and hands it to the static provideActivity, which
 * generated code can also call directly without a factory instance.
 */
package activity;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class FragmentActivityFactory implements dagger.internal.Factory {
    public final Provider fragmentProvider;

    public FragmentActivityFactory(Provider fragmentProvider) {
        this.fragmentProvider = fragmentProvider;
    }

    public static FragmentActivityFactory create(Provider fragmentProvider) {
        return new FragmentActivityFactory(fragmentProvider);
    }

    /**
     * A null Activity from the lookup makes the precondition throw, so callers never receive null
     * from this method.
     */
    public static Activity provideActivity(Fragment fragment) {
        // The Activity comes from the fragment through FragmentUtils.companion, and the result
        // passes through Preconditions.checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(FragmentUtils.Companion.getActivity(fragment));
    }

    @Override
    public Activity get() {
        return provideActivity((Fragment) fragmentProvider.get());
    }
}
