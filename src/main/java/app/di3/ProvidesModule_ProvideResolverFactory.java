/*
 * Builds a PersonEligibilityRefresher from a GetPartnerId, a PolicyRepository, a
 * SetPersonFlagUseCase and a DispatcherProvider. Providers for all four are stored at construction
 * and resolved only within get, in that order, before provideResolver constructs the refresher.
 * SetPersonFlagUseCase is also the input of ProvidesModule_ProvideGatewayFactory, and GetPartnerId
 * is the type ProvidesModule_ProvideRequestFactory builds.
 */
package app.di3;

import app.data.PolicyRepository;
import app.usecase.GetPartnerId;
import app.usecase.PersonEligibilityRefresher;
import app.usecase.SetPersonFlagUseCase;
import dagger.internal.Factory;
import app.common3.DispatcherProvider;

import javax.inject.Provider;

public final class ProvidesModule_ProvideResolverFactory implements Factory<PersonEligibilityRefresher> {
  public final Provider<GetPartnerId> getPartnerIdProvider;

  public final Provider<PolicyRepository> policyRepositoryProvider;

  public final Provider<SetPersonFlagUseCase> setPersonFlagUseCaseProvider;

  public final Provider<DispatcherProvider> dispatcherProviderProvider;

  public ProvidesModule_ProvideResolverFactory(Provider<GetPartnerId> getPartnerIdProvider,
      Provider<PolicyRepository> policyRepositoryProvider,
      Provider<SetPersonFlagUseCase> setPersonFlagUseCaseProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    this.getPartnerIdProvider = getPartnerIdProvider;
    this.policyRepositoryProvider = policyRepositoryProvider;
    this.setPersonFlagUseCaseProvider = setPersonFlagUseCaseProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
  }

  @Override
  public PersonEligibilityRefresher get() {
    // The call stops at the first provider that throws, leaving the rest unqueried; otherwise it
    // returns a new refresher each time.
    return provideResolver(getPartnerIdProvider.get(), policyRepositoryProvider.get(), setPersonFlagUseCaseProvider.get(), dispatcherProviderProvider.get());
  }

  /**
   * Same as calling the constructor; no provider is queried.
   */
  public static ProvidesModule_ProvideResolverFactory create(
      Provider<GetPartnerId> getPartnerIdProvider, Provider<PolicyRepository> policyRepositoryProvider,
      Provider<SetPersonFlagUseCase> setPersonFlagUseCaseProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    return new ProvidesModule_ProvideResolverFactory(getPartnerIdProvider, policyRepositoryProvider, setPersonFlagUseCaseProvider, dispatcherProviderProvider);
  }

  /**
   * Static path for callers that already hold all four inputs; a newly constructed refresher
   * always passes the null check.
   */
  public static PersonEligibilityRefresher provideResolver(GetPartnerId getPartnerId,
      PolicyRepository policyRepository, SetPersonFlagUseCase setPersonFlagUseCase, DispatcherProvider dispatcherProvider) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(new PersonEligibilityRefresher(getPartnerId, policyRepository, setPersonFlagUseCase, dispatcherProvider));
  }
}
