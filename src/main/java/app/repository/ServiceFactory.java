/*
 * Creates a PartnerRepository over the JwtTokenLocalStore returned by clientProvider, resolving
 * the provider on each get(). newInstance builds the repository directly from a store the caller
 * already has.
 */
package app.repository;

import javax.inject.Provider;

import app.storage.JwtTokenLocalStore;
import dagger.internal.Factory;

public final class ServiceFactory implements Factory<PartnerRepository> {
  public final Provider<JwtTokenLocalStore> clientProvider;

  public ServiceFactory(Provider<JwtTokenLocalStore> clientProvider) {
    this.clientProvider = clientProvider;
  }

  public static ServiceFactory create(Provider<JwtTokenLocalStore> clientProvider) {
    return new ServiceFactory(clientProvider);
  }

  public static PartnerRepository newInstance(JwtTokenLocalStore storage) {
    return new PartnerRepository(storage);
  }

  @Override
  public PartnerRepository get() {
    return newInstance(clientProvider.get());
  }
}
