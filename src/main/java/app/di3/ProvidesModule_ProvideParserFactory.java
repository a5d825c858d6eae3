/*
 * Builds a SaveRefreshTokenFlow from a RefreshTokenRepository, an EncryptRefreshTokenInteractor, a
 * ClearTokenUseCase and a DispatcherProvider. The constructor and create only store the four
 * providers. get resolves them in that order and passes the results to the static provideParser,
 * which invokes the flow's constructor. No instance is cached, so every get call yields a separate
 * flow object.
 */
package app.di3;

import app.data.RefreshTokenRepository;
import app.usecase.ClearTokenUseCase;
import dagger.internal.Factory;
import app.common3.DispatcherProvider;
import refreshtoken.EncryptRefreshTokenInteractor;
import refreshtoken.SaveRefreshTokenFlow;

import javax.inject.Provider;

public final class ProvidesModule_ProvideParserFactory implements Factory<SaveRefreshTokenFlow> {
  public final Provider<RefreshTokenRepository> refreshTokenRepositoryProvider;

  public final Provider<EncryptRefreshTokenInteractor> encryptRefreshTokenInteractorProvider;

  public final Provider<ClearTokenUseCase> clearTokenUseCaseProvider;

  public final Provider<DispatcherProvider> dispatcherProviderProvider;

  public ProvidesModule_ProvideParserFactory(Provider<RefreshTokenRepository> refreshTokenRepositoryProvider,
      Provider<EncryptRefreshTokenInteractor> encryptRefreshTokenInteractorProvider,
      Provider<ClearTokenUseCase> clearTokenUseCaseProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    this.refreshTokenRepositoryProvider = refreshTokenRepositoryProvider;
    this.encryptRefreshTokenInteractorProvider = encryptRefreshTokenInteractorProvider;
    this.clearTokenUseCaseProvider = clearTokenUseCaseProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
  }

  @Override
  public SaveRefreshTokenFlow get() {
    // An exception from any provider stops evaluation there, leaving the later providers unqueried
    // and no flow constructed.
    return provideParser(refreshTokenRepositoryProvider.get(), encryptRefreshTokenInteractorProvider.get(), clearTokenUseCaseProvider.get(), dispatcherProviderProvider.get());
  }

  /**
   * Gives the same result as calling the constructor with identical arguments.
   */
  public static ProvidesModule_ProvideParserFactory create(
      Provider<RefreshTokenRepository> refreshTokenRepositoryProvider,
      Provider<EncryptRefreshTokenInteractor> encryptRefreshTokenInteractorProvider,
      Provider<ClearTokenUseCase> clearTokenUseCaseProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    return new ProvidesModule_ProvideParserFactory(refreshTokenRepositoryProvider, encryptRefreshTokenInteractorProvider, clearTokenUseCaseProvider, dispatcherProviderProvider);
  }

  /**
   * Callable without a factory when the four inputs are already at hand; a freshly constructed
   * flow cannot fail the null check.
   */
  public static SaveRefreshTokenFlow provideParser(RefreshTokenRepository refreshTokenRepository,
      EncryptRefreshTokenInteractor encryptRefreshTokenInteractor, ClearTokenUseCase clearTokenUseCase, DispatcherProvider dispatcherProvider) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(new SaveRefreshTokenFlow(refreshTokenRepository, encryptRefreshTokenInteractor, clearTokenUseCase, dispatcherProvider));
  }
}
