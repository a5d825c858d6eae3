/*
 * Supplies an Activity for injection in the booking flow by deriving it from a Fragment. get()
 * fetches the Fragment from the provider on every call and delegates to the static
 * provideActivity, so nothing is cached between calls.
 */
package app.booking;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import javax.inject.Provider;

import app.navigation3.FragmentUtils;
import dagger.internal.Preconditions;

public final class BookingActivityFactory implements dagger.internal.Factory {
    public final Provider fragmentProvider;

    public BookingActivityFactory(Provider provider) {
        this.fragmentProvider = provider;
    }

    public static BookingActivityFactory create(Provider provider) {
        return new BookingActivityFactory(provider);
    }

    /**
     * A null result makes the precondition throw instead of returning null.
     */
    public static Activity provideActivity(Fragment fragment) {
        // The Activity comes from FragmentUtils.companion, and the result passes through Preconditions.checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(FragmentUtils.Companion.getActivity(fragment));
    }

    @Override
    public Activity get() {
        return provideActivity((Fragment) fragmentProvider.get());
    }
}
