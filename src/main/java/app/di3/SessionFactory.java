/*
 * Supplies a new CanUseBiometricsInteractor on each get call from an RpSession and a
 * DispatcherProvider, which are looked up from providers only when get runs.
 */
package app.di3;

import app.data.RpSession;
import app.di.repository.CanUseBiometricsInteractor;
import javax.inject.Provider;
import app.common3.DispatcherProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class SessionFactory implements Factory<CanUseBiometricsInteractor> {
  // Yields the RpSession, which is passed to the interactor first.
  public final Provider<RpSession> storeProvider;

  public final Provider<DispatcherProvider> requestProvider;

  public SessionFactory(Provider<RpSession> storeProvider,
      Provider<DispatcherProvider> requestProvider) {
    this.storeProvider = storeProvider;
    this.requestProvider = requestProvider;
  }

  @Override
  public CanUseBiometricsInteractor get() {
    // The session is evaluated before the dispatcher, left to right, to match the constructor.
    return provideSession(storeProvider.get(), requestProvider.get());
  }

  public static SessionFactory create(Provider<RpSession> storeProvider,
      Provider<DispatcherProvider> requestProvider) {
    return new SessionFactory(storeProvider, requestProvider);
  }

  // Static builder used by get and by callers holding both dependencies; each call builds a new
  // interactor.
  public static CanUseBiometricsInteractor provideSession(RpSession store,
      DispatcherProvider requestHandler) {
    return Preconditions.checkNotNullFromProvides(new CanUseBiometricsInteractor(store, requestHandler));
  }
}
