/*
 * Creates a SetPersonFlagUseCase each time get runs and resolves its three dependencies from
 * providers at that moment rather than when the factory is built. create and the constructor only
 * store the providers. All object building happens in the static provideCodec, which get delegates
 * to.
 */
package app.di3;

import app.data.PolicyRepository;
import app.usecase.GetPartnerId;
import app.usecase.SetPersonFlagUseCase;
import javax.inject.Provider;
import app.common3.DispatcherProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies a SetPersonFlagUseCase from a PolicyRepository, a GetPartnerId and a
 * DispatcherProvider. The providers follow that order, and the distinct types keep a swap
 * from compiling.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class CodecFactory implements Factory<SetPersonFlagUseCase> {
  public final Provider<PolicyRepository> policyRepositoryProvider;

  public final Provider<GetPartnerId> getPartnerIdProvider;

  public final Provider<DispatcherProvider> dispatcherProviderProvider;

  public CodecFactory(Provider<PolicyRepository> policyRepositoryProvider,
      Provider<GetPartnerId> getPartnerIdProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    this.policyRepositoryProvider = policyRepositoryProvider;
    this.getPartnerIdProvider = getPartnerIdProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
  }

  @Override
  public SetPersonFlagUseCase get() {
    // Arguments are evaluated left to right, so the repository is requested first and the
    // dispatcher last. A provider that throws stops the later ones from being asked.
    return provideCodec(policyRepositoryProvider.get(), getPartnerIdProvider.get(), dispatcherProviderProvider.get());
  }

  public static CodecFactory create(Provider<PolicyRepository> policyRepositoryProvider,
      Provider<GetPartnerId> getPartnerIdProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    return new CodecFactory(policyRepositoryProvider, getPartnerIdProvider, dispatcherProviderProvider);
  }

  // Also callable directly with ready-made dependencies, bypassing the stored providers. Each call
  // returns a newly constructed use case.
  public static SetPersonFlagUseCase provideCodec(PolicyRepository policyRepository, GetPartnerId getPartnerId,
      DispatcherProvider dispatcherProvider) {
    return Preconditions.checkNotNullFromProvides(new SetPersonFlagUseCase(policyRepository, getPartnerId, dispatcherProvider));
  }
}
