/*
 * Builds a WhBookingNavigator around a Fragment; get() asks the provider for the Fragment on every
 * call and wraps it in a new navigator each time.
 */
package app.booking.di;

import androidx.fragment.app.Fragment;

public final class BookingFragmentFactory implements dagger.internal.Factory {
  public final javax.inject.Provider<Fragment> provider;

  public BookingFragmentFactory(javax.inject.Provider<Fragment> provider) {
    this.provider = provider;
  }

  public static BookingFragmentFactory create(javax.inject.Provider<Fragment> provider) {
    return new BookingFragmentFactory(provider);
  }

  /**
   * Static so code that already holds a Fragment can build the navigator without going through a
   * provider.
   */
  public static WhBookingNavigator newInstance(Fragment fragment) {
    return new WhBookingNavigator(fragment);
  }

  @Override
  public WhBookingNavigator get() {
    return newInstance(provider.get());
  }
}
