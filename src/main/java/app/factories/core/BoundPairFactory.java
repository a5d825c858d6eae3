package app.factories.core;

import app.profile.GetLegacyTeamInteractor;

import javax.inject.Provider;

import app.common3.DispatcherProvider;
import dagger.internal.Factory;

/**
 * A creation functor.
 */
public final class BoundPairFactory implements Factory {
    /**
     * The typed parameters fix the order: the interactor first, then the dispatcher. This order
     * must match the casts in get().
     */
    public static BoundPairFactory create(Provider<GetLegacyTeamInteractor> myTeamInteractorProvider, Provider<DispatcherProvider> dispatcherProvider) {
        return new BoundPairFactory(myTeamInteractorProvider,  dispatcherProvider);
    }

    public static MyTeamEmergencyUseCase newInstance(GetLegacyTeamInteractor myTeamInteractor, DispatcherProvider dispatcherProvider) {
        return new MyTeamEmergencyUseCase(myTeamInteractor,  dispatcherProvider);
    }

    private final Provider provider;

    private final Provider provider2;

    /**
     * Constructs a new instance.
     */
    public BoundPairFactory(Provider provider, Provider provider2) {
        // The constructor takes raw Providers, so swapped arguments still compile but fail with
        // ClassCastException in get().
        this.provider = provider;

        this.provider2 = provider2;
    }

    @Override
    public MyTeamEmergencyUseCase get() {
        return newInstance((GetLegacyTeamInteractor) this.provider.get(),  (DispatcherProvider) this.provider2.get());
    }
}
