package app.di3;

import app.common3.DispatcherProvider;
import app.data.BenefitsRepository;
import app.data.StripeConfig;
import app.usecase.GetPartnerId;
import app.usecase.PersonIdSubmitUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Each get() queries all four providers again and asks ProvidesModule for a PersonIdSubmitUseCase.
 * Nothing is cached here.
 */
@SuppressWarnings("unchecked")
public final class ProvidePersonIdSubmitUseCaseFactory implements Factory<PersonIdSubmitUseCase> {
  public final Provider<StripeConfig> firstProvider;

  public final Provider<BenefitsRepository> secondProvider;

  public final Provider<GetPartnerId> thirdProvider;

  public final Provider<DispatcherProvider> fourthProvider;

  /**
   * The order must be StripeConfig, BenefitsRepository, GetPartnerId, DispatcherProvider. The raw
   * types let a mismatch compile, and it fails with ClassCastException in get().
   */
  public ProvidePersonIdSubmitUseCaseFactory(Provider firstProvider, Provider secondProvider, Provider thirdProvider,
      Provider fourthProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
  }

  public static ProvidePersonIdSubmitUseCaseFactory create(Provider firstProvider, Provider secondProvider,
      Provider thirdProvider, Provider fourthProvider) {
    return new ProvidePersonIdSubmitUseCaseFactory(firstProvider, secondProvider, thirdProvider, fourthProvider);
  }

  public static PersonIdSubmitUseCase provide(StripeConfig stripeConfig,
      BenefitsRepository benefitsRepository, GetPartnerId getPartnerId,
      DispatcherProvider dispatcherProvider) {
    // A null result throws NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(new PersonIdSubmitUseCase(stripeConfig, benefitsRepository, getPartnerId, dispatcherProvider));
  }

  @Override
  public PersonIdSubmitUseCase get() {
    // The arguments are evaluated left to right, so StripeConfig is resolved first and the
    // dispatcher last.
    return provide(firstProvider.get(), secondProvider.get(), thirdProvider.get(), fourthProvider.get());
  }
}
