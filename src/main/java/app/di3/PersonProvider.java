package app.di3;

import auth3.AccessTokenFetcher;
import app.data.BenefitsRepository;
import app.common3.DispatcherProvider;
import app.person.LoadPersonUseCase;
import app.usecase.GetPartnerId;

import javax.inject.Provider;

/**
 * Builds LoadPersonUseCase from four inputs. Each slot has a distinct type, so a mismatch between
 * constructor, create and provideDispatcher argument order fails to compile.
 */
public final class PersonProvider implements dagger.internal.Factory {
  public final Provider<AccessTokenFetcher> firstProvider;

  public final Provider<BenefitsRepository> secondProvider;

  public final Provider<GetPartnerId> thirdProvider;

  public final Provider<DispatcherProvider> fourthProvider;

  public PersonProvider(Provider<AccessTokenFetcher> firstProvider,
      Provider<BenefitsRepository> secondProvider, Provider<GetPartnerId> thirdProvider,
      Provider<DispatcherProvider> fourthProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
  }

  @Override
  public LoadPersonUseCase get() {
    return provideDispatcher(firstProvider.get(), secondProvider.get(), thirdProvider.get(), fourthProvider.get());
  }

  public static PersonProvider create(Provider<AccessTokenFetcher> firstProvider,
      Provider<BenefitsRepository> secondProvider, Provider<GetPartnerId> thirdProvider,
      Provider<DispatcherProvider> fourthProvider) {
    return new PersonProvider(firstProvider, secondProvider, thirdProvider, fourthProvider);
  }

  public static LoadPersonUseCase provideDispatcher(AccessTokenFetcher accessTokenFetcher,
      BenefitsRepository benefitsRepository, GetPartnerId getPartnerId,
      DispatcherProvider dispatcherProvider) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(new LoadPersonUseCase(accessTokenFetcher, benefitsRepository, getPartnerId, dispatcherProvider));
  }
}
