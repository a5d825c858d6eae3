package interactors;

import app.di4.InteractorFactory;
import javax.inject.Provider;

import app.claim.DependantTypeUseCase;
import app.common3.DispatcherProvider;
import app.cover.eligibility.PolicyEligibilityUseCase;

/**
 * Provides a factory for the {@link DependantTypeUseCase}.
 * This is used as a dependency for the SubmitClaimUseCase.
 */
public final class ProvideDependantTypeUseCaseFactory implements dagger.internal.Factory {

    public final Provider policyEligibilityUseCaseProvider;

    public final Provider dispatcherProvider;

    public ProvideDependantTypeUseCaseFactory(Provider policyEligibilityUseCaseProvider,
        Provider dispatcherProvider) {
        this.policyEligibilityUseCaseProvider = policyEligibilityUseCaseProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    /**
     * create only stores both providers. Neither is called until get().
     */
    public static ProvideDependantTypeUseCaseFactory create(Provider policyEligibilityUseCaseProvider,
        Provider dispatcherProvider) {
        return new ProvideDependantTypeUseCaseFactory(policyEligibilityUseCaseProvider, dispatcherProvider);
    }

    /**
     * Creates the {@link DependantTypeUseCase}.
     *
     * @param policyEligibilityUseCase The use case for checking policy eligibility.
     * @param dispatcherProvider Provides coroutine dispatchers.
     * @return An instance of {@link DependantTypeUseCase}.
     */
    public static DependantTypeUseCase provide(PolicyEligibilityUseCase policyEligibilityUseCase,
        DispatcherProvider dispatcherProvider) {
        // Built by createGetPatientTypeInteractor from the eligibility use case and a dispatcher,
        // in that order. SubmitClaimUseCase takes one DependantTypeUseCase among its inputs.
        return dagger.internal.Preconditions.checkNotNullFromProvides(
            InteractorFactory.INSTANCE.createGetPatientTypeInteractor(policyEligibilityUseCase, dispatcherProvider));
    }

    @Override
    public DependantTypeUseCase get() {
        // Both providers are read on each call, and no instance is kept. A provider bound to
        // another type fails at its cast.
        return provide((PolicyEligibilityUseCase) policyEligibilityUseCaseProvider.get(), (DispatcherProvider) dispatcherProvider.get());
    }
}
