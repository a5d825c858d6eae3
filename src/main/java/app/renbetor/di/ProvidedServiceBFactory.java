/*
 * Yields a ServiceB by asking RenbeTorUseCaseModule.provideUseCaseB for it, passing in a RequestB
 * and a DispatcherProvider. The module is held as a plain object, while the other two inputs come
 * from Providers. Only those two inputs are resolved again on each get.
 */
package app.renbetor.di;

import app.usecases.ServiceB;
import app.requests.RequestB;
import javax.inject.Provider;
import app.common3.DispatcherProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvidedServiceBFactory implements Factory<ServiceB> {
    public final RenbeTorUseCaseModule module;
    public final Provider<RequestB> requestProvider;
    public final Provider<DispatcherProvider> dispatcherProvider;

    public ProvidedServiceBFactory(RenbeTorUseCaseModule module,
                               Provider<RequestB> requestProvider,
                               Provider<DispatcherProvider> dispatcherProvider) {
        this.module = module;
        this.requestProvider = requestProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    public static ProvidedServiceBFactory create(RenbeTorUseCaseModule module,
                                           Provider<RequestB> requestProvider,
                                           Provider<DispatcherProvider> dispatcherProvider) {
        return new ProvidedServiceBFactory(module, requestProvider, dispatcherProvider);
    }

    public static ServiceB provideService(RenbeTorUseCaseModule module, RequestB request,
                                           DispatcherProvider dispatcherProvider) {
        // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
        // callers of get never receive a null ServiceB.
        return Preconditions.checkNotNullFromProvides(module.provideUseCaseB(request, dispatcherProvider));
    }

    /**
     * Fetches the request, then the dispatcher, and delegates to provideService. Whether the
     * result is a new object each time is up to the module.
     */
    @Override
    public ServiceB get() {
        return provideService(module, requestProvider.get(), dispatcherProvider.get());
    }
}
