/*
 * Dagger factory that builds a DalroDorClientImpl from a DalroDorApi and a NetworkObserver, both
 * obtained from their providers each time get() runs.
 */
package feature.dalrodor.factory;

import com.mivania.positive_mind.data.net.DalroDorApi;

import app.network.NetworkObserver;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * The class implements the raw Factory, so get() narrows its return to DalroDorClientImpl.
 */
public final class DalroDorRepositoryFactory implements Factory {
  public final Provider<DalroDorApi> apiProvider;

  public final Provider<NetworkObserver> networkProvider;

  public DalroDorRepositoryFactory(Provider<DalroDorApi> apiProvider,
      Provider<NetworkObserver> networkProvider) {
    this.apiProvider = apiProvider;
    this.networkProvider = networkProvider;
  }

  public static DalroDorRepositoryFactory create(Provider<DalroDorApi> apiProvider,
      Provider<NetworkObserver> networkProvider) {
    return new DalroDorRepositoryFactory(apiProvider, networkProvider);
  }

  public static DalroDorClientImpl newInstance(DalroDorApi api, NetworkObserver network) {
    return new DalroDorClientImpl(api, network);
  }

  @Override
  public DalroDorClientImpl get() {
    // The API comes first and the network observer second, matching newInstance and the client
    // constructor.
    return newInstance(apiProvider.get(), networkProvider.get());
  }
}
