/*
 * Builds AuthTokenUseCase objects on demand. The constructor and create only store two providers,
 * and each get call resolves them and passes the results through the static provideListener.
 */
package app.di3;

import app.data.EmailPreferences;
import app.usecase.AuthTokenUseCase;
import javax.inject.Provider;
import app.common3.DispatcherProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies an AuthTokenUseCase from an EmailPreferences and a DispatcherProvider. No instance is kept
 * between calls.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ListenerFactory implements Factory<AuthTokenUseCase> {
  // Yields the EmailPreferences that becomes the use case's first constructor argument.
  public final Provider<EmailPreferences> clientProvider;

  public final Provider<DispatcherProvider> requestProvider;

  public ListenerFactory(Provider<EmailPreferences> clientProvider,
      Provider<DispatcherProvider> requestProvider) {
    this.clientProvider = clientProvider;
    this.requestProvider = requestProvider;
  }

  @Override
  public AuthTokenUseCase get() {
    // EmailPreferences is requested before the dispatcher because arguments are evaluated left to
    // right; a throw from its provider skips the dispatcher lookup.
    return provideListener(clientProvider.get(), requestProvider.get());
  }

  public static ListenerFactory create(Provider<EmailPreferences> clientProvider,
      Provider<DispatcherProvider> requestProvider) {
    return new ListenerFactory(clientProvider, requestProvider);
  }

  // Usable directly with ready-made dependencies, bypassing the stored providers.
  public static AuthTokenUseCase provideListener(EmailPreferences client,
      DispatcherProvider requestHandler) {
    return Preconditions.checkNotNullFromProvides(new AuthTokenUseCase(client, requestHandler));
  }
}
