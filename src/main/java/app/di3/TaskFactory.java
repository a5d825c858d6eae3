/*
 * Supplies a new IsCombinedBiometricEnabledInteractor on each get call from an RpSession and a
 * DispatcherProvider, which are resolved from providers only when get runs.
 */
package app.di3;

import app.data.RpSession;
import app.di.repository.IsCombinedBiometricEnabledInteractor;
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
public final class TaskFactory implements Factory<IsCombinedBiometricEnabledInteractor> {
  // Yields the RpSession, which is the interactor's first constructor argument.
  public final Provider<RpSession> storeProvider;

  public final Provider<DispatcherProvider> requestProvider;

  public TaskFactory(Provider<RpSession> storeProvider,
      Provider<DispatcherProvider> requestProvider) {
    this.storeProvider = storeProvider;
    this.requestProvider = requestProvider;
  }

  @Override
  public IsCombinedBiometricEnabledInteractor get() {
    // The session is requested before the dispatcher; a throw from the session provider skips the
    // dispatcher lookup.
    return provideTask(storeProvider.get(), requestProvider.get());
  }

  public static TaskFactory create(Provider<RpSession> storeProvider,
      Provider<DispatcherProvider> requestProvider) {
    return new TaskFactory(storeProvider, requestProvider);
  }

  // Static builder used by get and by callers holding both dependencies; each call makes a new
  // interactor.
  public static IsCombinedBiometricEnabledInteractor provideTask(RpSession store,
      DispatcherProvider requestHandler) {
    return Preconditions.checkNotNullFromProvides(new IsCombinedBiometricEnabledInteractor(store, requestHandler));
  }
}
