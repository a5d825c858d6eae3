/*
 * Dagger factory that fetches a Fragment from its provider on each get() and returns that
 * fragment's host activity, looked up through ActivityUtils.
 */
package app.common.fragment;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FragmentActivityFactory implements Factory {
    public final Provider fragment;

    public FragmentActivityFactory(Provider fragment) {
        this.fragment = fragment;
    }

    @Override
    public Activity get() {
        return provideActivity((Fragment) this.fragment.get());
    }

    public static Activity provideActivity(Fragment fragment) {
        // checkNotNull throws a NullPointerException instead of injecting a null activity when
        // getHostActivity returns null.
        return Preconditions.checkNotNull(ActivityUtils.Companion.getHostActivity(fragment));
    }

    public static FragmentActivityFactory create(Provider fragment) {
        return new FragmentActivityFactory(fragment);
    }
}
