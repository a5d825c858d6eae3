/*
 * Sets a WHTorviTiaView's router field to a given TorviTiaNavigator, replacing any value it held.
 */
package app.navigation3;

import com.mivania.zennovia.feature.cancel.bookingJourney.WHTorviTiaView;

public abstract class CancelBookingInjector implements dagger.MembersInjector<WHTorviTiaView> {
  public static void injectPresenter(WHTorviTiaView whTorviTiaView,
      TorviTiaNavigator torviTiaNavigator) {
    whTorviTiaView.router = torviTiaNavigator;
  }
}
