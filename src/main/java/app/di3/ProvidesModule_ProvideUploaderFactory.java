package app.di3;

import app.data.BenefitsRepository;
import app.person2.GetPersonInteractor;
import app.usecase.GetPartnerId;
import dagger.internal.Factory;
import app.common3.DispatcherProvider;

import javax.inject.Provider;

/**
 * Factory for GetPersonInteractor through provideUploader. The parameters are BenefitsRepository,
 * GetPartnerId and DispatcherProvider, in that order.
 */
public final class ProvidesModule_ProvideUploaderFactory implements Factory<GetPersonInteractor> {
  public final Provider<BenefitsRepository> firstProvider;

  public final Provider<GetPartnerId> secondProvider;

  public final Provider<DispatcherProvider> thirdProvider;

  public ProvidesModule_ProvideUploaderFactory(Provider<BenefitsRepository> firstProvider,
      Provider<GetPartnerId> secondProvider, Provider<DispatcherProvider> thirdProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
  }

  @Override
  public GetPersonInteractor get() {
    // All three providers are queried once per call, left to right. A throw from an earlier one
    // skips the rest.
    return provideUploader(firstProvider.get(), secondProvider.get(), thirdProvider.get());
  }

  public static ProvidesModule_ProvideUploaderFactory create(
      Provider<BenefitsRepository> firstProvider, Provider<GetPartnerId> secondProvider,
      Provider<DispatcherProvider> thirdProvider) {
    return new ProvidesModule_ProvideUploaderFactory(firstProvider, secondProvider, thirdProvider);
  }

  public static GetPersonInteractor provideUploader(BenefitsRepository first,
      GetPartnerId second, DispatcherProvider third) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(new GetPersonInteractor(first, second, third));
  }
}
