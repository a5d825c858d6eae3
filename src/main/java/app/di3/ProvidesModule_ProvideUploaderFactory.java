/*
 * Builds a GetPersonInteractor from a BenefitsRepository, a GetPartnerId and a DispatcherProvider.
 * The providers wait untouched until get, which resolves them in that order and hands the results
 * to provideUploader.
 */
package app.di3;

import app.data.BenefitsRepository;
import app.person2.GetPersonInteractor;
import app.usecase.GetPartnerId;
import dagger.internal.Factory;
import app.common3.DispatcherProvider;

import javax.inject.Provider;

public final class ProvidesModule_ProvideUploaderFactory implements Factory<GetPersonInteractor> {
  public final Provider<BenefitsRepository> benefitsRepositoryProvider;

  public final Provider<GetPartnerId> getPartnerIdProvider;

  public final Provider<DispatcherProvider> dispatcherProviderProvider;

  /**
   * Stores the three providers only; the parameter order matches the interactor's constructor.
   */
  public ProvidesModule_ProvideUploaderFactory(Provider<BenefitsRepository> benefitsRepositoryProvider,
      Provider<GetPartnerId> getPartnerIdProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    this.benefitsRepositoryProvider = benefitsRepositoryProvider;
    this.getPartnerIdProvider = getPartnerIdProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
  }

  @Override
  public GetPersonInteractor get() {
    // No result is cached, so every call constructs a separate interactor.
    return provideUploader(benefitsRepositoryProvider.get(), getPartnerIdProvider.get(), dispatcherProviderProvider.get());
  }

  /**
   * Same as the constructor; building the factory queries no provider.
   */
  public static ProvidesModule_ProvideUploaderFactory create(
      Provider<BenefitsRepository> benefitsRepositoryProvider, Provider<GetPartnerId> getPartnerIdProvider,
      Provider<DispatcherProvider> dispatcherProviderProvider) {
    return new ProvidesModule_ProvideUploaderFactory(benefitsRepositoryProvider, getPartnerIdProvider, dispatcherProviderProvider);
  }

  /**
   * Usable without a factory; the value comes straight from a constructor, so the null check
   * always passes.
   */
  public static GetPersonInteractor provideUploader(BenefitsRepository benefitsRepository,
      GetPartnerId getPartnerId, DispatcherProvider dispatcherProvider) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(new GetPersonInteractor(benefitsRepository, getPartnerId, dispatcherProvider));
  }
}
