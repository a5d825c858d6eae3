/*
 * Offers a static route from a RenbeTorUseCaseModule, a RequestB and a DispatcherProvider to a
 * ServiceA. The class is abstract and declares no get, so it holds no providers of its own.
 */
package app.renbetor.di;

import app.usecases.ServiceA;
import app.requests.RequestB;
import app.common3.DispatcherProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ProvidedServiceAFactory implements Factory<ServiceA> {

    public static ServiceA provideService(RenbeTorUseCaseModule module, RequestB request,
                                          DispatcherProvider dispatcherProvider) {
        // The module's ServiceA goes through Preconditions.checkNotNullFromProvides before it is returned.
        return Preconditions.checkNotNullFromProvides(module.provideUseCaseA(request, dispatcherProvider));
    }
}
