/*
 * A Dagger factory that builds a GetPersonInteractor from a BenefitsRepository, a GetPartnerId and
 * a DispatcherProvider. The constructor only stores the three providers, and nothing is resolved
 * until get runs. get pulls one value from each provider and hands them to the static
 * provideUploader, which constructs the interactor and passes it through Dagger's provides null
 * check. create is a static wrapper around the constructor with the same argument order.
 */
package app.di3;

import app.common3.DispatcherProvider;
import app.data.BenefitsRepository;
import app.person2.GetPersonInteractor;
import app.usecase.GetPartnerId;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the GetPersonInteractor that loads the signed-in member.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class UploaderFactory implements Factory<GetPersonInteractor> {
  public final Provider<BenefitsRepository> benefitsRepositoryProvider;

  public final Provider<GetPartnerId> getPartnerIdProvider;

  public final Provider<DispatcherProvider> dispatcherProviderProvider;

  public UploaderFactory(Provider<BenefitsRepository> benefitsRepositoryProvider, Provider<GetPartnerId> getPartnerIdProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    this.benefitsRepositoryProvider = benefitsRepositoryProvider;
    this.getPartnerIdProvider = getPartnerIdProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
  }

  @Override
  public GetPersonInteractor get() {
    // Each call reads the providers again and constructs a new interactor. Whether the three
    // arguments are shared between calls depends on how those providers are scoped.
    return provideUploader(benefitsRepositoryProvider.get(), getPartnerIdProvider.get(), dispatcherProviderProvider.get());
  }

  public static UploaderFactory create(Provider<BenefitsRepository> benefitsRepositoryProvider, Provider<GetPartnerId> getPartnerIdProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    return new UploaderFactory(benefitsRepositoryProvider, getPartnerIdProvider, dispatcherProviderProvider);
  }

  public static GetPersonInteractor provideUploader(BenefitsRepository benefitsRepository, GetPartnerId getPartnerId, DispatcherProvider dispatcherProvider) {
    return Preconditions.checkNotNullFromProvides(new GetPersonInteractor(benefitsRepository, getPartnerId, dispatcherProvider));
  }
}
