/*
 * Supplies MeldavexRemoteRepository to Dagger from a MeldaVexApiV3, a StaticResProvider and a
 * NetworkObserver. The constructor and create() only keep the providers; get() resolves them, and
 * newInstance passes them straight to the repository constructor.
 */
package app.di.data;

import com.mivania.meldavex.data.net.MeldaVexApiV3;

import resources.StaticResProvider;

import javax.inject.Provider;

import app.network.NetworkObserver;

import dagger.internal.Factory;

/**
 * Builds a new MeldavexRemoteRepository on each get(), asking each provider again.
 */
public final class MeldaVexRepositoryFactory implements Factory<MeldavexRemoteRepository> {
  public final Provider<MeldaVexApiV3> apiProvider;

  public final Provider<StaticResProvider> clientProvider;

  public final Provider<NetworkObserver> storageProvider;

  public MeldaVexRepositoryFactory(Provider<MeldaVexApiV3> apiProvider,
      Provider<StaticResProvider> clientProvider, Provider<NetworkObserver> storageProvider) {
    this.apiProvider = apiProvider;
    this.clientProvider = clientProvider;
    this.storageProvider = storageProvider;
  }

  @Override
  public MeldavexRemoteRepository get() {
    // Arguments are evaluated left to right, so apiProvider is asked first and storageProvider
    // last; an exception from one provider leaves the later ones uncalled.
    return newInstance(apiProvider.get(), clientProvider.get(), storageProvider.get());
  }

  public static MeldaVexRepositoryFactory create(Provider<MeldaVexApiV3> apiProvider,
      Provider<StaticResProvider> clientProvider, Provider<NetworkObserver> storageProvider) {
    return new MeldaVexRepositoryFactory(apiProvider, clientProvider, storageProvider);
  }

  /**
   * Takes already resolved dependencies, so a caller that holds them can skip the providers.
   */
  public static MeldavexRemoteRepository newInstance(MeldaVexApiV3 api, StaticResProvider client,
      NetworkObserver storage) {
    return new MeldavexRemoteRepository(api, client, storage);
  }
}
