package app.factories.core;

import javax.inject.Provider;

import app.providers.GetMyTeamEmergencyDataUseCase;
import app.services.ServiceUtilEligibilitiesUseCase;
import app.usecase.GetAlvatiaConfig;
import app.common3.DispatcherProvider;
import dagger.internal.Factory;

/**
 * A creation functor.
 */
public final class QuadGroupFactory implements Factory {
    public static QuadGroupFactory create(Provider<ServiceUtilEligibilitiesUseCase> serviceUtilEligibilitiesUseCaseProvider, Provider<GetAlvatiaConfig> myAlvaTiaConfigUseCaseProvider, Provider<GetMyTeamEmergencyDataUseCase> getMyTeamEmergencyDataUseCaseProvider, Provider<DispatcherProvider> dispatcherProvider) {
        // The argument order must match newInstance: eligibilities, alvatia config, emergency
        // data, then dispatcher. get() casts by position.
        return new QuadGroupFactory(serviceUtilEligibilitiesUseCaseProvider, myAlvaTiaConfigUseCaseProvider, getMyTeamEmergencyDataUseCaseProvider,  dispatcherProvider);
    }

    public static AlvatiaUseCase newInstance(ServiceUtilEligibilitiesUseCase serviceUtilEligibilitiesUseCase, GetAlvatiaConfig myAlvaTiaConfigUseCase, GetMyTeamEmergencyDataUseCase myTeamEmergencyDataUseCase, DispatcherProvider dispatcherProvider) {
        return new AlvatiaUseCase(serviceUtilEligibilitiesUseCase, myAlvaTiaConfigUseCase, myTeamEmergencyDataUseCase,  dispatcherProvider);
    }

    private final Provider provider;

    private final Provider provider2;

    private final Provider provider3;

    private final Provider provider4;

    /**
     * Constructs a new instance.
     */
    public QuadGroupFactory(Provider provider, Provider provider2, Provider provider3,
                            Provider provider4) {
        // Raw Provider parameters accept any order at compile time. A misordered pair fails only
        // in get() with ClassCastException.
        this.provider = provider;

        this.provider2 = provider2;

        this.provider3 = provider3;

        this.provider4 = provider4;
    }

    @Override
    public AlvatiaUseCase get() {
        // Each call fetches all four dependencies again and returns a new AlvatiaUseCase.
        return newInstance((ServiceUtilEligibilitiesUseCase) this.provider.get(), (GetAlvatiaConfig) this.provider2.get(), (GetMyTeamEmergencyDataUseCase) this.provider3.get(),  (DispatcherProvider) this.provider4.get());
    }
}
