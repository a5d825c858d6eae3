/*
 * A Dagger factory that obtains an UpdateBankDetailsUseCase from
 * InteractorFactory.createSavePartnerAccountInteractor, feeding it a StripeConfig, a
 * PolicyRepository, a GetPartnerId and a DispatcherProvider. Its product type is one of the inputs
 * of ProvideBankAccountSaveInteractorFactory. Each get() reads all four providers and calls the
 * InteractorFactory again.
 */
package interactors;

import app.di4.InteractorFactory;
import javax.inject.Provider;

import app.claims.usecase.UpdateBankDetailsUseCase;
import app.data.PolicyRepository;
import app.data.StripeConfig;
import app.common3.DispatcherProvider;
import app.usecase.GetPartnerId;

public final class ProvideUpdateBankDetailsUseCaseFactory implements dagger.internal.Factory {

    /**
     * Must yield a StripeConfig, which is read first in get().
     */
    public final Provider stripeConfigProvider;

    /**
     * Must yield a PolicyRepository, which is read second.
     */
    public final Provider policyRepositoryProvider;

    public final Provider getPartnerIdProvider;

    public final Provider dispatcherProvider;

    public ProvideUpdateBankDetailsUseCaseFactory(Provider stripeConfigProvider,
        Provider policyRepositoryProvider, Provider getPartnerIdProvider,
        Provider dispatcherProvider) {
        this.stripeConfigProvider = stripeConfigProvider;
        this.policyRepositoryProvider = policyRepositoryProvider;
        this.getPartnerIdProvider = getPartnerIdProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    public static ProvideUpdateBankDetailsUseCaseFactory create(Provider stripeConfigProvider,
        Provider policyRepositoryProvider, Provider getPartnerIdProvider,
        Provider dispatcherProvider) {
        return new ProvideUpdateBankDetailsUseCaseFactory(stripeConfigProvider, policyRepositoryProvider, getPartnerIdProvider, dispatcherProvider);
    }

    public static UpdateBankDetailsUseCase provide(StripeConfig stripeConfig,
        PolicyRepository policyRepository, GetPartnerId getPartnerId,
        DispatcherProvider dispatcherProvider) {
        // Arguments follow parameter order: config, policy repository, partner id, dispatcher. A
        // null result throws NullPointerException through checkNotNullFromProvides.
        return dagger.internal.Preconditions.checkNotNullFromProvides(
            InteractorFactory.INSTANCE.createSavePartnerAccountInteractor(stripeConfig, policyRepository, getPartnerId, dispatcherProvider));
    }

    @Override
    public UpdateBankDetailsUseCase get() {
        // Each provider is read once per call in field order. A wrong type throws
        // ClassCastException before the InteractorFactory call.
        return provide(
            (StripeConfig) stripeConfigProvider.get(),
            (PolicyRepository) policyRepositoryProvider.get(),
            (GetPartnerId) getPartnerIdProvider.get(),
            (DispatcherProvider) dispatcherProvider.get());
    }
}
