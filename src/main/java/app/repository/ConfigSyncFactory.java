/*
 * Builds a new ScreeningConfigSource from a FirebaseRemoteConfig and a Moshi instance on each
 * get(), resolving both providers at that moment. The static newInstance builds the same object
 * without any providers.
 */
package app.repository;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.squareup.moshi.Moshi;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ConfigSyncFactory implements Factory<ScreeningConfigSource> {
  public final Provider<FirebaseRemoteConfig> configProvider;

  public final Provider<Moshi> moshiProvider;

  public ConfigSyncFactory(Provider<FirebaseRemoteConfig> configProvider,
      Provider<Moshi> moshiProvider) {
    this.configProvider = configProvider;
    this.moshiProvider = moshiProvider;
  }

  public static ConfigSyncFactory create(Provider<FirebaseRemoteConfig> configProvider,
      Provider<Moshi> moshiProvider) {
    return new ConfigSyncFactory(configProvider, moshiProvider);
  }

  public static ScreeningConfigSource newInstance(FirebaseRemoteConfig firebaseRemoteConfig,
      Moshi moshi) {
    return new ScreeningConfigSource(firebaseRemoteConfig, moshi);
  }

  @Override
  public ScreeningConfigSource get() {
    // Config is resolved before Moshi, in the constructor's parameter order. Swapping the two
    // providers would not compile, because their types differ.
    return newInstance(configProvider.get(), moshiProvider.get());
  }
}
