package app.renbetor.di;

import app.usecases.ServiceA;
import app.requests.RequestB;
import app.dispatchers.DispatcherProvider;
import xo.Factory;
import xo.h;

/**
 * Declares no get(), so only the static provideService is usable from here.
 */
public abstract class ProvidedServiceAFactory implements Factory<ServiceA> {

    public static ServiceA provideService(RenbeTorUseCaseModule module, RequestB request,
                                          DispatcherProvider dispatcherProvider) {
        // The module's ServiceA goes through h.f before it is returned.
        return h.f(module.provideUseCaseA(request, dispatcherProvider));
    }
}
