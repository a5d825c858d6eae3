package app.injection.loading;

import javax.inject.Provider;

import app.factories.SafeLauncher;
import dagger.internal.Factory;
import app.usecase.ServiceEligibilityUseCase;
import com.mivania.positive_mind.features.loading.LoadingPresenter;

public final class LoadingPresenterFactory implements Factory {

    public final Provider launcherProvider;
    public final Provider useCaseProvider;

    /**
     * The constructor and create() take the use case first and the launcher second, the reverse of
     * the field order. Both are raw providers, so a swap compiles and then fails in get().
     */
    public LoadingPresenterFactory(Provider useCaseProvider, Provider launcherProvider) {
        this.useCaseProvider = useCaseProvider;
        this.launcherProvider = launcherProvider;
    }

    @Override
    public LoadingPresenter get() {
        ServiceEligibilityUseCase s = (ServiceEligibilityUseCase) this.useCaseProvider.get();
        SafeLauncher l = (SafeLauncher) this.launcherProvider.get();
        return newInstance(s, l);
    }

    /**
     * Arguments reach LoadingPresenter in the same order.
     */
    public static LoadingPresenter newInstance(ServiceEligibilityUseCase serviceEligibilityUseCase, SafeLauncher launcher) {

       LoadingPresenter presenter = new LoadingPresenter(serviceEligibilityUseCase, launcher);
       return presenter;
    }

    public static LoadingPresenterFactory create(Provider useCaseProvider, Provider launcherProvider) {
        return new LoadingPresenterFactory(useCaseProvider, launcherProvider);
    }
}
