/*
 * Dagger factory for AlvatiaUseCase, built from an eligibilities use case, a GetAlvatiaConfig, the
 * non-Alt GetMyTeamEmergencyDataUseCase and a dispatcher. The four raw providers are stored at
 * construction. Each get() pulls a value from each, casts it and hands them to newInstance, which
 * constructs the use case.
 */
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

    /**
     * Direct construction from ready dependencies, with no providers involved.
     */
    public static AlvatiaUseCase newInstance(ServiceUtilEligibilitiesUseCase serviceUtilEligibilitiesUseCase, GetAlvatiaConfig myAlvaTiaConfigUseCase, GetMyTeamEmergencyDataUseCase myTeamEmergencyDataUseCase, DispatcherProvider dispatcherProvider) {
        return new AlvatiaUseCase(serviceUtilEligibilitiesUseCase, myAlvaTiaConfigUseCase, myTeamEmergencyDataUseCase,  dispatcherProvider);
    }

    private final Provider serviceUtilEligibilitiesUseCaseProvider;

    /**
     * Must yield a GetAlvatiaConfig; get() casts its value to that type.
     */
    private final Provider myAlvaTiaConfigUseCaseProvider;

    /**
     * Must yield a GetMyTeamEmergencyDataUseCase, not the Alt variant that QuadDependencyFactory
     * expects; the two casts differ.
     */
    private final Provider getMyTeamEmergencyDataUseCaseProvider;

    private final Provider dispatcherProvider;

    /**
     * Constructs a new instance.
     */
    public QuadGroupFactory(Provider serviceUtilEligibilitiesUseCaseProvider, Provider myAlvaTiaConfigUseCaseProvider, Provider getMyTeamEmergencyDataUseCaseProvider,
                            Provider dispatcherProvider) {
        // The fields are raw Provider types, so the compiler accepts any provider in any position.
        // Only the casts in get() catch a mismatch, by throwing ClassCastException.
        this.serviceUtilEligibilitiesUseCaseProvider = serviceUtilEligibilitiesUseCaseProvider;

        this.myAlvaTiaConfigUseCaseProvider = myAlvaTiaConfigUseCaseProvider;

        this.getMyTeamEmergencyDataUseCaseProvider = getMyTeamEmergencyDataUseCaseProvider;

        this.dispatcherProvider = dispatcherProvider;
    }

    /**
     * Providers are called left to right in argument order, so the eligibilities are fetched first
     * and the dispatcher last.
     */
    @Override
    public AlvatiaUseCase get() {
        // Each call fetches all four dependencies again and returns a new AlvatiaUseCase.
        return newInstance((ServiceUtilEligibilitiesUseCase) this.serviceUtilEligibilitiesUseCaseProvider.get(), (GetAlvatiaConfig) this.myAlvaTiaConfigUseCaseProvider.get(), (GetMyTeamEmergencyDataUseCase) this.getMyTeamEmergencyDataUseCaseProvider.get(),  (DispatcherProvider) this.dispatcherProvider.get());
    }
}
