/*
 * Builds a GetLinkedStatusUseCase as a Dagger factory: get() resolves a ServiceEligibilityUseCase
 * and a DispatcherProvider from the stored Providers and passes them with the ServicesModule to
 * provideEligibilitiesInteractor through the static provideInstance. The constructor and create
 * only store references, so the providers are first queried inside get().
 */
package app.di6;

import app.feature.factory.GetLinkedStatusUseCase;
import app.usecase.ServiceEligibilityUseCase;
import javax.inject.Provider;
import app.common3.DispatcherProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideGhIFactory implements Factory<GetLinkedStatusUseCase> {
    public final Provider<ServiceEligibilityUseCase> firstProvider;

    public final Provider<DispatcherProvider> secondProvider;

    public final ServicesModule module;

    public ProvideGhIFactory(ServicesModule module, Provider<ServiceEligibilityUseCase> firstProvider, Provider<DispatcherProvider> secondProvider) {
        this.module = module;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public static ProvideGhIFactory create(ServicesModule servicesModule, Provider<ServiceEligibilityUseCase> serviceEligibilityUseCase, Provider<DispatcherProvider> dispatcherProvider) {
        return new ProvideGhIFactory(servicesModule, serviceEligibilityUseCase, dispatcherProvider);
    }

    public static GetLinkedStatusUseCase provideInstance(ServicesModule module, ServiceEligibilityUseCase serviceEligibilityUseCase, DispatcherProvider dispatcherProvider) {
        // checkNotNullFromProvides throws when the module method returns null, so get() either
        // returns a non-null use case or fails.
        return Preconditions.checkNotNullFromProvides(module.provideEligibilitiesInteractor(serviceEligibilityUseCase, dispatcherProvider));
    }

    @Override 
    public GetLinkedStatusUseCase get() {
        return ProvideGhIFactory.provideInstance(this.module, this.firstProvider.get(), this.secondProvider.get());
    }

}
