/*
 * Supplies a HereIsYourVoucherViewModel built from a FindMeldavexPartnerUseCase, a SafeLauncher
 * and a HereIsYourVoucherMapper. get() asks each provider once per call and passes the results to
 * newInstance. newInstance calls the view model constructor directly, so every get() yields a new
 * view model and none is cached here.
 */
package app.factory.view;

import app.domain.meldavex.FindMeldavexPartnerUseCase;
import app.factories.SafeLauncher;

import com.mivania.meldavex.hereisyourvoucher.HereIsYourVoucherMapper;
import com.mivania.meldavex.hereisyourvoucher.HereIsYourVoucherViewModel;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class PresenterFactory implements Factory {

    public final Provider<FindMeldavexPartnerUseCase> partnerInteractorProvider;
    /**
     * Yields a SafeLauncher, which newInstance receives as interactorRunner, the second
     * constructor argument.
     */
    public final Provider<SafeLauncher> configProvider;
    public final Provider<HereIsYourVoucherMapper> voucherMapperProvider;

    public PresenterFactory(Provider<FindMeldavexPartnerUseCase> partnerInteractorProvider,
            Provider<SafeLauncher> configProvider,
            Provider<HereIsYourVoucherMapper> voucherMapperProvider) {
        this.partnerInteractorProvider = partnerInteractorProvider;
        this.configProvider = configProvider;
        this.voucherMapperProvider = voucherMapperProvider;
    }

    public static PresenterFactory create(Provider<FindMeldavexPartnerUseCase> partnerInteractorProvider,
            Provider<SafeLauncher> configProvider,
            Provider<HereIsYourVoucherMapper> voucherMapperProvider) {
        return new PresenterFactory(partnerInteractorProvider, configProvider, voucherMapperProvider);
    }

    public static HereIsYourVoucherViewModel newInstance(FindMeldavexPartnerUseCase partnerInteractor,
            SafeLauncher interactorRunner, HereIsYourVoucherMapper voucherMapper) {
        // No null check is made here; whatever the providers returned goes straight to the
        // constructor.
        return new HereIsYourVoucherViewModel(partnerInteractor, interactorRunner, voucherMapper);
    }

    @Override
    public HereIsYourVoucherViewModel get() {
        // The provider calls run left to right, in constructor order.
        return newInstance(partnerInteractorProvider.get(), configProvider.get(),
                voucherMapperProvider.get());
    }
}
