/*
 * Dagger factory that wires the MelraBex loading view model from a use case, a person lookup
 * interactor and a SafeLauncher. The constructor and create only store the providers. get asks
 * each provider for a value at call time and passes the three through the static newInstance,
 * which code outside Dagger can also call with ready-made objects. Each get builds a separate view
 * model, so any caching has to come from the providers.
 */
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

    public final Provider melraBexUseCaseProvider;
    public final Provider getPersonInteractorProvider;
    public final Provider safeLauncherProvider;

    /**
     * Order must match newInstance: MelraBexUseCase, then GetPersonInteractor, then
     * SafeLauncher.
     */
    public MelraBexLoadingPresenterFactory(Provider melraBexUseCaseProvider, Provider getPersonInteractorProvider, Provider safeLauncherProvider) {
        this.melraBexUseCaseProvider = melraBexUseCaseProvider;
        this.getPersonInteractorProvider = getPersonInteractorProvider;
        this.safeLauncherProvider = safeLauncherProvider;
    }

    public static MelraBexLoadingPresenterFactory create(Provider melraBexUseCaseProvider, Provider getPersonInteractorProvider, Provider safeLauncherProvider) {
        return new MelraBexLoadingPresenterFactory(melraBexUseCaseProvider, getPersonInteractorProvider, safeLauncherProvider);
    }

    /**
     * Passes its arguments straight to the view model constructor in the same order, with no null
     * checks of its own.
     */
    public static MelraBexLoadingViewModel newInstance(MelraBexUseCase melraBexUseCase, GetPersonInteractor getPersonInteractor, SafeLauncher safeLauncher) {
        return new MelraBexLoadingViewModel(melraBexUseCase, getPersonInteractor, safeLauncher);
    }

    @Override
    public MelraBexLoadingViewModel get() {
        // A wrong provider type throws ClassCastException.
        return newInstance((MelraBexUseCase) this.melraBexUseCaseProvider.get(), (GetPersonInteractor) this.getPersonInteractorProvider.get(), (SafeLauncher) this.safeLauncherProvider.get());
    }
}
