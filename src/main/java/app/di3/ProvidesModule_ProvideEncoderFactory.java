package app.di3;

import app.data.RemoteDynamicConfigRepository;
import app.usecase.DynamicUiUseCase;
import dagger.internal.Factory;
import app.common3.DispatcherProvider;

import javax.inject.Provider;

/**
 * Factory for DynamicUiUseCase through provideEncoder. It takes RemoteDynamicConfigRepository and
 * DispatcherProvider, in that order.
 */
public final class ProvidesModule_ProvideEncoderFactory implements Factory<DynamicUiUseCase> {
  public final Provider<RemoteDynamicConfigRepository> firstProvider;

  public final Provider<DispatcherProvider> secondProvider;

  public ProvidesModule_ProvideEncoderFactory(
      Provider<RemoteDynamicConfigRepository> firstProvider,
      Provider<DispatcherProvider> secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public DynamicUiUseCase get() {
    // This class caches nothing. Whether callers share one use case depends on how the providers
    // are scoped.
    return provideEncoder(firstProvider.get(), secondProvider.get());
  }

  public static ProvidesModule_ProvideEncoderFactory create(
      Provider<RemoteDynamicConfigRepository> firstProvider,
      Provider<DispatcherProvider> secondProvider) {
    return new ProvidesModule_ProvideEncoderFactory(firstProvider, secondProvider);
  }

  public static DynamicUiUseCase provideEncoder(RemoteDynamicConfigRepository first,
      DispatcherProvider second) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(new DynamicUiUseCase(first, second));
  }
}
