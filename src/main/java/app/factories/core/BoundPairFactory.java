/*
 * Dagger factory for MyTeamEmergencyUseCase. Its get() fetches a GetLegacyTeamInteractor and a
 * DispatcherProvider from its two providers and passes them, interactor first, to newInstance,
 * which constructs a new use case on each call.
 */
package app.factories.core;

import app.profile.GetLegacyTeamInteractor;

import javax.inject.Provider;

import app.common3.DispatcherProvider;
import dagger.internal.Factory;

/**
 * A creation functor.
 */
public final class BoundPairFactory implements Factory {
    public static BoundPairFactory create(Provider<GetLegacyTeamInteractor> myTeamInteractorProvider, Provider<DispatcherProvider> dispatcherProvider) {
        return new BoundPairFactory(myTeamInteractorProvider,  dispatcherProvider);
    }

    /**
     * Builds the use case from ready dependencies, with no providers involved.
     */
    public static MyTeamEmergencyUseCase newInstance(GetLegacyTeamInteractor myTeamInteractor, DispatcherProvider dispatcherProvider) {
        return new MyTeamEmergencyUseCase(myTeamInteractor,  dispatcherProvider);
    }

    private final Provider myTeamInteractorProvider;

    private final Provider dispatcherProvider;

    /**
     * Constructs a new instance.
     */
    public BoundPairFactory(Provider myTeamInteractorProvider, Provider dispatcherProvider) {
        this.myTeamInteractorProvider = myTeamInteractorProvider;

        this.dispatcherProvider = dispatcherProvider;
    }

    @Override
    public MyTeamEmergencyUseCase get() {
        // If either provider yields the wrong type, its cast throws ClassCastException before any
        // use case is built.
        return newInstance((GetLegacyTeamInteractor) this.myTeamInteractorProvider.get(),  (DispatcherProvider) this.dispatcherProvider.get());
    }
}
