/*
 * Dagger factory for WorldAssistanceEligibilityUseCase. It takes the same two provider types as
 * LeadPairFactory, a ServiceUtilEligibilitiesUseCase and a DispatcherProvider, but each get()
 * builds a new WorldAssistanceEligibilityUseCase from them through newInstance.
 */
package app.factories.core;

import javax.inject.Provider;

import app.services.ServiceUtilEligibilitiesUseCase;
import app.common3.DispatcherProvider;
import dagger.internal.Factory;

/**
 * A creation functor.
 */
public final class ScopedPairFactory implements Factory {
    public static ScopedPairFactory create(Provider<ServiceUtilEligibilitiesUseCase> serviceUtilEligibilitiesUseCaseProvider, Provider<DispatcherProvider> dispatcherProvider) {
        return new ScopedPairFactory(serviceUtilEligibilitiesUseCaseProvider,  dispatcherProvider);
    }

    /**
     * Builds the use case directly, eligibilities first and dispatcher second.
     */
    public static WorldAssistanceEligibilityUseCase newInstance(ServiceUtilEligibilitiesUseCase serviceUtilEligibilitiesUseCase, DispatcherProvider dispatcherProvider) {
        return new WorldAssistanceEligibilityUseCase(serviceUtilEligibilitiesUseCase,  dispatcherProvider);
    }

    /**
     * Raw Provider fields; only the casts in get() check their types.
     */
    private final Provider serviceUtilEligibilitiesUseCaseProvider;

    private final Provider dispatcherProvider;

    /**
     * Constructs a new instance.
     */
    public ScopedPairFactory(Provider serviceUtilEligibilitiesUseCaseProvider, Provider dispatcherProvider) {
        this.serviceUtilEligibilitiesUseCaseProvider = serviceUtilEligibilitiesUseCaseProvider;

        this.dispatcherProvider = dispatcherProvider;
    }

    @Override
    public WorldAssistanceEligibilityUseCase get() {
        // A provider that yields the wrong type throws ClassCastException; nothing is cached
        // between calls.
        return newInstance((ServiceUtilEligibilitiesUseCase) this.serviceUtilEligibilitiesUseCaseProvider.get(),  (DispatcherProvider) this.dispatcherProvider.get());
    }
}
