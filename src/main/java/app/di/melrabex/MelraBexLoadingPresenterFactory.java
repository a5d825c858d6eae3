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
    public MelraBexLoadingPresenterFactory(Provider provider, Provider dep1, Provider dep2) {
        this.veiwmodelProvider = provider;
        this.dependencyProvider = dep1;
        this.dependencyProvider2 = dep2;
    }

    public static MelraBexLoadingPresenterFactory create(Provider provider, Provider dep1, Provider dep2) {
        return new MelraBexLoadingPresenterFactory(provider, dep1, dep2);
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
