/*
 * Creates a PersonIdSubmitUseCase from a StripeConfig, a BenefitsRepository, a GetPartnerId and a
 * DispatcherProvider. Each get() resolves the four providers left to right, then provide
 * constructs a new use case and throws NullPointerException if the result is null. The factory
 * keeps only the providers, so every use case sees whatever those providers return at its own
 * get() call.
 */
package app.di3;

import app.common3.DispatcherProvider;
import app.data.BenefitsRepository;
import app.data.StripeConfig;
import app.usecase.GetPartnerId;
import app.usecase.PersonIdSubmitUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class ProvidePersonIdSubmitUseCaseFactory implements Factory<PersonIdSubmitUseCase> {
  public final Provider<StripeConfig> stripeConfigProvider;

  public final Provider<BenefitsRepository> benefitsRepositoryProvider;

  /**
   * GetPartnerId is also consumed by ProvideGetBasicUserInfoInteractorFactory, so one binding can
   * serve both.
   */
  public final Provider<GetPartnerId> getPartnerIdProvider;

  public final Provider<DispatcherProvider> dispatcherProviderProvider;

  /**
   * Takes four raw providers; keep the config, repository, partner id, dispatcher order or get()
   * fails with ClassCastException.
   */
  public ProvidePersonIdSubmitUseCaseFactory(Provider stripeConfigProvider, Provider benefitsRepositoryProvider, Provider getPartnerIdProvider,
      Provider dispatcherProviderProvider) {
    this.stripeConfigProvider = stripeConfigProvider;
    this.benefitsRepositoryProvider = benefitsRepositoryProvider;
    this.getPartnerIdProvider = getPartnerIdProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
  }

  public static ProvidePersonIdSubmitUseCaseFactory create(Provider stripeConfigProvider, Provider benefitsRepositoryProvider,
      Provider getPartnerIdProvider, Provider dispatcherProviderProvider) {
    return new ProvidePersonIdSubmitUseCaseFactory(stripeConfigProvider, benefitsRepositoryProvider, getPartnerIdProvider, dispatcherProviderProvider);
  }

  public static PersonIdSubmitUseCase provide(StripeConfig stripeConfig,
      BenefitsRepository benefitsRepository, GetPartnerId getPartnerId,
      DispatcherProvider dispatcherProvider) {
    return Preconditions.checkNotNullFromProvides(new PersonIdSubmitUseCase(stripeConfig, benefitsRepository, getPartnerId, dispatcherProvider));
  }

  @Override
  public PersonIdSubmitUseCase get() {
    // Four provider calls, then one constructor call.
    return provide(stripeConfigProvider.get(), benefitsRepositoryProvider.get(), getPartnerIdProvider.get(), dispatcherProviderProvider.get());
  }
}
