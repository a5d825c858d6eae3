package app.repository;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.squareup.moshi.Moshi;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Nothing is cached here: each get() builds a new AlvatiaConfigSource from freshly resolved
 * providers.
 */
public final class ConfigRepositoryFactory implements Factory<AlvatiaConfigSource> {
  public final Provider<FirebaseRemoteConfig> configProvider;

  public final Provider<Moshi> moshiProvider;

  public ConfigRepositoryFactory(Provider<FirebaseRemoteConfig> configProvider,
      Provider<Moshi> moshiProvider) {
    this.configProvider = configProvider;
    this.moshiProvider = moshiProvider;
  }

  public static ConfigRepositoryFactory create(Provider<FirebaseRemoteConfig> configProvider,
      Provider<Moshi> moshiProvider) {
    return new ConfigRepositoryFactory(configProvider, moshiProvider);
  }

  /**
   * Static so callers can construct without a factory; argument order must match the
   * AlvatiaConfigSource constructor.
   */
  public static AlvatiaConfigSource newInstance(FirebaseRemoteConfig config, Moshi moshi) {
    return new AlvatiaConfigSource(config, moshi);
  }

  @Override
  public AlvatiaConfigSource get() {
    return newInstance(configProvider.get(), moshiProvider.get());
  }
}
