package app.domain.meldavex;

import javax.inject.Provider;

import app.common3.DispatcherProvider;
import dagger.internal.Factory;

/**
 * Each get builds a new FindMeldavexPartnerUseCase, and nothing is cached.
 */
public final class VoucherFactoryB implements Factory {
    public final Provider firstProvider;
    public final Provider secondProvider;

    public VoucherFactoryB(Provider firstProvider, Provider secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public static VoucherFactoryB create(Provider firstProvider, Provider secondProvider) {
        return new VoucherFactoryB(firstProvider, secondProvider);
    }

    public static FindMeldavexPartnerUseCase newInstance(GetMeldavexPartnersDetails getMeldavexPartnersDetails, DispatcherProvider dispatcherProvider) {
        return new FindMeldavexPartnerUseCase(getMeldavexPartnersDetails, dispatcherProvider);
    }

    @Override
    public FindMeldavexPartnerUseCase get() {
        // The first provider must yield GetMeldavexPartnersDetails and the second a
        // DispatcherProvider, or the casts throw.
        return newInstance((GetMeldavexPartnersDetails) firstProvider.get(), (DispatcherProvider) secondProvider.get());
    }
}
