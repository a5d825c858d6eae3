/*
 * Supplies MeldavexRepositoryImpl to Dagger from a PageSource and a PartnerApi. The providers are
 * stored at construction and resolved only inside get(), the PageSource first, then the
 * PartnerApi, before newInstance calls the constructor.
 */
package app.di.data;

import app.meldavex.api.PartnerApi;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Each get() pulls a PageSource and a PartnerApi and wraps them in a new MeldavexRepositoryImpl.
 */
public final class RepositoryFactory implements Factory<MeldavexRepositoryImpl> {
  public final Provider<PageSource> sourceProvider;

  public final Provider<PartnerApi> storeProvider;

  public RepositoryFactory(Provider<PageSource> sourceProvider,
      Provider<PartnerApi> storeProvider) {
    this.sourceProvider = sourceProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public MeldavexRepositoryImpl get() {
    return newInstance(sourceProvider.get(), storeProvider.get());
  }

  public static RepositoryFactory create(Provider<PageSource> sourceProvider,
      Provider<PartnerApi> storeProvider) {
    return new RepositoryFactory(sourceProvider, storeProvider);
  }

  /**
   * Bypasses the providers; callers pass a ready PageSource and PartnerApi, such as a
   * SessionStore, which implements PartnerApi.
   */
  public static MeldavexRepositoryImpl newInstance(PageSource source, PartnerApi store) {
    return new MeldavexRepositoryImpl(source, store);
  }
}
