/*
 * Sets the view's router field to the given CancelBookingNavigator; injectPresenter writes router,
 * not a presenter field.
 */
package app.di.fragment;

import com.mivania.zennovia.feature.cancelLoading.bookedAppointment.WHCancelBookedApptLoadingView;

public abstract class WHCancelBookedApptLoadingViewInjector implements dagger.MembersInjector {
   public static void injectPresenter(WHCancelBookedApptLoadingView view, CancelBookingNavigator router) {
      view.router = router;
   }
}
