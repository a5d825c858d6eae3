/*
 * Builds ClaimRepository instances for injection from three providers: the TordeTorAPI, the config
 * held in sourceProvider, and a NetworkObserver. The providers are only stored until get(), which
 * resolves all three and passes them to newInstance.
 */
package di.network;

import app.data.StripeConfig;
import app.network.NetworkObserver;

import com.mivania.tordetor.data.net.TordeTorAPI;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClaimRepositoryProvider implements Factory<ClaimRepository> {
  public final Provider<TordeTorAPI> apiProvider;

  public final Provider<StripeConfig> sourceProvider;

  public final Provider<NetworkObserver> storeProvider;

  public ClaimRepositoryProvider(Provider<TordeTorAPI> apiProvider,
      Provider<StripeConfig> sourceProvider, Provider<NetworkObserver> storeProvider) {
    this.apiProvider = apiProvider;
    this.sourceProvider = sourceProvider;
    this.storeProvider = storeProvider;
  }

  public static ClaimRepositoryProvider create(Provider<TordeTorAPI> apiProvider,
      Provider<StripeConfig> sourceProvider, Provider<NetworkObserver> storeProvider) {
    return new ClaimRepositoryProvider(apiProvider, sourceProvider, storeProvider);
  }

  /**
   * The argument order api, source, store matches the repository constructor, and newInstance lets
   * callers build a repository without providers.
   */
  public static ClaimRepository newInstance(TordeTorAPI api, StripeConfig source,
      NetworkObserver store) {
    return new ClaimRepository(api, source, store);
  }

  @Override
  public ClaimRepository get() {
    // The providers are called left to right; if one throws, the rest are not called and no
    // repository is returned.
    return newInstance(apiProvider.get(), sourceProvider.get(), storeProvider.get());
  }
}
