/*
 * Dagger factory for SwiftCareEligibilityUseCase. Each get() fetches a
 * ServiceUtilEligibilitiesUseCase and a DispatcherProvider from the stored providers and passes
 * them to newInstance. Every call therefore yields a new use case, and nothing is cached between
 * calls.
 */
package app.factories.core;

import javax.inject.Provider;

import app.services.ServiceUtilEligibilitiesUseCase;
import app.common3.DispatcherProvider;
import dagger.internal.Factory;

/**
 * A creation functor.
 */
public final class LeadPairFactory implements Factory {
    public static LeadPairFactory create(Provider<ServiceUtilEligibilitiesUseCase> serviceUtilEligibilitiesUseCaseProvider, Provider<DispatcherProvider> dispatcherProvider) {
        return new LeadPairFactory(serviceUtilEligibilitiesUseCaseProvider,  dispatcherProvider);
    }

    /**
     * Direct construction from ready dependencies, in the order eligibilities then dispatcher.
     */
    public static SwiftCareEligibilityUseCase newInstance(ServiceUtilEligibilitiesUseCase serviceUtilEligibilitiesUseCase, DispatcherProvider dispatcherProvider) {
        return new SwiftCareEligibilityUseCase(serviceUtilEligibilitiesUseCase,  dispatcherProvider);
    }

    /**
     * Raw Provider fields; the casts in get() are what enforce each provider's type.
     */
    private final Provider serviceUtilEligibilitiesUseCaseProvider;

    private final Provider dispatcherProvider;

    /**
     * Constructs a new instance.
     */
    public LeadPairFactory(Provider serviceUtilEligibilitiesUseCaseProvider, Provider dispatcherProvider) {
        this.serviceUtilEligibilitiesUseCaseProvider = serviceUtilEligibilitiesUseCaseProvider;

        this.dispatcherProvider = dispatcherProvider;
    }

    @Override
    public SwiftCareEligibilityUseCase get() {
        // A provider of the wrong type throws ClassCastException at the cast.
        return newInstance((ServiceUtilEligibilitiesUseCase) this.serviceUtilEligibilitiesUseCaseProvider.get(),  (DispatcherProvider) this.dispatcherProvider.get());
    }
}
