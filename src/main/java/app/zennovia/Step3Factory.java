/*
 * Dagger factory for BookingStep3ViewModel, built from a slot loader, a slot mapper, a time
 * view-state builder, a log sender and a SafeLauncher. The instance form keeps one provider per
 * dependency and resolves all five on each get(), creating a new view model every time.
 * newInstance builds directly from values a caller already holds.
 */
package app.zennovia;

import javax.inject.Provider;

import app.booking.slots.BookingSlotMapper;
import app.booking.slots.TimeViewStateBuilder;
import app.booking2.BookingSlotsLoader;
import app.factories.SafeLauncher;
import com.mivania.zennovia.feature.bookingSteps.step3.BookingStep3ViewModel;
import logging.SendLogInteractor;
import dagger.internal.Factory;

public final class Step3Factory implements Factory<BookingStep3ViewModel> {
    /**
     * Supplies the BookingSlotsLoader, the view model's first argument.
     */
    public final Provider<BookingSlotsLoader> firstProvider;
    /**
     * Supplies the BookingSlotMapper, the second argument.
     */
    public final Provider<BookingSlotMapper> secondProvider;
    /**
     * Supplies the TimeViewStateBuilder, the third argument.
     */
    public final Provider<TimeViewStateBuilder> thirdProvider;
    /**
     * Supplies the SendLogInteractor, the fourth argument.
     */
    public final Provider<SendLogInteractor> fourthProvider;
    /**
     * Supplies the SafeLauncher, the fifth argument.
     */
    public final Provider<SafeLauncher> fifthProvider;

    public Step3Factory(Provider<BookingSlotsLoader> firstProvider, Provider<BookingSlotMapper> secondProvider, Provider<TimeViewStateBuilder> thirdProvider, Provider<SendLogInteractor> fourthProvider, Provider<SafeLauncher> fifthProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.fifthProvider = fifthProvider;
    }

    public static Step3Factory create(Provider<BookingSlotsLoader> firstProvider, Provider<BookingSlotMapper> secondProvider, Provider<TimeViewStateBuilder> thirdProvider, Provider<SendLogInteractor> fourthProvider, Provider<SafeLauncher> fifthProvider) {
        return new Step3Factory(firstProvider, secondProvider, thirdProvider, fourthProvider, fifthProvider);
    }

    public static BookingStep3ViewModel newInstance(BookingSlotsLoader first, BookingSlotMapper second, TimeViewStateBuilder third, SendLogInteractor fourth, SafeLauncher fifth) {
        return new BookingStep3ViewModel(first, second, third, fourth, fifth);
    }

    @Override
    public BookingStep3ViewModel get() {
        // Providers are read first to fifth, matching newInstance; since each has a distinct type,
        // a reordering fails to compile.
        return newInstance(firstProvider.get(), secondProvider.get(), thirdProvider.get(), fourthProvider.get(), fifthProvider.get());
    }
}
