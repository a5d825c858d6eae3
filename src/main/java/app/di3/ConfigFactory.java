/*
 * Supplies a new SendGoogleAnalyticsCtaInteractor on each get call, built from an AnalyticsManager
 * and a DispatcherProvider that are pulled from their providers at call time.
 */
package app.di3;

import analytics.AnalyticsManager;
import app.tracking.SendGoogleAnalyticsCtaInteractor;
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
public final class ConfigFactory implements Factory<SendGoogleAnalyticsCtaInteractor> {
  // Yields the AnalyticsManager handed to the interactor as its first constructor argument.
  public final Provider<AnalyticsManager> clientProvider;

  public final Provider<DispatcherProvider> requestProvider;

  public ConfigFactory(Provider<AnalyticsManager> clientProvider,
      Provider<DispatcherProvider> requestProvider) {
    this.clientProvider = clientProvider;
    this.requestProvider = requestProvider;
  }

  @Override
  public SendGoogleAnalyticsCtaInteractor get() {
    // The manager is requested before the dispatcher because Java evaluates arguments left to
    // right.
    return provideConfig(clientProvider.get(), requestProvider.get());
  }

  public static ConfigFactory create(Provider<AnalyticsManager> clientProvider,
      Provider<DispatcherProvider> requestProvider) {
    return new ConfigFactory(clientProvider, requestProvider);
  }

  // Static builder shared by get and by any caller that already holds both dependencies.
  public static SendGoogleAnalyticsCtaInteractor provideConfig(AnalyticsManager client,
      DispatcherProvider requestHandler) {
    return Preconditions.checkNotNullFromProvides(new SendGoogleAnalyticsCtaInteractor(client, requestHandler));
  }
}
