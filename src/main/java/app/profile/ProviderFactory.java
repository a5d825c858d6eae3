/*
 * Builds RegisterDeviceTokenInteractor instances for Dagger from four providers: the benefits
 * repository, the notification-text interactor, the partner-id lookup and the dispatcher provider.
 * create wraps those providers in a factory. Each get call then pulls a value from every provider
 * and hands them to newInstance, which passes them to the constructor in the same order. Whether
 * dependencies are shared between interactors depends on how each Provider is scoped.
 */
package app.profile;

import app.common3.DispatcherProvider;
import app.data.BenefitsRepository;
import app.usecase.GetPartnerId;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory class for [RegisterDeviceTokenInteractor].
 */
public final class ProviderFactory implements Factory<RegisterDeviceTokenInteractor> {

    public final Provider<BenefitsRepository> benefitsRepositoryProvider;
    public final Provider<GetNotificationTextInteractor> notificationTextInteractorProvider;
    public final Provider<GetPartnerId> getPartnerIdProvider;
    public final Provider<DispatcherProvider> dispatcherProviderProvider;

    public ProviderFactory(
        Provider<BenefitsRepository> benefitsRepositoryProvider,
        Provider<GetNotificationTextInteractor> notificationTextInteractorProvider,
        Provider<GetPartnerId> getPartnerIdProvider,
        Provider<DispatcherProvider> dispatcherProviderProvider
    ) {
        this.benefitsRepositoryProvider = benefitsRepositoryProvider;
        this.notificationTextInteractorProvider = notificationTextInteractorProvider;
        this.getPartnerIdProvider = getPartnerIdProvider;
        this.dispatcherProviderProvider = dispatcherProviderProvider;
    }

    public static ProviderFactory create(
        Provider<BenefitsRepository> benefitsRepositoryProvider,
        Provider<GetNotificationTextInteractor> notificationTextInteractorProvider,
        Provider<GetPartnerId> getPartnerIdProvider,
        Provider<DispatcherProvider> dispatcherProviderProvider) {
        return new ProviderFactory(
                benefitsRepositoryProvider,
                notificationTextInteractorProvider,
                getPartnerIdProvider,
                dispatcherProviderProvider);
    }

    /**
     * Builds the interactor directly from ready dependencies, with no providers involved. The
     * argument order must match the constructor's.
     */
    public static RegisterDeviceTokenInteractor newInstance(
        BenefitsRepository benefitsRepository,
        GetNotificationTextInteractor getNotificationTextInteractor,
        GetPartnerId getPartnerId,
        DispatcherProvider dispatcherProvider
    ) {
        return new RegisterDeviceTokenInteractor(
            benefitsRepository,
            getNotificationTextInteractor,
            getPartnerId,
            dispatcherProvider
        );
    }

    /**
     * Nothing is cached here, so every get call constructs a new interactor.
     */
    @Override
    public RegisterDeviceTokenInteractor get() {
        return newInstance(
            benefitsRepositoryProvider.get(),
            notificationTextInteractorProvider.get(),
            getPartnerIdProvider.get(),
            dispatcherProviderProvider.get()
        );
    }
}
