/*
 * Creates a ServiceH through RenbeTorUseCaseModule.provideUseCaseH, passing it a RequestB and a
 * DispatcherProvider drawn from Providers on each request.
 */
package app.renbetor.di;

import app.usecases.ServiceH;
import app.requests.RequestB;
import javax.inject.Provider;
import app.common3.DispatcherProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvidedServiceHFactory implements Factory<ServiceH> {
    /**
     * Not a Provider, so the same module is used for every ServiceH.
     */
    public final RenbeTorUseCaseModule module;
    public final Provider<RequestB> requestProvider;
    public final Provider<DispatcherProvider> dispatcherProvider;

    public ProvidedServiceHFactory(RenbeTorUseCaseModule module,
                               Provider<RequestB> requestProvider,
                               Provider<DispatcherProvider> dispatcherProvider) {
        this.module = module;
        this.requestProvider = requestProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    /**
     * Static twin of the constructor that leaves the providers unresolved.
     */
    public static ProvidedServiceHFactory create(RenbeTorUseCaseModule module,
                                           Provider<RequestB> requestProvider,
                                           Provider<DispatcherProvider> dispatcherProvider) {
        return new ProvidedServiceHFactory(module, requestProvider, dispatcherProvider);
    }

    /**
     * Can be called without a factory instance, and a null from provideUseCaseH turns into a
     * NullPointerException.
     */
    public static ServiceH provideService(RenbeTorUseCaseModule module, RequestB request,
                                           DispatcherProvider dispatcherProvider) {
        return Preconditions.checkNotNullFromProvides(module.provideUseCaseH(request, dispatcherProvider));
    }

    /**
     * Resolves the RequestB, then the dispatcher, and forwards both to provideService. Any reuse
     * of ServiceH objects is left to the module.
     */
    @Override
    public ServiceH get() {
        return provideService(module, requestProvider.get(), dispatcherProvider.get());
    }
}
