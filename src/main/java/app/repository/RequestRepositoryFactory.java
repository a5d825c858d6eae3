/*
 * Creates an EmergencyContactsSource from the app's RemoteConfig and a Moshi instance. get()
 * resolves both providers and delegates to newInstance, so every call yields a separate source.
 */
package app.repository;

import com.squareup.moshi.Moshi;

import javax.inject.Provider;

import app.data.RemoteConfig;
import dagger.internal.Factory;

public final class RequestRepositoryFactory implements Factory<EmergencyContactsSource> {
  /**
   * Supplies the RemoteConfig, which is passed first to the EmergencyContactsSource constructor as
   * config.
   */
  public final Provider<RemoteConfig> hostProvider;

  public final Provider<Moshi> moshiProvider;

  public RequestRepositoryFactory(Provider<RemoteConfig> hostProvider,
      Provider<Moshi> moshiProvider) {
    this.hostProvider = hostProvider;
    this.moshiProvider = moshiProvider;
  }

  public static RequestRepositoryFactory create(Provider<RemoteConfig> hostProvider,
      Provider<Moshi> moshiProvider) {
    return new RequestRepositoryFactory(hostProvider, moshiProvider);
  }

  public static EmergencyContactsSource newInstance(RemoteConfig config, Moshi moshi) {
    return new EmergencyContactsSource(config, moshi);
  }

  @Override
  public EmergencyContactsSource get() {
    return newInstance(hostProvider.get(), moshiProvider.get());
  }
}
