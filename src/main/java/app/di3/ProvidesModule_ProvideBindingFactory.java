package app.di3;

import app.cleanup.ClearAllUserDataUseCase;
import app.data.RpSession;
import app.di.repository.ClearCombinedBiometricEnabledInteractor;
import app.di.repository.LogoutInteractor;
import dagger.internal.Factory;
import app.common3.DispatcherProvider;

import javax.inject.Provider;

/**
 * Factory for LogoutInteractor. It takes ClearAllUserDataUseCase, so resolving it also resolves
 * that use case's whole chain of dependencies.
 */
public final class ProvidesModule_ProvideBindingFactory implements Factory<LogoutInteractor> {
  public final Provider<RpSession> firstProvider;

  public final Provider<ClearCombinedBiometricEnabledInteractor> secondProvider;

  public final Provider<ClearAllUserDataUseCase> thirdProvider;

  public final Provider<DispatcherProvider> fourthProvider;

  public ProvidesModule_ProvideBindingFactory(Provider<RpSession> firstProvider,
      Provider<ClearCombinedBiometricEnabledInteractor> secondProvider,
      Provider<ClearAllUserDataUseCase> thirdProvider, Provider<DispatcherProvider> fourthProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
  }

  @Override
  public LogoutInteractor get() {
    // The providers are asked first to fourth on each call. If building ClearAllUserDataUseCase
    // throws, the dispatcher is never requested.
    return provideBinding(firstProvider.get(), secondProvider.get(), thirdProvider.get(), fourthProvider.get());
  }

  public static ProvidesModule_ProvideBindingFactory create(Provider<RpSession> firstProvider,
      Provider<ClearCombinedBiometricEnabledInteractor> secondProvider,
      Provider<ClearAllUserDataUseCase> thirdProvider,
      Provider<DispatcherProvider> fourthProvider) {
    return new ProvidesModule_ProvideBindingFactory(firstProvider, secondProvider, thirdProvider, fourthProvider);
  }

  public static LogoutInteractor provideBinding(RpSession first,
      ClearCombinedBiometricEnabledInteractor second, ClearAllUserDataUseCase third,
      DispatcherProvider fourth) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(new LogoutInteractor(first, second, third, fourth));
  }
}
