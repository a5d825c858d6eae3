/*
 * Supplies a ServiceUtilEligibilitiesUseCase from a ServiceEligibilityUseCase and the dispatcher
 * provider. ReaderProvider takes this type as its input, and ResolverProvider takes the same
 * ServiceEligibilityUseCase type. get() resolves both stored providers and delegates to
 * provideSource.
 */
package app.di3;

import app.common3.DispatcherProvider;
import app.services.ServiceUtilEligibilitiesUseCase;
import app.usecase.ServiceEligibilityUseCase;

import javax.inject.Provider;

public final class SourceProvider implements dagger.internal.Factory {
  public final Provider<ServiceEligibilityUseCase> serviceEligibilityUseCaseProvider;

  public final Provider<DispatcherProvider> dispatcherProviderProvider;

  public SourceProvider(Provider<ServiceEligibilityUseCase> serviceEligibilityUseCaseProvider,
      Provider<DispatcherProvider> dispatcherProviderProvider) {
    this.serviceEligibilityUseCaseProvider = serviceEligibilityUseCaseProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
  }

  @Override
  public ServiceUtilEligibilitiesUseCase get() {
    // Each call resolves the providers again and constructs a new use case; this class keeps no
    // cached value.
    return provideSource(serviceEligibilityUseCaseProvider.get(), dispatcherProviderProvider.get());
  }

  public static SourceProvider create(Provider<ServiceEligibilityUseCase> serviceEligibilityUseCaseProvider,
      Provider<DispatcherProvider> dispatcherProviderProvider) {
    return new SourceProvider(serviceEligibilityUseCaseProvider, dispatcherProviderProvider);
  }

  public static ServiceUtilEligibilitiesUseCase provideSource(
      ServiceEligibilityUseCase serviceEligibilityUseCase, DispatcherProvider dispatcherProvider) {
    // A constructor result is never null, so this check always passes.
    return dagger.internal.Preconditions.checkNotNullFromProvides(new ServiceUtilEligibilitiesUseCase(serviceEligibilityUseCase, dispatcherProvider));
  }
}
