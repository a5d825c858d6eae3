/*
 * Makes a new NotificationHelper from a Context and an IntentFactory on every get(), reading both
 * providers at call time. The static provideClient does the same construction when both values are
 * already in hand, with no provider involved.
 */
package app.di.client;

import android.content.Context;
import app.scheduling.factory.IntentFactory;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class ClientFactory implements Factory<NotificationHelper> {
  public final Provider<Context> contextProvider;

  public final Provider<IntentFactory> configProvider;

  public ClientFactory(Provider<Context> contextProvider,
      Provider<IntentFactory> configProvider) {
    this.contextProvider = contextProvider;
    this.configProvider = configProvider;
  }

  @Override
  public NotificationHelper get() {
    return provideClient(contextProvider.get(), configProvider.get());
  }

  public static ClientFactory create(Provider<Context> contextProvider,
      Provider<IntentFactory> configProvider) {
    return new ClientFactory(contextProvider, configProvider);
  }

  /**
   * There is no null check here, since a constructor call cannot yield null.
   */
  public static NotificationHelper provideClient(Context context, IntentFactory config) {
    return new NotificationHelper(context, config);
  }
}
