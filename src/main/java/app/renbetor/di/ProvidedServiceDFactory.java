/*
 * Turns a RequestB and a DispatcherProvider into a ServiceD through
 * RenbeTorUseCaseModule.provideUseCaseD.
 */
package app.renbetor.di;

import app.usecases.ServiceD;
import app.requests.RequestB;
import javax.inject.Provider;
import app.common3.DispatcherProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvidedServiceDFactory implements Factory<ServiceD> {
    /**
     * Fixed at construction and reused for every call, unlike the two Provider fields below it.
     */
    public final RenbeTorUseCaseModule module;
    public final Provider<RequestB> requestProvider;
    public final Provider<DispatcherProvider> dispatcherProvider;

    public ProvidedServiceDFactory(RenbeTorUseCaseModule module,
                               Provider<RequestB> requestProvider,
                               Provider<DispatcherProvider> dispatcherProvider) {
        this.module = module;
        this.requestProvider = requestProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    /**
     * Equivalent to the constructor, and no provider is called until get runs.
     */
    public static ProvidedServiceDFactory create(RenbeTorUseCaseModule module,
                                           Provider<RequestB> requestProvider,
                                           Provider<DispatcherProvider> dispatcherProvider) {
        return new ProvidedServiceDFactory(module, requestProvider, dispatcherProvider);
    }

    /**
     * Static, so the module call can run without a factory. A null from the module raises a
     * NullPointerException instead of being passed on.
     */
    public static ServiceD provideService(RenbeTorUseCaseModule module, RequestB request,
                                           DispatcherProvider dispatcherProvider) {
        return Preconditions.checkNotNullFromProvides(module.provideUseCaseD(request, dispatcherProvider));
    }

    /**
     * Each call reads one RequestB and one dispatcher and then defers to the module, so a new
     * ServiceD appears only if the module makes one.
     */
    @Override
    public ServiceD get() {
        return provideService(module, requestProvider.get(), dispatcherProvider.get());
    }
}
