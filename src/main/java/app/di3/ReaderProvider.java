package app.di3;

import app.common3.DispatcherProvider;
import app.services.AnyServiceUtilEligibleUseCase;
import app.services.ServiceUtilEligibilitiesUseCase;

import javax.inject.Provider;

/**
 * Produces AnyServiceUtilEligibleUseCase layered on ServiceUtilEligibilitiesUseCase, the type
 * SourceProvider builds from ServiceEligibilityUseCase.
 */
public final class ReaderProvider implements dagger.internal.Factory {
  public final Provider<ServiceUtilEligibilitiesUseCase> firstProvider;

  public final Provider<DispatcherProvider> secondProvider;

  public ReaderProvider(Provider<ServiceUtilEligibilitiesUseCase> firstProvider,
      Provider<DispatcherProvider> secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public AnyServiceUtilEligibleUseCase get() {
    return provideReader(firstProvider.get(), secondProvider.get());
  }

  public static ReaderProvider create(Provider<ServiceUtilEligibilitiesUseCase> firstProvider,
      Provider<DispatcherProvider> secondProvider) {
    return new ReaderProvider(firstProvider, secondProvider);
  }

  public static AnyServiceUtilEligibleUseCase provideReader(
      ServiceUtilEligibilitiesUseCase serviceUtilEligibilitiesUseCase,
      DispatcherProvider dispatcherProvider) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(new AnyServiceUtilEligibleUseCase(serviceUtilEligibilitiesUseCase, dispatcherProvider));
  }
}
