package app.di3;

import app.data.PolicyRepository;
import app.interactor.PersonIdLoader;
import app.usecase.GetPartnerId;
import dagger.internal.Factory;
import app.common3.DispatcherProvider;

import javax.inject.Provider;

/**
 * Factory for PersonIdLoader through provideLoader. It is built from PolicyRepository,
 * GetPartnerId and a dispatcher, in that order.
 */
public final class ProvidesModule_ProvideLoaderFactory implements Factory<PersonIdLoader> {
  public final Provider<PolicyRepository> firstProvider;

  public final Provider<GetPartnerId> secondProvider;

  public final Provider<DispatcherProvider> thirdProvider;

  public ProvidesModule_ProvideLoaderFactory(Provider<PolicyRepository> firstProvider,
      Provider<GetPartnerId> secondProvider, Provider<DispatcherProvider> thirdProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
  }

  @Override
  public PersonIdLoader get() {
    // Each call resolves all three providers left to right and returns what the module builds.
    // Nothing is stored.
    return provideLoader(firstProvider.get(), secondProvider.get(), thirdProvider.get());
  }

  public static ProvidesModule_ProvideLoaderFactory create(
      Provider<PolicyRepository> firstProvider, Provider<GetPartnerId> secondProvider,
      Provider<DispatcherProvider> thirdProvider) {
    return new ProvidesModule_ProvideLoaderFactory(firstProvider, secondProvider, thirdProvider);
  }

  public static PersonIdLoader provideLoader(PolicyRepository first, GetPartnerId second,
      DispatcherProvider third) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(new PersonIdLoader(first, second, third));
  }
}
