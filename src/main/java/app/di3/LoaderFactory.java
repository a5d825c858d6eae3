/*
 * Supplies a PersonIdLoader built from a PolicyRepository, a GetPartnerId use case and a
 * DispatcherProvider, each taken from its provider when get runs. The static create method wraps
 * the three providers in a factory, while provideLoader builds the loader from values that are
 * already resolved.
 */
package app.di3;

import app.common3.DispatcherProvider;
import app.data.PolicyRepository;
import app.interactor.PersonIdLoader;
import app.usecase.GetPartnerId;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the PersonIdLoader that lists the member's policies.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class LoaderFactory implements Factory<PersonIdLoader> {
  public final Provider<PolicyRepository> policyRepositoryProvider;

  public final Provider<GetPartnerId> getPartnerIdProvider;

  public final Provider<DispatcherProvider> dispatcherProviderProvider;

  public LoaderFactory(Provider<PolicyRepository> policyRepositoryProvider, Provider<GetPartnerId> getPartnerIdProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    this.policyRepositoryProvider = policyRepositoryProvider;
    this.getPartnerIdProvider = getPartnerIdProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
  }

  @Override
  public PersonIdLoader get() {
    // The providers are resolved in constructor-argument order (repository, partner-id use case,
    // then dispatcher), and each get call asks all three again.
    return provideLoader(policyRepositoryProvider.get(), getPartnerIdProvider.get(), dispatcherProviderProvider.get());
  }

  public static LoaderFactory create(Provider<PolicyRepository> policyRepositoryProvider, Provider<GetPartnerId> getPartnerIdProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    return new LoaderFactory(policyRepositoryProvider, getPartnerIdProvider, dispatcherProviderProvider);
  }

  public static PersonIdLoader provideLoader(PolicyRepository policyRepository, GetPartnerId getPartnerId, DispatcherProvider dispatcherProvider) {
    // Dagger's null check throws a NullPointerException on a null result, though a plain
    // constructor call cannot produce one.
    return Preconditions.checkNotNullFromProvides(new PersonIdLoader(policyRepository, getPartnerId, dispatcherProvider));
  }
}
