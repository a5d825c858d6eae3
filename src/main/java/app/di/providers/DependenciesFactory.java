/*
 * Dagger factory for EligibilityLoadingViewModel that combines a RefreshEligibilityStatus and a
 * SafeLauncher. The instance form holds a provider for each and resolves them on every get(). The
 * static newInstance takes both values directly for callers that already hold them.
 */
package app.di.providers;

import javax.inject.Provider;

import eligibility2.RefreshEligibilityStatus;
import app.factories.SafeLauncher;
import dagger.internal.Factory;

public final class DependenciesFactory implements Factory<EligibilityLoadingViewModel> {
    /**
     * Supplies the first constructor argument of the view model.
     */
    public final Provider<RefreshEligibilityStatus> refreshEligibilityStatusProvider;
    public final Provider<SafeLauncher> safeLauncherProvider;

    public DependenciesFactory(Provider<RefreshEligibilityStatus> refreshEligibilityStatusProvider, Provider<SafeLauncher> safeLauncherProvider) {
        this.refreshEligibilityStatusProvider = refreshEligibilityStatusProvider;
        this.safeLauncherProvider = safeLauncherProvider;
    }

    public static DependenciesFactory create(Provider<RefreshEligibilityStatus> refreshEligibilityStatusProvider, Provider<SafeLauncher> safeLauncherProvider) {
        return new DependenciesFactory(refreshEligibilityStatusProvider, safeLauncherProvider);
    }

    /**
     * Builds a new view model each call; nothing is cached here.
     */
    public static EligibilityLoadingViewModel newInstance(RefreshEligibilityStatus refreshEligibilityStatus, SafeLauncher safeLauncher) {
        return new EligibilityLoadingViewModel(refreshEligibilityStatus, safeLauncher);
    }

    @Override
    public EligibilityLoadingViewModel get() {
        // Both providers are queried on every call, so each get() yields a separate view model;
        // any sharing depends on what the providers return.
        return newInstance(refreshEligibilityStatusProvider.get(), safeLauncherProvider.get());
    }
}
