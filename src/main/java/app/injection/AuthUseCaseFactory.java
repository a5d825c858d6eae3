/*
 * Dagger factory that builds a PinEntryViewModel through
 * FactoryModule.INSTANCE.provideAuthorizationPinUseCase. It takes a PinController provider and a
 * DispatcherProvider provider, and both are queried again on each get(), so every call produces a
 * new module result.
 */
package app.injection;

import app.auth2.PinController;
import app.common3.DispatcherProvider;
import javax.inject.Provider;
import app.pin2.PinEntryViewModel;

public final class AuthUseCaseFactory implements dagger.internal.Factory {
  public final Provider<PinController> tokenProvider;

  public final Provider<DispatcherProvider> userProvider;

  public AuthUseCaseFactory(Provider<PinController> tokenProvider,
      Provider<DispatcherProvider> userProvider) {
    this.tokenProvider = tokenProvider;
    this.userProvider = userProvider;
  }

  public static AuthUseCaseFactory create(Provider<PinController> tokenProvider,
      Provider<DispatcherProvider> userProvider) {
    return new AuthUseCaseFactory(tokenProvider, userProvider);
  }

  public static PinEntryViewModel provideInstance(PinController token,
      DispatcherProvider user) {
    // Rejects a null module result with a NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(FactoryModule.INSTANCE.provideAuthorizationPinUseCase(token, user));
  }

  @Override
  public PinEntryViewModel get() {
    return provideInstance(tokenProvider.get(), userProvider.get());
  }
}
