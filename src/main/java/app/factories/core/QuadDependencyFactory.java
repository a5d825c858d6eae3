/*
 * Dagger factory for ScreeningUseCase. It stores four providers: the eligibilities use case, the
 * screening config, the Alt emergency data use case and the dispatcher. Each get() fetches one
 * value from each, casts it and passes all four to newInstance, which constructs a new
 * ScreeningUseCase, and no instance is kept between calls.
 */
package app.factories.core;

import javax.inject.Provider;

import app.providers.GetMyTeamEmergencyDataAltUseCase;
import app.services.ServiceUtilEligibilitiesUseCase;
import app.usecase.GetScreeningConfig;
import app.common3.DispatcherProvider;
import dagger.internal.Factory;

/**
 * A creation functor.
 */
public final class QuadDependencyFactory implements Factory {
    public static QuadDependencyFactory create(Provider<ServiceUtilEligibilitiesUseCase> serviceUtilEligibilitiesUseCaseProvider, Provider<GetScreeningConfig> myRenbeTorScreeningConfigUseCaseProvider, Provider<GetMyTeamEmergencyDataAltUseCase> myTeamEmergencyUseCaseProvider, Provider<DispatcherProvider> dispatcherProvider) {
        // The positions map one to one: eligibilities, screening config, emergency data, dispatcher.
        return new QuadDependencyFactory(serviceUtilEligibilitiesUseCaseProvider, myRenbeTorScreeningConfigUseCaseProvider, myTeamEmergencyUseCaseProvider,  dispatcherProvider);
    }

    /**
     * Builds the use case directly from four ready dependencies, bypassing the providers.
     */
    public static ScreeningUseCase newInstance(ServiceUtilEligibilitiesUseCase serviceUtilEligibilitiesUseCase, GetScreeningConfig myRenbeTorScreeningConfigUseCase, GetMyTeamEmergencyDataAltUseCase myTeamEmergencyDataUseCase, DispatcherProvider dispatcherProvider) {
        return new ScreeningUseCase(serviceUtilEligibilitiesUseCase, myRenbeTorScreeningConfigUseCase, myTeamEmergencyDataUseCase,  dispatcherProvider);
    }

    private final Provider serviceUtilEligibilitiesUseCaseProvider;

    private final Provider myRenbeTorScreeningConfigUseCaseProvider;

    /**
     * Despite its name, this provider must yield a GetMyTeamEmergencyDataAltUseCase, not a
     * MyTeamEmergencyUseCase; get() casts its value to the former.
     */
    private final Provider myTeamEmergencyUseCaseProvider;

    private final Provider dispatcherProvider;

    /**
     * Constructs a new instance.
     */
    public QuadDependencyFactory(Provider serviceUtilEligibilitiesUseCaseProvider, Provider myRenbeTorScreeningConfigUseCaseProvider, Provider myTeamEmergencyUseCaseProvider, Provider dispatcherProvider) {
        // Each argument is stored in the field of the same name. Swapping two would still compile,
        // since all are raw Provider, and get() would then throw ClassCastException.
        this.serviceUtilEligibilitiesUseCaseProvider = serviceUtilEligibilitiesUseCaseProvider;

        this.myRenbeTorScreeningConfigUseCaseProvider = myRenbeTorScreeningConfigUseCaseProvider;

        this.myTeamEmergencyUseCaseProvider = myTeamEmergencyUseCaseProvider;

        this.dispatcherProvider = dispatcherProvider;
    }

    @Override
    public ScreeningUseCase get() {
        // Arguments are evaluated left to right, so the eligibilities provider runs first and the
        // dispatcher provider last.
        return newInstance((ServiceUtilEligibilitiesUseCase) this.serviceUtilEligibilitiesUseCaseProvider.get(), (GetScreeningConfig) this.myRenbeTorScreeningConfigUseCaseProvider.get(), (GetMyTeamEmergencyDataAltUseCase) this.myTeamEmergencyUseCaseProvider.get(),  (DispatcherProvider) this.dispatcherProvider.get());
    }
}
