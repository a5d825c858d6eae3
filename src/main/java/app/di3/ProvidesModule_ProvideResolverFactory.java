package app.di3;

import app.data.PolicyRepository;
import app.usecase.GetPartnerId;
import app.usecase.PersonEligibilityRefresher;
import app.usecase.SetPersonFlagUseCase;
import dagger.internal.Factory;
import app.common3.DispatcherProvider;

import javax.inject.Provider;

/**
 * Factory for PersonEligibilityRefresher. provideResolver expects GetPartnerId, PolicyRepository,
 * SetPersonFlagUseCase and DispatcherProvider in that order.
 */
public final class ProvidesModule_ProvideResolverFactory implements Factory<PersonEligibilityRefresher> {
  public final Provider<GetPartnerId> firstProvider;

  public final Provider<PolicyRepository> secondProvider;

  public final Provider<SetPersonFlagUseCase> thirdProvider;

  public final Provider<DispatcherProvider> fourthProvider;

  public ProvidesModule_ProvideResolverFactory(Provider<GetPartnerId> firstProvider,
      Provider<PolicyRepository> secondProvider,
      Provider<SetPersonFlagUseCase> thirdProvider, Provider<DispatcherProvider> fourthProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
  }

  @Override
  public PersonEligibilityRefresher get() {
    // The GetPartnerId provider is queried before the repository is asked. If it throws, the
    // remaining three are skipped. Nothing is cached in this class.
    return provideResolver(firstProvider.get(), secondProvider.get(), thirdProvider.get(), fourthProvider.get());
  }

  public static ProvidesModule_ProvideResolverFactory create(
      Provider<GetPartnerId> firstProvider, Provider<PolicyRepository> secondProvider,
      Provider<SetPersonFlagUseCase> thirdProvider, Provider<DispatcherProvider> fourthProvider) {
    return new ProvidesModule_ProvideResolverFactory(firstProvider, secondProvider, thirdProvider, fourthProvider);
  }

  public static PersonEligibilityRefresher provideResolver(GetPartnerId first,
      PolicyRepository second, SetPersonFlagUseCase third, DispatcherProvider fourth) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(new PersonEligibilityRefresher(first, second, third, fourth));
  }
}
