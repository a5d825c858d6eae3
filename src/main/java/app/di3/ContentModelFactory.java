/*
 * Builds a GetPerson from a PolicyRepository and a DispatcherProvider and creates a new one on
 * every get(). The providers are only read inside get(), so the factory can exist before either
 * dependency has been produced.
 */
package app.di3;

import app.common3.DispatcherProvider;
import app.data.PolicyRepository;
import app.usecase.GetPerson;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContentModelFactory implements Factory<GetPerson> {
  public final Provider<PolicyRepository> policyRepositoryProvider;

  public final Provider<DispatcherProvider> dispatcherProvider;

  public ContentModelFactory(Provider<PolicyRepository> policyRepositoryProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.policyRepositoryProvider = policyRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GetPerson get() {
    return provideSession(policyRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static ContentModelFactory create(Provider<PolicyRepository> policyRepositoryProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new ContentModelFactory(policyRepositoryProvider, dispatcherProvider);
  }

  /**
   * The null check on a newly constructed GetPerson always passes.
   */
  public static GetPerson provideSession(PolicyRepository policyRepository, DispatcherProvider dispatcher) {
    return Preconditions.checkNotNullFromProvides(new GetPerson(policyRepository, dispatcher));
  }
}
