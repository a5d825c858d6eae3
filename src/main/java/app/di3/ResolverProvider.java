/*
 * Supplies GetEligibilities built from a ServiceEligibilityUseCase and the dispatcher provider.
 * SourceProvider takes the same ServiceEligibilityUseCase type as input. get() resolves both
 * providers and delegates to provideResolver, which calls the constructor.
 */
package app.di3;

import app.common3.DispatcherProvider;
import app.usecase.GetEligibilities;
import app.usecase.ServiceEligibilityUseCase;

import javax.inject.Provider;

public final class ResolverProvider implements dagger.internal.Factory {
  public final Provider<ServiceEligibilityUseCase> serviceEligibilityUseCaseProvider;

  public final Provider<DispatcherProvider> dispatcherProviderProvider;

  public ResolverProvider(Provider<ServiceEligibilityUseCase> serviceEligibilityUseCaseProvider,
      Provider<DispatcherProvider> dispatcherProviderProvider) {
    this.serviceEligibilityUseCaseProvider = serviceEligibilityUseCaseProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
  }

  @Override
  public GetEligibilities get() {
    // Nothing is cached here: each call resolves both providers and constructs another
    // GetEligibilities.
    return provideResolver(serviceEligibilityUseCaseProvider.get(), dispatcherProviderProvider.get());
  }

  public static ResolverProvider create(Provider<ServiceEligibilityUseCase> serviceEligibilityUseCaseProvider,
      Provider<DispatcherProvider> dispatcherProviderProvider) {
    return new ResolverProvider(serviceEligibilityUseCaseProvider, dispatcherProviderProvider);
  }

  public static GetEligibilities provideResolver(ServiceEligibilityUseCase serviceEligibilityUseCase,
      DispatcherProvider dispatcherProvider) {
    // A constructor result is never null, so this check always passes.
    return dagger.internal.Preconditions.checkNotNullFromProvides(new GetEligibilities(serviceEligibilityUseCase, dispatcherProvider));
  }
}
