/*
 * Supplies a new ClearTwoFactorEnabledInteractor on each get call from an RpSession and a
 * DispatcherProvider, both resolved from providers when get runs.
 */
package app.di3;

import app.data.RpSession;
import app.di.repository.ClearTwoFactorEnabledInteractor;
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
public final class StoreFactory implements Factory<ClearTwoFactorEnabledInteractor> {
  // Yields the RpSession, which is handed to the interactor first.
  public final Provider<RpSession> readerProvider;

  public final Provider<DispatcherProvider> requestProvider;

  public StoreFactory(Provider<RpSession> readerProvider,
      Provider<DispatcherProvider> requestProvider) {
    this.readerProvider = readerProvider;
    this.requestProvider = requestProvider;
  }

  @Override
  public ClearTwoFactorEnabledInteractor get() {
    // The session is requested before the dispatcher. If its provider throws, the dispatcher is
    // never looked up.
    return provideStore(readerProvider.get(), requestProvider.get());
  }

  public static StoreFactory create(Provider<RpSession> readerProvider,
      Provider<DispatcherProvider> requestProvider) {
    return new StoreFactory(readerProvider, requestProvider);
  }

  // Static builder behind get, usable directly with resolved dependencies; each call returns a
  // separate interactor.
  public static ClearTwoFactorEnabledInteractor provideStore(RpSession reader,
      DispatcherProvider requestHandler) {
    return Preconditions.checkNotNullFromProvides(new ClearTwoFactorEnabledInteractor(reader, requestHandler));
  }
}
