/*
 * Builds a RemoteConfigRepository for Dagger from a FirebaseRemoteConfig and a Moshi instance,
 * each fetched from its own provider on every get() call. newInstance holds the construction, so
 * it can also be called directly without providers.
 */
package app.config.di2;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.squareup.moshi.Moshi;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class RemoteConfigRepositoryFactory implements Factory {
  public final Provider firstProvider;
  public final Provider secondProvider;

  public RemoteConfigRepositoryFactory(Provider firstProvider, Provider secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  public static RemoteConfigRepositoryFactory create(Provider firstProvider, Provider secondProvider) {
    return new RemoteConfigRepositoryFactory(firstProvider, secondProvider);
  }

  public static RemoteConfigRepository newInstance(FirebaseRemoteConfig firebaseRemoteConfig,
      Moshi moshi) {
    return new RemoteConfigRepository(firebaseRemoteConfig, moshi);
  }

  /**
   * The first provider must yield FirebaseRemoteConfig and the second Moshi. A swap in create()
   * fails here with ClassCastException.
   */
  @Override
  public RemoteConfigRepository get() {
    return newInstance((FirebaseRemoteConfig) firstProvider.get(),
        (Moshi) secondProvider.get());
  }
}
