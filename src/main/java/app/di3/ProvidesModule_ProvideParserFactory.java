package app.di3;

import app.data.RefreshTokenRepository;
import app.usecase.ClearTokenUseCase;
import dagger.internal.Factory;
import app.common3.DispatcherProvider;
import refreshtoken.EncryptRefreshTokenInteractor;
import refreshtoken.SaveRefreshTokenFlow;

import javax.inject.Provider;

/**
 * Factory for SaveRefreshTokenFlow. It combines a RefreshTokenRepository, an
 * EncryptRefreshTokenInteractor and a ClearTokenUseCase, in that parameter order.
 */
public final class ProvidesModule_ProvideParserFactory implements Factory<SaveRefreshTokenFlow> {
  public final Provider<RefreshTokenRepository> firstProvider;

  public final Provider<EncryptRefreshTokenInteractor> secondProvider;

  public final Provider<ClearTokenUseCase> thirdProvider;

  public final Provider<DispatcherProvider> fourthProvider;

  public ProvidesModule_ProvideParserFactory(Provider<RefreshTokenRepository> firstProvider,
      Provider<EncryptRefreshTokenInteractor> secondProvider,
      Provider<ClearTokenUseCase> thirdProvider, Provider<DispatcherProvider> fourthProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
  }

  @Override
  public SaveRefreshTokenFlow get() {
    // All four dependencies are requested on each call, the repository first. A failure while
    // resolving the encryptor stops the clear-token and dispatcher lookups.
    return provideParser(firstProvider.get(), secondProvider.get(), thirdProvider.get(), fourthProvider.get());
  }

  public static ProvidesModule_ProvideParserFactory create(
      Provider<RefreshTokenRepository> firstProvider,
      Provider<EncryptRefreshTokenInteractor> secondProvider,
      Provider<ClearTokenUseCase> thirdProvider, Provider<DispatcherProvider> fourthProvider) {
    return new ProvidesModule_ProvideParserFactory(firstProvider, secondProvider, thirdProvider, fourthProvider);
  }

  public static SaveRefreshTokenFlow provideParser(RefreshTokenRepository first,
      EncryptRefreshTokenInteractor second, ClearTokenUseCase third, DispatcherProvider fourth) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(new SaveRefreshTokenFlow(first, second, third, fourth));
  }
}
