/*
 * Builds a PersonIdLoader from a PolicyRepository, a GetPartnerId and a DispatcherProvider, each
 * resolved from a stored provider only when get runs. PersonIdLoader is in turn one of the inputs
 * of ProvidesModule_ProvideScannerFactory.
 */
package app.di3;

import app.data.PolicyRepository;
import app.interactor.PersonIdLoader;
import app.usecase.GetPartnerId;
import dagger.internal.Factory;
import app.common3.DispatcherProvider;

import javax.inject.Provider;

public final class ProvidesModule_ProvideLoaderFactory implements Factory<PersonIdLoader> {
  public final Provider<PolicyRepository> policyRepositoryProvider;

  public final Provider<GetPartnerId> getPartnerIdProvider;

  public final Provider<DispatcherProvider> dispatcherProviderProvider;

  public ProvidesModule_ProvideLoaderFactory(Provider<PolicyRepository> policyRepositoryProvider,
      Provider<GetPartnerId> getPartnerIdProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    this.policyRepositoryProvider = policyRepositoryProvider;
    this.getPartnerIdProvider = getPartnerIdProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
  }

  @Override
  public PersonIdLoader get() {
    // Resolves PolicyRepository, then GetPartnerId, then the dispatcher; a new loader is built on
    // every call.
    return provideLoader(policyRepositoryProvider.get(), getPartnerIdProvider.get(), dispatcherProviderProvider.get());
  }

  /**
   * Equivalent to the constructor and queries no provider.
   */
  public static ProvidesModule_ProvideLoaderFactory create(
      Provider<PolicyRepository> policyRepositoryProvider, Provider<GetPartnerId> getPartnerIdProvider,
      Provider<DispatcherProvider> dispatcherProviderProvider) {
    return new ProvidesModule_ProvideLoaderFactory(policyRepositoryProvider, getPartnerIdProvider, dispatcherProviderProvider);
  }

  /**
   * Static path for callers that already hold the three inputs; the null check passes for any
   * constructor result.
   */
  public static PersonIdLoader provideLoader(PolicyRepository policyRepository, GetPartnerId getPartnerId,
      DispatcherProvider dispatcherProvider) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(new PersonIdLoader(policyRepository, getPartnerId, dispatcherProvider));
  }
}
