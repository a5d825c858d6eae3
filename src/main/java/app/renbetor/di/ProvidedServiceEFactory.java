/*
 * Produces a ServiceE through RenbeTorUseCaseModule.provideUseCaseE, taking its RequestB and
 * DispatcherProvider from Providers stored at construction.
 */
package app.renbetor.di;

import app.usecases.ServiceE;
import app.requests.RequestB;
import javax.inject.Provider;
import app.common3.DispatcherProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvidedServiceEFactory implements Factory<ServiceE> {
    public final RenbeTorUseCaseModule module;
    /**
     * A Provider rather than a value, so each get may receive a different RequestB if the provider
     * hands out new ones.
     */
    public final Provider<RequestB> requestProvider;
    public final Provider<DispatcherProvider> dispatcherProvider;

    public ProvidedServiceEFactory(RenbeTorUseCaseModule module,
                               Provider<RequestB> requestProvider,
                               Provider<DispatcherProvider> dispatcherProvider) {
        this.module = module;
        this.requestProvider = requestProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    public static ProvidedServiceEFactory create(RenbeTorUseCaseModule module,
                                           Provider<RequestB> requestProvider,
                                           Provider<DispatcherProvider> dispatcherProvider) {
        return new ProvidedServiceEFactory(module, requestProvider, dispatcherProvider);
    }

    public static ServiceE provideService(RenbeTorUseCaseModule module, RequestB request,
                                           DispatcherProvider dispatcherProvider) {
        // Fails with a NullPointerException when provideUseCaseE returns null. Otherwise the
        // module's object is passed back unchanged.
        return Preconditions.checkNotNullFromProvides(module.provideUseCaseE(request, dispatcherProvider));
    }

    /**
     * Caches nothing: every call repeats both provider lookups and the module call, with the
     * request fetched before the dispatcher.
     */
    @Override
    public ServiceE get() {
        return provideService(module, requestProvider.get(), dispatcherProvider.get());
    }
}
