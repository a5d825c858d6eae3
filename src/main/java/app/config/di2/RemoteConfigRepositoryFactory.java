package app.config.di2;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.squareup.moshi.Moshi;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class RemoteConfigRepositoryFactory implements Factory {
  public final Provider firstProvider;
  public final Provider secondProvider;

  public RemoteConfigRepositoryFactory(Provider provider, Provider provider2) {
    this.firstProvider = provider;
    this.secondProvider = provider2;
  }

  public static RemoteConfigRepositoryFactory create(Provider provider, Provider provider2) {
    return new RemoteConfigRepositoryFactory(provider, provider2);
  }

  public static RemoteConfigRepository newInstance(FirebaseRemoteConfig firebaseRemoteConfig,
      Moshi moshi) {
    return new RemoteConfigRepository(firebaseRemoteConfig, moshi);
  }

  @Override
  public RemoteConfigRepository get() {
    // The first provider must yield FirebaseRemoteConfig and the second Moshi; swapping them in
    // create() only fails here, with ClassCastException.
    return newInstance((FirebaseRemoteConfig) firstProvider.get(),
        (Moshi) secondProvider.get());
  }
}
