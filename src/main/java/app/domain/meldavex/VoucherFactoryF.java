/*
 * Dagger factory that builds a new RedeemVoucherSaver on each get, with nothing cached. It takes
 * the same four dependency types, in the same order, as VoucherFactoryA, so one set of providers
 * can feed both. create only stores the providers, and get reads one value from each and forwards
 * them to newInstance.
 */
package app.domain.meldavex;

import javax.inject.Provider;

import app.meldavex.api.AccountApi;
import app.meldavex.api.MeldavexHeroApi;
import app.profile.GetBasicUserInfoInteractor;
import app.common3.DispatcherProvider;
import dagger.internal.Factory;

public final class VoucherFactoryF implements Factory {
    /**
     * Providers are read by position: GetBasicUserInfoInteractor, MeldavexHeroApi, AccountApi, and
     * then DispatcherProvider.
     */
    public final Provider firstProvider;
    public final Provider secondProvider;
    public final Provider thirdProvider;
    public final Provider fourthProvider;

    public VoucherFactoryF(Provider firstProvider, Provider secondProvider, Provider thirdProvider, Provider fourthProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
    }

    public static VoucherFactoryF create(Provider firstProvider, Provider secondProvider, Provider thirdProvider, Provider fourthProvider) {
        return new VoucherFactoryF(firstProvider, secondProvider, thirdProvider, fourthProvider);
    }

    public static RedeemVoucherSaver newInstance(GetBasicUserInfoInteractor getBasicUserInfoInteractor, MeldavexHeroApi meldavexHeroApi, AccountApi accountApi, DispatcherProvider dispatcherProvider) {
        return new RedeemVoucherSaver(getBasicUserInfoInteractor, meldavexHeroApi, accountApi, dispatcherProvider);
    }

    @Override
    public RedeemVoucherSaver get() {
        // A provider of the wrong type makes its cast throw ClassCastException.
        return newInstance((GetBasicUserInfoInteractor) firstProvider.get(), (MeldavexHeroApi) secondProvider.get(), (AccountApi) thirdProvider.get(), (DispatcherProvider) fourthProvider.get());
    }
}
