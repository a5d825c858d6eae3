/*
 * Wires RenbeTorUseCaseModule.provideUseCaseC into a Factory for ServiceC. Unlike
 * ProvidedServiceA, B and D to H, which take a RequestB, this one takes a RequestA.
 */
package app.renbetor.di;

import app.usecases.ServiceC;
import app.requests.RequestA;
import javax.inject.Provider;
import app.common3.DispatcherProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvidedServiceCFactory implements Factory<ServiceC> {
    /**
     * The same module instance serves every get, and only the request and the dispatcher are
     * pulled anew from their providers.
     */
    public final RenbeTorUseCaseModule module;
    public final Provider<RequestA> requestProvider;
    public final Provider<DispatcherProvider> dispatcherProvider;

    public ProvidedServiceCFactory(RenbeTorUseCaseModule module,
                               Provider<RequestA> requestProvider,
                               Provider<DispatcherProvider> dispatcherProvider) {
        this.module = module;
        this.requestProvider = requestProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    public static ProvidedServiceCFactory create(RenbeTorUseCaseModule module,
                                           Provider<RequestA> requestProvider,
                                           Provider<DispatcherProvider> dispatcherProvider) {
        return new ProvidedServiceCFactory(module, requestProvider, dispatcherProvider);
    }

    public static ServiceC provideService(RenbeTorUseCaseModule module, RequestA request,
                                           DispatcherProvider dispatcherProvider) {
        // A null result from provideUseCaseC becomes a NullPointerException here instead of being
        // returned.
        return Preconditions.checkNotNullFromProvides(module.provideUseCaseC(request, dispatcherProvider));
    }

    /**
     * Resolves the RequestA first, then the dispatcher, and hands both to provideService.
     */
    @Override
    public ServiceC get() {
        return provideService(module, requestProvider.get(), dispatcherProvider.get());
    }
}
