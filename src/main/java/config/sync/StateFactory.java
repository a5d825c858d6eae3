/*
 * Builds RemoteConfigFetcher instances for injection from a RemoteConfig provider and a
 * DispatcherProvider provider. Both are stored at construction and resolved only in get().
 */
package config.sync;

import app.data.RemoteConfig;
import app.common3.DispatcherProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StateFactory implements Factory<RemoteConfigFetcher> {
  public final Provider<RemoteConfig> sessionProvider;

  public final Provider<DispatcherProvider> clientProvider;

  public StateFactory(Provider<RemoteConfig> sessionProvider,
      Provider<DispatcherProvider> clientProvider) {
    this.sessionProvider = sessionProvider;
    this.clientProvider = clientProvider;
  }

  public static StateFactory create(Provider<RemoteConfig> sessionProvider,
      Provider<DispatcherProvider> clientProvider) {
    return new StateFactory(sessionProvider, clientProvider);
  }

  /**
   * RemoteConfig goes first and DispatcherProvider second, which is the order the fetcher
   * constructor takes.
   */
  public static RemoteConfigFetcher newInstance(RemoteConfig session,
      DispatcherProvider client) {
    return new RemoteConfigFetcher(session, client);
  }

  @Override
  public RemoteConfigFetcher get() {
    // Returns a new fetcher on every call.
    return newInstance(sessionProvider.get(), clientProvider.get());
  }
}
