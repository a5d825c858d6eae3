/*
 * Builds an EapConfigSource from a FirebaseRemoteConfig and a Moshi instance. The constructor
 * captures both providers, and they are resolved only when get() runs. Each call produces a new
 * source, and no result is cached.
 */
package app.repository;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.squareup.moshi.Moshi;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class RemoteConfigFactory implements Factory<EapConfigSource> {
  public final Provider<FirebaseRemoteConfig> configProvider;

  public final Provider<Moshi> moshiProvider;

  public RemoteConfigFactory(Provider<FirebaseRemoteConfig> configProvider,
      Provider<Moshi> moshiProvider) {
    this.configProvider = configProvider;
    this.moshiProvider = moshiProvider;
  }

  public static RemoteConfigFactory create(Provider<FirebaseRemoteConfig> configProvider,
      Provider<Moshi> moshiProvider) {
    return new RemoteConfigFactory(configProvider, moshiProvider);
  }

  public static EapConfigSource newInstance(FirebaseRemoteConfig firebaseRemoteConfig,
      Moshi moshi) {
    return new EapConfigSource(firebaseRemoteConfig, moshi);
  }

  @Override
  public EapConfigSource get() {
    // Remote config is resolved before Moshi, the same order in which the EapConfigSource
    // constructor takes them.
    return newInstance(configProvider.get(), moshiProvider.get());
  }
}
