package app.domain.meldavex;

import javax.inject.Provider;

import app.common3.DispatcherProvider;
import dagger.internal.Factory;

/**
 * Each get builds a new ListMeldavexPartners, and nothing is cached.
 */
public final class VoucherFactoryD implements Factory {
    public final Provider firstProvider;
    public final Provider secondProvider;

    public VoucherFactoryD(Provider firstProvider, Provider secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public static VoucherFactoryD create(Provider firstProvider, Provider secondProvider) {
        return new VoucherFactoryD(firstProvider, secondProvider);
    }

    public static ListMeldavexPartners newInstance(GetMeldavexPartnersDetails getMeldavexPartnersDetails, DispatcherProvider dispatcherProvider) {
        return new ListMeldavexPartners(getMeldavexPartnersDetails, dispatcherProvider);
    }

    @Override
    public ListMeldavexPartners get() {
        // The first provider must yield GetMeldavexPartnersDetails and the second a
        // DispatcherProvider, or the casts throw.
        return newInstance((GetMeldavexPartnersDetails) firstProvider.get(), (DispatcherProvider) secondProvider.get());
    }
}
