/*
 * Dagger factory that pairs a FirebaseRemoteConfig with a Moshi instance and builds a new
 * DalroDorRemoteConfigRepository on each get() call.
 */
package feature.dalrodor.factory;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.squareup.moshi.Moshi;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class DalroDorConfigFactory implements Factory {
  /**
   * The fully qualified name and the imported name refer to the same Firebase class.
   */
  public final Provider<com.google.firebase.remoteconfig.FirebaseRemoteConfig> configProvider;

  public final Provider<com.squareup.moshi.Moshi> moshiProvider;

  public DalroDorConfigFactory(Provider<com.google.firebase.remoteconfig.FirebaseRemoteConfig> configProvider,
      Provider<com.squareup.moshi.Moshi> moshiProvider) {
    this.configProvider = configProvider;
    this.moshiProvider = moshiProvider;
  }

  public static DalroDorConfigFactory create(
      Provider<com.google.firebase.remoteconfig.FirebaseRemoteConfig> configProvider,
      Provider<com.squareup.moshi.Moshi> moshiProvider) {
    return new DalroDorConfigFactory(configProvider, moshiProvider);
  }

  public static DalroDorRemoteConfigRepository newInstance(FirebaseRemoteConfig config,
      Moshi moshi) {
    return new DalroDorRemoteConfigRepository(config, moshi);
  }

  @Override
  public DalroDorRemoteConfigRepository get() {
    // Providers are read at call time, so the repository receives whichever config and Moshi
    // instances the graph supplies for this call.
    return newInstance(configProvider.get(), moshiProvider.get());
  }
}
