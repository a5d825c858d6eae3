/*
 * Assembles a MyTeamRepository from a ReferenceClient, a MaintenanceStore, the app's RemoteConfig
 * and a Moshi instance. The constructor only stores the four providers. get() resolves them left
 * to right and passes them through newInstance, so each call returns a new repository. The
 * repositories share nothing beyond what the providers themselves return.
 */
package app.repository;

import com.squareup.moshi.Moshi;

import javax.inject.Provider;

import app.data.RemoteConfig;
import app.network.ReferenceClient;
import app.storage.MaintenanceStore;
import dagger.internal.Factory;

public final class SessionFactory implements Factory<MyTeamRepository> {
  public final Provider<ReferenceClient> firstProvider;

  public final Provider<MaintenanceStore> secondProvider;

  public final Provider<RemoteConfig> thirdProvider;

  public final Provider<Moshi> moshiProvider;

  public SessionFactory(Provider<ReferenceClient> firstProvider,
      Provider<MaintenanceStore> secondProvider, Provider<RemoteConfig> thirdProvider,
      Provider<Moshi> moshiProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.moshiProvider = moshiProvider;
  }

  public static SessionFactory create(Provider<ReferenceClient> firstProvider,
      Provider<MaintenanceStore> secondProvider, Provider<RemoteConfig> thirdProvider,
      Provider<Moshi> moshiProvider) {
    return new SessionFactory(firstProvider, secondProvider, thirdProvider, moshiProvider);
  }

  /**
   * The ReferenceClient arrives as timeSource and is forwarded first, ahead of the
   * MaintenanceStore.
   */
  public static MyTeamRepository newInstance(ReferenceClient timeSource,
      MaintenanceStore maintenanceStore, RemoteConfig remoteConfig, Moshi moshi) {
    return new MyTeamRepository(timeSource, maintenanceStore, remoteConfig, moshi);
  }

  @Override
  public MyTeamRepository get() {
    // The argument order matches the constructor: client, store, config, then Moshi.
    return newInstance(firstProvider.get(), secondProvider.get(), thirdProvider.get(), moshiProvider.get());
  }
}
