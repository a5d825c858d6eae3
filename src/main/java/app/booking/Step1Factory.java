/*
 * Creates the step 1 view model from a data interactor and a SafeLauncher. get() resolves both
 * providers afresh and passes them to the static provideStep1, which builds a new Step1ViewModel
 * each time; generated code can call provideStep1 directly when it already holds both
 * dependencies.
 */
package app.booking;

import javax.inject.Provider;

import app.factories.SafeLauncher;
import booking.WhGetDataForStep1Interactor;
import com.mivania.zennovia.feature.bookingSteps.step1.Step1ViewModel;

public final class Step1Factory implements dagger.internal.Factory {
    public final Provider bookingProvider;
    public final Provider dataProvider;

    /**
     * Position decides the wiring: the first provider must yield the step 1 interactor and the second a
     * SafeLauncher.
     */
    public Step1Factory(Provider bookingProvider, Provider dataProvider) {
        this.bookingProvider = bookingProvider;
        this.dataProvider = dataProvider;
    }

    public static Step1Factory create(Provider bookingProvider, Provider dataProvider) {
        return new Step1Factory(bookingProvider, dataProvider);
    }

    public static Step1ViewModel provideStep1(WhGetDataForStep1Interactor bookingData, SafeLauncher safeLauncher) {
        return new Step1ViewModel(bookingData, safeLauncher);
    }

    @Override
    public Step1ViewModel get() {
        // The casts follow the constructor's order; swapped providers fail here with a
        // ClassCastException rather than when the factory is created.
        return provideStep1((WhGetDataForStep1Interactor) bookingProvider.get(), (SafeLauncher) dataProvider.get());
    }
}
