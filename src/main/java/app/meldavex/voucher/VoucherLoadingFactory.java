package app.meldavex.voucher;

import javax.inject.Provider;

import app.domain.meldavex.ClaimMeldavexVoucherUseCase;
import app.factories.SafeLauncher;
import com.mivania.meldavex.redeemyourvoucherloading.ElsaBexLoadingViewModel;
import dagger.internal.Factory;

/**
 * A creation functor.
 */
public final class VoucherLoadingFactory implements Factory {
    public static VoucherLoadingFactory create(Provider<ClaimMeldavexVoucherUseCase> claimMeldavexVoucherUseCaseProvider, Provider<SafeLauncher> safeLauncherProvider) {
        // The voucher use case comes first and the launcher second. This order must match the
        // casts in get().
        return new VoucherLoadingFactory(claimMeldavexVoucherUseCaseProvider, safeLauncherProvider);
    }

    public static ElsaBexLoadingViewModel newInstance(ClaimMeldavexVoucherUseCase claimMeldavexVoucherUseCase, SafeLauncher safeLauncher) {
        return new ElsaBexLoadingViewModel(claimMeldavexVoucherUseCase, safeLauncher);
    }

    private final Provider provider;

    private final Provider provider2;

    /**
     * Constructs a new instance.
     */
    public VoucherLoadingFactory(Provider claimMeldavexVoucherUseCaseProvider,
                                 Provider provider2) {
        // Raw parameters accept swapped arguments at compile time, and get() then fails with
        // ClassCastException.
        this.provider = claimMeldavexVoucherUseCaseProvider;

        this.provider2 = provider2;
    }

    @Override
    public ElsaBexLoadingViewModel get() {
        // Every call builds a new view model from freshly fetched dependencies.
        return newInstance((ClaimMeldavexVoucherUseCase) this.provider.get(), (SafeLauncher) this.provider2.get());
    }
}
