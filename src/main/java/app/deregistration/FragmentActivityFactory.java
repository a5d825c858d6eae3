/*
 * Dagger factory that takes a Fragment from its provider on each get() and returns the activity
 * that FragmentActivityUtils.getRequiredActivity gives for it.
 */
package app.deregistration;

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
        // A null activity is never injected, because checkNotNull throws a NullPointerException
        // first.
        return Preconditions.checkNotNull(FragmentActivityUtils.Companion.getRequiredActivity(fragment));
    }

    public static FragmentActivityFactory create(Provider fragment) {
        return new FragmentActivityFactory(fragment);
    }
}
