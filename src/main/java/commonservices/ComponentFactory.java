/*
 * Creates a MelraBexUseCase from a MeldavexHeroApi, a StaticResProvider, a
 * GetBasicUserInfoInteractor and a DispatcherProvider. create and the constructor store the four
 * providers; get() resolves them in constructor order and passes the results to newComponent,
 * which calls the use case constructor, so every get() yields a new use case.
 */
package commonservices;

import app.meldavex.api.MeldavexHeroApi;
import app.profile.GetBasicUserInfoInteractor;

import resources.StaticResProvider;

import javax.inject.Provider;

import app.common3.DispatcherProvider;

import dagger.internal.Factory;

/**
 * Builds a MelraBexUseCase from four providers. None of them is resolved until get().
 */
public final class ComponentFactory implements Factory<MelraBexUseCase> {
    /**
     * Fields are declared alphabetically rather than in constructor order; callers must follow the
     * constructor parameter order, not this one.
     */
    public final Provider<DispatcherProvider> dispatcherProviderProvider;
    public final Provider<GetBasicUserInfoInteractor> getBasicUserInfoInteractorProvider;
    public final Provider<MeldavexHeroApi> meldavexHeroApiProvider;
    public final Provider<StaticResProvider> staticResProviderProvider;

    /**
     * Parameter order is api, resources, interactor, dispatcher; the four type arguments differ,
     * so swapping any two fails to compile.
     */
    public ComponentFactory(Provider<MeldavexHeroApi> meldavexHeroApiProvider, Provider<StaticResProvider> staticResProviderProvider, Provider<GetBasicUserInfoInteractor> getBasicUserInfoInteractorProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
        this.meldavexHeroApiProvider = meldavexHeroApiProvider;
        this.staticResProviderProvider = staticResProviderProvider;
        this.getBasicUserInfoInteractorProvider = getBasicUserInfoInteractorProvider;
        this.dispatcherProviderProvider = dispatcherProviderProvider;
    }

    public static ComponentFactory create(Provider<MeldavexHeroApi> meldavexHeroApiProvider, Provider<StaticResProvider> staticResProviderProvider, Provider<GetBasicUserInfoInteractor> getBasicUserInfoInteractorProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
        return new ComponentFactory(meldavexHeroApiProvider, staticResProviderProvider, getBasicUserInfoInteractorProvider, dispatcherProviderProvider);
    }

    /**
     * Parameter order mirrors MelraBexUseCase's constructor, so keep both in step.
     */
    public static MelraBexUseCase newComponent(MeldavexHeroApi meldavexHeroApi, StaticResProvider staticResProvider, GetBasicUserInfoInteractor getBasicUserInfoInteractor, DispatcherProvider dispatcherProvider) {
        return new MelraBexUseCase(meldavexHeroApi, staticResProvider, getBasicUserInfoInteractor, dispatcherProvider);
    }

    @Override
    public MelraBexUseCase get() {
        // Arguments evaluate left to right, so meldavexHeroApiProvider is queried first and
        // dispatcherProviderProvider last; an exception stops the remaining lookups.
        return newComponent((MeldavexHeroApi) this.meldavexHeroApiProvider.get(), (StaticResProvider) this.staticResProviderProvider.get(), (GetBasicUserInfoInteractor) this.getBasicUserInfoInteractorProvider.get(), (DispatcherProvider) this.dispatcherProviderProvider.get());
    }
}
