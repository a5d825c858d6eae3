/*
 * Adapts RenbeTorUseCaseModule.provideUseCaseF to a Factory for ServiceF. The module is given
 * directly, while the RequestB and the DispatcherProvider are given as Providers.
 */
package app.renbetor.di;

import app.usecases.ServiceF;
import app.requests.RequestB;
import javax.inject.Provider;
import app.common3.DispatcherProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvidedServiceFFactory implements Factory<ServiceF> {
    public final RenbeTorUseCaseModule module;
    public final Provider<RequestB> requestProvider;
    public final Provider<DispatcherProvider> dispatcherProvider;

    public ProvidedServiceFFactory(RenbeTorUseCaseModule module,
                               Provider<RequestB> requestProvider,
                               Provider<DispatcherProvider> dispatcherProvider) {
        this.module = module;
        this.requestProvider = requestProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    /**
     * Only stores its arguments, and no ServiceF is built until the first get.
     */
    public static ProvidedServiceFFactory create(RenbeTorUseCaseModule module,
                                           Provider<RequestB> requestProvider,
                                           Provider<DispatcherProvider> dispatcherProvider) {
        return new ProvidedServiceFFactory(module, requestProvider, dispatcherProvider);
    }

    /**
     * The module's return value must not be null, because checkNotNullFromProvides throws a
     * NullPointerException when it is.
     */
    public static ServiceF provideService(RenbeTorUseCaseModule module, RequestB request,
                                           DispatcherProvider dispatcherProvider) {
        return Preconditions.checkNotNullFromProvides(module.provideUseCaseF(request, dispatcherProvider));
    }

    /**
     * Pulls a RequestB, then a dispatcher, and returns whatever provideService yields. Each call
     * may therefore produce a new ServiceF.
     */
    @Override
    public ServiceF get() {
        return provideService(module, requestProvider.get(), dispatcherProvider.get());
    }
}
