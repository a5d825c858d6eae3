/*
 * Builds a new CancelBookingViewModel on each get() call from three providers, passed to
 * newInstance in constructor order.
 */
package app.di.fragment;

import javax.inject.Provider;

import app.factories.SafeLauncher;
import app.wh.booking.ConfirmWhAppointmentUseCase;
import logging.SendLogInteractor;

public final class PresenterFactory implements dagger.internal.Factory {
   public final Provider apiProvider;
   public final Provider dataSourceProvider;
   public final Provider dispatcherProvider;

   /**
    * By position, dataSourceProvider supplies ConfirmWhAppointmentUseCase, apiProvider supplies
    * SendLogInteractor and dispatcherProvider supplies SafeLauncher; create and the constructor
    * take them in that same order.
    */
   public PresenterFactory(Provider dataSourceProvider, Provider apiProvider, Provider dispatcherProvider) {
      this.dataSourceProvider = dataSourceProvider;
      this.apiProvider = apiProvider;
      this.dispatcherProvider = dispatcherProvider;
   }

   public static PresenterFactory create(Provider dataSourceProvider, Provider apiProvider, Provider dispatcherProvider) {
      return new PresenterFactory(dataSourceProvider, apiProvider, dispatcherProvider);
   }

   public static CancelBookingViewModel newInstance(ConfirmWhAppointmentUseCase confirmAppointment, SendLogInteractor sendLog, SafeLauncher launcher) {
      return new CancelBookingViewModel(confirmAppointment, sendLog, launcher);
   }

   @Override
   public CancelBookingViewModel get() {
      // Two swapped providers would still compile but would throw ClassCastException here on the
      // first get().
      return newInstance((ConfirmWhAppointmentUseCase)this.dataSourceProvider.get(), (SendLogInteractor)this.apiProvider.get(), (SafeLauncher)this.dispatcherProvider.get());
   }
}
