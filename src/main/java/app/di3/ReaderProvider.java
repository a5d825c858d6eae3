/*
 * Supplies an AnyServiceUtilEligibleUseCase built on a ServiceUtilEligibilitiesUseCase and the
 * dispatcher provider. That input is the type SourceProvider produces from a
 * ServiceEligibilityUseCase. When those factories are wired together, they form a chain from
 * ServiceEligibilityUseCase through ServiceUtilEligibilitiesUseCase to this use case.
 */
package app.di3;

import app.common3.DispatcherProvider;
import app.services.AnyServiceUtilEligibleUseCase;
import app.services.ServiceUtilEligibilitiesUseCase;

import javax.inject.Provider;

public final class ReaderProvider implements dagger.internal.Factory {
  public final Provider<ServiceUtilEligibilitiesUseCase> serviceUtilEligibilitiesUseCaseProvider;

  public final Provider<DispatcherProvider> dispatcherProviderProvider;

  public ReaderProvider(Provider<ServiceUtilEligibilitiesUseCase> serviceUtilEligibilitiesUseCaseProvider,
      Provider<DispatcherProvider> dispatcherProviderProvider) {
    this.serviceUtilEligibilitiesUseCaseProvider = serviceUtilEligibilitiesUseCaseProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
  }

  @Override
  public AnyServiceUtilEligibleUseCase get() {
    // Every get() builds a new use case and asks the input provider for a value again. An unscoped
    // input provider therefore rebuilds the whole chain on each call.
    return provideReader(serviceUtilEligibilitiesUseCaseProvider.get(), dispatcherProviderProvider.get());
  }

  public static ReaderProvider create(Provider<ServiceUtilEligibilitiesUseCase> serviceUtilEligibilitiesUseCaseProvider,
      Provider<DispatcherProvider> dispatcherProviderProvider) {
    return new ReaderProvider(serviceUtilEligibilitiesUseCaseProvider, dispatcherProviderProvider);
  }

  public static AnyServiceUtilEligibleUseCase provideReader(
      ServiceUtilEligibilitiesUseCase serviceUtilEligibilitiesUseCase,
      DispatcherProvider dispatcherProvider) {
    // A constructor result is never null, so this check always passes.
    return dagger.internal.Preconditions.checkNotNullFromProvides(new AnyServiceUtilEligibleUseCase(serviceUtilEligibilitiesUseCase, dispatcherProvider));
  }
}
