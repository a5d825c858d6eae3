/*
 * Assembles a FeedbackDeviceInfoUseCase from three inputs, a DeviceInfoSummary, a SessionStore and
 * a DispatcherProvider, each taken from its own provider when get() runs. Every get() returns a
 * newly constructed use case; the factory stores only the providers, set once in the constructor.
 */
package app.di3;

import app.cleanup.FeedbackDeviceInfoUseCase;
import app.common3.DispatcherProvider;
import app.data.SessionStore;
import app.support.DeviceInfoSummary;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class ProvideFeedbackDeviceInfoUseCaseFactory implements Factory<FeedbackDeviceInfoUseCase> {
  public final Provider<DeviceInfoSummary> deviceInfoSummaryProvider;

  public final Provider<SessionStore> sessionStoreProvider;

  public final Provider<DispatcherProvider> dispatcherProviderProvider;

  /**
   * Parameters are raw Providers in the same order as the fields; create must pass the summary,
   * store and dispatcher providers in exactly that order, since a mix-up compiles and fails later
   * with ClassCastException.
   */
  public ProvideFeedbackDeviceInfoUseCaseFactory(Provider deviceInfoSummaryProvider, Provider sessionStoreProvider, Provider dispatcherProviderProvider) {
    this.deviceInfoSummaryProvider = deviceInfoSummaryProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
  }

  public static ProvideFeedbackDeviceInfoUseCaseFactory create(Provider deviceInfoSummaryProvider, Provider sessionStoreProvider,
      Provider dispatcherProviderProvider) {
    return new ProvideFeedbackDeviceInfoUseCaseFactory(deviceInfoSummaryProvider, sessionStoreProvider, dispatcherProviderProvider);
  }

  public static FeedbackDeviceInfoUseCase provide(DeviceInfoSummary deviceInfoSummary,
      SessionStore sessionStore, DispatcherProvider dispatcherProvider) {
    return Preconditions.checkNotNullFromProvides(new FeedbackDeviceInfoUseCase(deviceInfoSummary, sessionStore, dispatcherProvider));
  }

  @Override
  public FeedbackDeviceInfoUseCase get() {
    // Calls run summary, then store, then dispatcher.
    return provide(deviceInfoSummaryProvider.get(), sessionStoreProvider.get(), dispatcherProviderProvider.get());
  }
}
