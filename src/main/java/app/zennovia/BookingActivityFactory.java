/*
 * Dagger factory that, on each get(), resolves a Fragment from its provider and returns the
 * Activity that FragmentActivities.hostActivityOf gives for it.
 */
package app.zennovia;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BookingActivityFactory implements Factory<Activity> {
    public final Provider<Fragment> provider;

    public BookingActivityFactory(Provider<Fragment> fragmentProvider) {
        this.provider = fragmentProvider;
    }

    public static BookingActivityFactory create(Provider<Fragment> fragmentProvider) {
        return new BookingActivityFactory(fragmentProvider);
    }

    public static Activity provideActivity(Fragment fragment) {
        // A null result makes checkNotNullFromProvides throw, so dependents never receive a null
        // Activity.
        return Preconditions.checkNotNullFromProvides(FragmentActivities.Companion.hostActivityOf(fragment));
    }

    @Override
    public Activity get() {
        return provideActivity(provider.get());
    }
}
