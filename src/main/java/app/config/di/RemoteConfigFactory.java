/*
 * Supplies the FirebaseRemoteConfig by forwarding each get() to the RemoteConfigProvider module
 * held since construction; the factory itself keeps no instance between calls.
 */
package app.config.di;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RemoteConfigFactory implements Factory<FirebaseRemoteConfig> {
  public final RemoteConfigProvider configApi;

  public RemoteConfigFactory(RemoteConfigProvider configApi) {
    this.configApi = configApi;
  }

  @Override
  public FirebaseRemoteConfig get() {
    return provideRemoteConfig(configApi);
  }

  public static RemoteConfigFactory create(RemoteConfigProvider configApi) {
    return new RemoteConfigFactory(configApi);
  }

  public static FirebaseRemoteConfig provideRemoteConfig(RemoteConfigProvider configApi) {
    // A null from provideRemoteConfig makes this throw NullPointerException instead of returning.
    return Preconditions.checkNotNullFromProvides(configApi.provideRemoteConfig());
  }
}
