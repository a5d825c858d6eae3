/*
 * Dagger factory building a new TermsDetailsViewModel on each get() from two providers passed in
 * order: first the remote-config flag use case, then the SafeLauncher.
 */
package app.factory.termsdetails;

import app.factories.SafeLauncher;
import app.wh.booking.GetWhRemoteConfigSecondFlagUseCase;

import com.mivania.zennovia.feature.termsDetails.TermsDetailsViewModel;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class TermsDetailsPresenterFactory implements Factory<TermsDetailsViewModel> {
    public final Provider useCaseProvider;
    /**
     * Despite its name, this provider must supply the SafeLauncher, not a config object; get()
     * casts its value to that type.
     */
    public final Provider configProvider;

    public TermsDetailsPresenterFactory(Provider useCaseProvider, Provider configProvider) {
        this.useCaseProvider = useCaseProvider;
        this.configProvider = configProvider;
    }

    public static TermsDetailsPresenterFactory create(Provider useCaseProvider, Provider configProvider) {
        return new TermsDetailsPresenterFactory(useCaseProvider, configProvider);
    }

    public static TermsDetailsViewModel newInstance(GetWhRemoteConfigSecondFlagUseCase getWhRemoteConfigSecondFlagUseCase, SafeLauncher safeLauncher) {
        return new TermsDetailsViewModel(getWhRemoteConfigSecondFlagUseCase, safeLauncher);
    }

    @Override
    public TermsDetailsViewModel get() {
        // The casts are unchecked, so swapping the two providers in create() compiles but throws
        // ClassCastException here.
        return newInstance((GetWhRemoteConfigSecondFlagUseCase) this.useCaseProvider.get(), (SafeLauncher) this.configProvider.get());
    }
}
