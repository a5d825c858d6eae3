/*
 * Dagger factory that builds a new RedeemVoucherInteractor on each get, with nothing cached. It
 * combines a FindMeldavexPartnerUseCase, the type VoucherFactoryB produces, with a
 * SubmitMeldavexUserDataUseCase and a dispatcher provider. get reads each provider once and
 * forwards the values in order to newInstance.
 */
package app.domain.meldavex;

import javax.inject.Provider;

import app.feature.factory.SubmitMeldavexUserDataUseCase;
import app.common3.DispatcherProvider;
import dagger.internal.Factory;

public final class VoucherFactoryE implements Factory {
    /**
     * First provider must yield FindMeldavexPartnerUseCase, second SubmitMeldavexUserDataUseCase,
     * and third DispatcherProvider, or the casts in get throw.
     */
    public final Provider firstProvider;
    public final Provider secondProvider;
    public final Provider thirdProvider;

    public VoucherFactoryE(Provider firstProvider, Provider secondProvider, Provider thirdProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    public static VoucherFactoryE create(Provider firstProvider, Provider secondProvider, Provider thirdProvider) {
        return new VoucherFactoryE(firstProvider, secondProvider, thirdProvider);
    }

    public static RedeemVoucherInteractor newInstance(FindMeldavexPartnerUseCase findMeldavexPartnerUseCase, SubmitMeldavexUserDataUseCase submitMeldavexUserDataUseCase, DispatcherProvider dispatcherProvider) {
        return new RedeemVoucherInteractor(findMeldavexPartnerUseCase, submitMeldavexUserDataUseCase, dispatcherProvider);
    }

    @Override
    public RedeemVoucherInteractor get() {
        return newInstance((FindMeldavexPartnerUseCase) firstProvider.get(), (SubmitMeldavexUserDataUseCase) secondProvider.get(), (DispatcherProvider) thirdProvider.get());
    }
}
