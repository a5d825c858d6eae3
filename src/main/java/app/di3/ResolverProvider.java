package app.di3;

import app.common3.DispatcherProvider;
import app.usecase.GetEligibilities;
import app.usecase.ServiceEligibilityUseCase;

import javax.inject.Provider;

/**
 * Builds GetEligibilities from the same ServiceEligibilityUseCase input type that SourceProvider
 * consumes.
 */
public final class ResolverProvider implements dagger.internal.Factory {
  public final Provider<ServiceEligibilityUseCase> firstProvider;

  public final Provider<DispatcherProvider> secondProvider;

  public ResolverProvider(Provider<ServiceEligibilityUseCase> firstProvider,
      Provider<DispatcherProvider> secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public GetEligibilities get() {
    return provideResolver(firstProvider.get(), secondProvider.get());
  }

  public static ResolverProvider create(Provider<ServiceEligibilityUseCase> firstProvider,
      Provider<DispatcherProvider> secondProvider) {
    return new ResolverProvider(firstProvider, secondProvider);
  }

  public static GetEligibilities provideResolver(ServiceEligibilityUseCase serviceEligibilityUseCase,
      DispatcherProvider dispatcherProvider) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(new GetEligibilities(serviceEligibilityUseCase, dispatcherProvider));
  }
}
