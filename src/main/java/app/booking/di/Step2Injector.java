/*
 * Writes a WhBookingNavigator into a Step2View's router field by direct assignment.
 */
package app.booking.di;

import com.mivania.zennovia.feature.bookingSteps.step2.Step2View;

public abstract class Step2Injector implements dagger.MembersInjector {
  public static void injectPresenter(Step2View i, WhBookingNavigator router) {
    i.router = router;
  }
}
