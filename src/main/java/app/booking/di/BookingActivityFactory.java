/*
 * Supplies the Activity that hosts a Fragment: each get() takes the Fragment from the stored
 * provider and passes it to provideActivity, which asks PersonalInfoActivityHelper for that
 * fragment's activity.
 */
package app.booking.di;

import android.app.Activity;

import androidx.fragment.app.Fragment;

public final class BookingActivityFactory implements dagger.internal.Factory {
  public final javax.inject.Provider<Fragment> provider;

  public BookingActivityFactory(javax.inject.Provider<Fragment> provider) {
    this.provider = provider;
  }

  public static BookingActivityFactory create(javax.inject.Provider<Fragment> provider) {
    return new BookingActivityFactory(provider);
  }

  public static Activity provideActivity(Fragment fragment) {
    // If the helper returns null, checkNotNullFromProvides throws a NullPointerException, so get()
    // never hands back null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(PersonalInfoActivityHelper.Companion.getActivity(fragment));
  }

  @Override
  public Activity get() {
    return provideActivity(provider.get());
  }
}
