package app.di3;

import app.common3.DispatcherProvider;
import app.services.ServiceUtilEligibilitiesUseCase;
import app.usecase.ServiceEligibilityUseCase;

import javax.inject.Provider;

/**
 * Produces ServiceUtilEligibilitiesUseCase from ServiceEligibilityUseCase. ReaderProvider builds
 * on this type, and ResolverProvider takes the same ServiceEligibilityUseCase input.
 */
public final class SourceProvider implements dagger.internal.Factory {
  public final Provider<ServiceEligibilityUseCase> firstProvider;

  public final Provider<DispatcherProvider> secondProvider;

  public SourceProvider(Provider<ServiceEligibilityUseCase> firstProvider,
      Provider<DispatcherProvider> secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public ServiceUtilEligibilitiesUseCase get() {
    return provideSource(firstProvider.get(), secondProvider.get());
  }

  public static SourceProvider create(Provider<ServiceEligibilityUseCase> firstProvider,
      Provider<DispatcherProvider> secondProvider) {
    return new SourceProvider(firstProvider, secondProvider);
  }

  public static ServiceUtilEligibilitiesUseCase provideSource(
      ServiceEligibilityUseCase serviceEligibilityUseCase, DispatcherProvider dispatcherProvider) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(new ServiceUtilEligibilitiesUseCase(serviceEligibilityUseCase, dispatcherProvider));
  }
}
