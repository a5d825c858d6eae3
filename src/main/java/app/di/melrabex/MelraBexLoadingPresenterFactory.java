package app.di.melrabex;

import app.factories.SafeLauncher;

import app.person2.GetPersonInteractor;

import commonservices.MelraBexUseCase;

import com.mivania.meldavex.melrabex.nominateheroloading.MelraBexLoadingViewModel;

import javax.inject.Provider;

/**
 * Builds a new MelraBexLoadingViewModel on each get from three providers.
 */
public final class MelraBexLoadingPresenterFactory implements dagger.internal.Factory {

    public final Provider veiwmodelProvider;
    public final Provider dependencyProvider;
    public final Provider dependencyProvider2;

    /**
     * Order must match newInstance: MelraBexUseCase, then GetPersonInteractor, then
     * SafeLauncher.
     */
    public MelraBexLoadingPresenterFactory(Provider melraBexUseCaseProvider, Provider getPersonInteractorProvider, Provider safeLauncherProvider) {
        this.veiwmodelProvider = melraBexUseCaseProvider;
        this.dependencyProvider = getPersonInteractorProvider;
        this.dependencyProvider2 = safeLauncherProvider;
    }

    public static MelraBexLoadingPresenterFactory create(Provider melraBexUseCaseProvider, Provider getPersonInteractorProvider, Provider safeLauncherProvider) {
        return new MelraBexLoadingPresenterFactory(melraBexUseCaseProvider, getPersonInteractorProvider, safeLauncherProvider);
    }

    public static MelraBexLoadingViewModel newInstance(MelraBexUseCase melraBexUseCase, GetPersonInteractor getPersonInteractor, SafeLauncher safeLauncher) {
        return new MelraBexLoadingViewModel(melraBexUseCase, getPersonInteractor, safeLauncher);
    }

    @Override
    public MelraBexLoadingViewModel get() {
        // veiwmodelProvider supplies the MelraBexUseCase, not a view model; a wrong provider
        // type throws ClassCastException.
        return newInstance((MelraBexUseCase) this.veiwmodelProvider.get(), (GetPersonInteractor) this.dependencyProvider.get(), (SafeLauncher) this.dependencyProvider2.get());
    }
}
