/*
 * Backs a Factory for ServiceG with RenbeTorUseCaseModule.provideUseCaseG. That method receives a
 * RequestB and a DispatcherProvider resolved at call time.
 */
package app.renbetor.di;

import app.usecases.ServiceG;
import app.requests.RequestB;
import javax.inject.Provider;
import app.common3.DispatcherProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvidedServiceGFactory implements Factory<ServiceG> {
    /**
     * Held by reference for the factory's whole life, so every ServiceG comes from this one
     * module.
     */
    public final RenbeTorUseCaseModule module;
    public final Provider<RequestB> requestProvider;
    public final Provider<DispatcherProvider> dispatcherProvider;

    public ProvidedServiceGFactory(RenbeTorUseCaseModule module,
                               Provider<RequestB> requestProvider,
                               Provider<DispatcherProvider> dispatcherProvider) {
        this.module = module;
        this.requestProvider = requestProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    public static ProvidedServiceGFactory create(RenbeTorUseCaseModule module,
                                           Provider<RequestB> requestProvider,
                                           Provider<DispatcherProvider> dispatcherProvider) {
        return new ProvidedServiceGFactory(module, requestProvider, dispatcherProvider);
    }

    public static ServiceG provideService(RenbeTorUseCaseModule module, RequestB request,
                                           DispatcherProvider dispatcherProvider) {
        // A null from provideUseCaseG surfaces as a NullPointerException, so the factory never
        // hands out null.
        return Preconditions.checkNotNullFromProvides(module.provideUseCaseG(request, dispatcherProvider));
    }

    /**
     * Both providers are asked again on every call, the request first, and no result is kept
     * between calls.
     */
    @Override
    public ServiceG get() {
        return provideService(module, requestProvider.get(), dispatcherProvider.get());
    }
}
