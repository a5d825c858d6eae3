/*
 * Supplies a new ServiceEligibilityUseCase on each get call from a ForceEligibilitiesUpdateUseCase
 * and a DispatcherProvider, both resolved from providers at that moment.
 */
package app.di3;

import app.usecase.ForceEligibilitiesUpdateUseCase;
import app.usecase.ServiceEligibilityUseCase;
import javax.inject.Provider;
import app.common3.DispatcherProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ServiceFactory implements Factory<ServiceEligibilityUseCase> {
  // Yields the ForceEligibilitiesUpdateUseCase passed as the first constructor argument.
  public final Provider<ForceEligibilitiesUpdateUseCase> serviceGraphProvider;

  public final Provider<DispatcherProvider> requestProvider;

  public ServiceFactory(
      Provider<ForceEligibilitiesUpdateUseCase> serviceGraphProvider,
      Provider<DispatcherProvider> requestProvider) {
    this.serviceGraphProvider = serviceGraphProvider;
    this.requestProvider = requestProvider;
  }

  @Override
  public ServiceEligibilityUseCase get() {
    // The update use case is requested before the dispatcher; a throw from its provider skips the
    // dispatcher lookup.
    return provideService(serviceGraphProvider.get(), requestProvider.get());
  }

  public static ServiceFactory create(
      Provider<ForceEligibilitiesUpdateUseCase> serviceGraphProvider,
      Provider<DispatcherProvider> requestProvider) {
    return new ServiceFactory(serviceGraphProvider, requestProvider);
  }

  // Static builder behind get, callable directly when both dependencies are already resolved. Each
  // call makes a separate instance.
  public static ServiceEligibilityUseCase provideService(ForceEligibilitiesUpdateUseCase serviceGraph,
      DispatcherProvider requestHandler) {
    return Preconditions.checkNotNullFromProvides(new ServiceEligibilityUseCase(serviceGraph, requestHandler));
  }
}
