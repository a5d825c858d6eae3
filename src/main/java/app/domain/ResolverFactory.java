/*
 * A Dagger factory that builds a PersonEligibilityRefresher from four dependencies: a
 * GetPartnerId, a PolicyRepository, a SetPersonFlagUseCase and a DispatcherProvider. The
 * constructor only stores the four providers. get resolves each one, in that order, and passes the
 * values to the static provideResolver. That method constructs a new refresher and runs it through
 * Dagger's provides null check. create is a static wrapper around the constructor with the same
 * argument order.
 */
package app.domain;

import app.common3.DispatcherProvider;
import app.data.PolicyRepository;
import app.usecase.GetPartnerId;
import app.usecase.PersonEligibilityRefresher;
import app.usecase.SetPersonFlagUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the PersonEligibilityRefresher that registers the member for a service and refreshes eligibilities.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ResolverFactory implements Factory<PersonEligibilityRefresher> {
  public final Provider<GetPartnerId> getPartnerIdProvider;

  public final Provider<PolicyRepository> policyRepositoryProvider;

  public final Provider<SetPersonFlagUseCase> setPersonFlagUseCaseProvider;

  public final Provider<DispatcherProvider> dispatcherProviderProvider;

  public ResolverFactory(Provider<GetPartnerId> getPartnerIdProvider, Provider<PolicyRepository> policyRepositoryProvider, Provider<SetPersonFlagUseCase> setPersonFlagUseCaseProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    this.getPartnerIdProvider = getPartnerIdProvider;
    this.policyRepositoryProvider = policyRepositoryProvider;
    this.setPersonFlagUseCaseProvider = setPersonFlagUseCaseProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
  }

  @Override
  public PersonEligibilityRefresher get() {
    // All four providers are resolved on every call, whatever the refresher later does with them.
    // A provider that throws stops construction, and no refresher is returned.
    return provideResolver(getPartnerIdProvider.get(), policyRepositoryProvider.get(), setPersonFlagUseCaseProvider.get(), dispatcherProviderProvider.get());
  }

  public static ResolverFactory create(Provider<GetPartnerId> getPartnerIdProvider, Provider<PolicyRepository> policyRepositoryProvider, Provider<SetPersonFlagUseCase> setPersonFlagUseCaseProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    return new ResolverFactory(getPartnerIdProvider, policyRepositoryProvider, setPersonFlagUseCaseProvider, dispatcherProviderProvider);
  }

  public static PersonEligibilityRefresher provideResolver(GetPartnerId getPartnerId, PolicyRepository policyRepository, SetPersonFlagUseCase setPersonFlagUseCase, DispatcherProvider dispatcherProvider) {
    // The null check throws NullPointerException on a null value, but a Java constructor call
    // never yields null.
    return Preconditions.checkNotNullFromProvides(new PersonEligibilityRefresher(getPartnerId, policyRepository, setPersonFlagUseCase, dispatcherProvider));
  }
}
