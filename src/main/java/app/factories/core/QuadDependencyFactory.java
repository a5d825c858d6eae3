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
        // The positions map one to one: provider to eligibilities, provider2 to screening config,
        // provider3 to emergency data, provider4 to dispatcher.
        return new QuadDependencyFactory(serviceUtilEligibilitiesUseCaseProvider, myRenbeTorScreeningConfigUseCaseProvider, myTeamEmergencyUseCaseProvider,  dispatcherProvider);
    }

    public static ScreeningUseCase newInstance(ServiceUtilEligibilitiesUseCase serviceUtilEligibilitiesUseCase, GetScreeningConfig myRenbeTorScreeningConfigUseCase, GetMyTeamEmergencyDataAltUseCase myTeamEmergencyDataUseCase, DispatcherProvider dispatcherProvider) {
        return new ScreeningUseCase(serviceUtilEligibilitiesUseCase, myRenbeTorScreeningConfigUseCase, myTeamEmergencyDataUseCase,  dispatcherProvider);
    }

    private final Provider provider;

    private final Provider provider2;

    private final Provider provider3;

    private final Provider provider4;

    /**
     * Constructs a new instance.
     */
    public QuadDependencyFactory(Provider provider, Provider provider2, Provider provider3, Provider provider4) {
        // Raw Provider parameters let a call with reordered arguments compile. The mistake only
        // surfaces as ClassCastException when get() casts the results.
        this.provider = provider;

        this.provider2 = provider2;

        this.provider3 = provider3;

        this.provider4 = provider4;
    }

    @Override
    public ScreeningUseCase get() {
        // Every call fetches all four dependencies again and returns a new ScreeningUseCase.
        return newInstance((ServiceUtilEligibilitiesUseCase) this.provider.get(), (GetScreeningConfig) this.provider2.get(), (GetMyTeamEmergencyDataAltUseCase) this.provider3.get(),  (DispatcherProvider) this.provider4.get());
    }
}
