/*
 * Dagger factory that creates a new DalroDorLoadingViewModel from a ServiceEligibilityUseCase and
 * a SafeLauncher each time get() runs. Both are fetched from their providers at that call.
 * newInstance builds the view model directly when the two objects are already at hand.
 */
package app.injection.loading;

import javax.inject.Provider;

import app.factories.SafeLauncher;
import dagger.internal.Factory;
import app.usecase.ServiceEligibilityUseCase;
import com.mivania.positive_mind.features.loading.DalroDorLoadingViewModel;

public final class LoadingPresenterFactory implements Factory {

    public final Provider launcherProvider;
    public final Provider useCaseProvider;

    /**
     * The constructor takes the use-case provider first and the launcher second, the reverse of
     * the field declarations. Because both are raw Providers, swapping them compiles but throws
     * ClassCastException in get().
     */
    public LoadingPresenterFactory(Provider useCaseProvider, Provider launcherProvider) {
        this.useCaseProvider = useCaseProvider;
        this.launcherProvider = launcherProvider;
    }

    @Override
    public DalroDorLoadingViewModel get() {
        // Nothing is cached, so each view model gets whatever the providers return at this moment.
        ServiceEligibilityUseCase serviceEligibilityUseCase = (ServiceEligibilityUseCase) this.useCaseProvider.get();
        SafeLauncher launcher = (SafeLauncher) this.launcherProvider.get();
        return newInstance(serviceEligibilityUseCase, launcher);
    }

    /**
     * Arguments reach DalroDorLoadingViewModel in the same order.
     */
    public static DalroDorLoadingViewModel newInstance(ServiceEligibilityUseCase serviceEligibilityUseCase, SafeLauncher launcher) {

       return new DalroDorLoadingViewModel(serviceEligibilityUseCase, launcher);
    }

    public static LoadingPresenterFactory create(Provider useCaseProvider, Provider launcherProvider) {
        return new LoadingPresenterFactory(useCaseProvider, launcherProvider);
    }
}
