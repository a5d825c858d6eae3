/*
 * Assembles a BookingStep4ViewModel from four collaborators: a BookWhAppointmentSlotUseCase, a
 * BookingDateFormatter, a SendLogInteractor and a SafeLauncher. The constructor, or create, fills
 * the four provider fields once, in that order. get() queries each provider, and newInstance
 * passes the results by position to the view model's constructor. Each call therefore gives a new
 * view model.
 */
package app.di.zennovia;

import app.booking5.BookingDateFormatter;
import app.factories.SafeLauncher;
import logging.SendLogInteractor;
import app.wh.booking.BookWhAppointmentSlotUseCase;
import com.mivania.zennovia.feature.bookingSteps.step4.BookingStep4ViewModel;
import javax.inject.Provider;

public final class Step4ViewModelFactory implements dagger.internal.Factory {
  public final Provider<BookWhAppointmentSlotUseCase> firstProvider;

  public final Provider<BookingDateFormatter> secondProvider;

  public final Provider<SendLogInteractor> thirdProvider;

  public final Provider<SafeLauncher> fourthProvider;

  public Step4ViewModelFactory(Provider<BookWhAppointmentSlotUseCase> firstProvider,
      Provider<BookingDateFormatter> secondProvider, Provider<SendLogInteractor> thirdProvider,
      Provider<SafeLauncher> fourthProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
  }

  public static Step4ViewModelFactory create(Provider<BookWhAppointmentSlotUseCase> firstProvider,
      Provider<BookingDateFormatter> secondProvider, Provider<SendLogInteractor> thirdProvider,
      Provider<SafeLauncher> fourthProvider) {
    return new Step4ViewModelFactory(firstProvider, secondProvider, thirdProvider, fourthProvider);
  }

  @Override
  public BookingStep4ViewModel get() {
    // Providers are read first to fourth on each call; if any throws, the providers after it are
    // not read and no view model is created.
    return newInstance(this.firstProvider.get(), this.secondProvider.get(), this.thirdProvider.get(), this.fourthProvider.get());
  }

  public static BookingStep4ViewModel newInstance(
      BookWhAppointmentSlotUseCase bookWhAppointmentSlotUseCase,
      BookingDateFormatter bookingDateFormatter, SendLogInteractor sendLogInteractor,
      SafeLauncher safeLauncher) {
    return new BookingStep4ViewModel(bookWhAppointmentSlotUseCase, bookingDateFormatter, sendLogInteractor, safeLauncher);
  }
}
