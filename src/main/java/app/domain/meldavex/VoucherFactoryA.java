/*
 * Dagger factory that wires a ClaimMeldavexVoucherUseCase from a user-info interactor, two API
 * clients and a dispatcher provider. create only stores the four providers. get pulls one value
 * from each, in declared order, and hands them to newInstance, which can also be called directly
 * when the dependencies are already at hand.
 */
package app.domain.meldavex;

import javax.inject.Provider;

import app.meldavex.api.AccountApi;
import app.meldavex.api.MeldavexHeroApi;
import app.profile.GetBasicUserInfoInteractor;
import app.common3.DispatcherProvider;
import dagger.internal.Factory;

/**
 * Each get builds a new ClaimMeldavexVoucherUseCase from four providers, and nothing is cached.
 */
public final class VoucherFactoryA implements Factory {
    /**
     * Providers are read by position: first must yield GetBasicUserInfoInteractor, second
     * MeldavexHeroApi, third AccountApi, and fourth DispatcherProvider.
     */
    public final Provider firstProvider;
    public final Provider secondProvider;
    public final Provider thirdProvider;
    public final Provider fourthProvider;

    public VoucherFactoryA(Provider firstProvider, Provider secondProvider, Provider thirdProvider, Provider fourthProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
    }

    public static VoucherFactoryA create(Provider firstProvider, Provider secondProvider, Provider thirdProvider, Provider fourthProvider) {
        return new VoucherFactoryA(firstProvider, secondProvider, thirdProvider, fourthProvider);
    }

    public static ClaimMeldavexVoucherUseCase newInstance(GetBasicUserInfoInteractor getBasicUserInfoInteractor, MeldavexHeroApi meldavexHeroApi, AccountApi accountApi, DispatcherProvider dispatcherProvider) {
        return new ClaimMeldavexVoucherUseCase(getBasicUserInfoInteractor, meldavexHeroApi, accountApi, dispatcherProvider);
    }

    @Override
    public ClaimMeldavexVoucherUseCase get() {
        // Each provider is queried once per get. A provider of the wrong type makes the matching
        // cast throw ClassCastException.
        return newInstance((GetBasicUserInfoInteractor) firstProvider.get(), (MeldavexHeroApi) secondProvider.get(), (AccountApi) thirdProvider.get(), (DispatcherProvider) fourthProvider.get());
    }
}
