/*
 * Dagger factory for ElsaBexLoadingViewModel. Each get() fetches a ClaimMeldavexVoucherUseCase and
 * a SafeLauncher from the two stored providers and passes them to newInstance. Every call
 * therefore returns a new view model, and nothing is cached.
 */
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
        return new VoucherLoadingFactory(claimMeldavexVoucherUseCaseProvider, safeLauncherProvider);
    }

    /**
     * Builds the view model directly from ready dependencies, voucher use case first and launcher
     * second.
     */
    public static ElsaBexLoadingViewModel newInstance(ClaimMeldavexVoucherUseCase claimMeldavexVoucherUseCase, SafeLauncher safeLauncher) {
        return new ElsaBexLoadingViewModel(claimMeldavexVoucherUseCase, safeLauncher);
    }

    /**
     * Raw Provider fields; only the casts in get() check what they yield.
     */
    private final Provider claimMeldavexVoucherUseCaseProvider;

    private final Provider safeLauncherProvider;

    /**
     * Constructs a new instance.
     */
    public VoucherLoadingFactory(Provider claimMeldavexVoucherUseCaseProvider,
                                 Provider safeLauncherProvider) {
        this.claimMeldavexVoucherUseCaseProvider = claimMeldavexVoucherUseCaseProvider;

        this.safeLauncherProvider = safeLauncherProvider;
    }

    @Override
    public ElsaBexLoadingViewModel get() {
        // The voucher provider is called before the launcher provider, and a wrong type throws
        // ClassCastException.
        return newInstance((ClaimMeldavexVoucherUseCase) this.claimMeldavexVoucherUseCaseProvider.get(), (SafeLauncher) this.safeLauncherProvider.get());
    }
}
