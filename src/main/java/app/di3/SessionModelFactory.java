/*
 * Makes a new MentalHealthEapUseCase on each get() from the MaintenanceUtilUseCase and the
 * DispatcherProvider that its two providers return at that moment. The static create and
 * provideModel mirror the constructor and get(), so code can build either the factory or the use
 * case without an existing instance.
 */
package app.di3;

import app.common3.DispatcherProvider;
import app.usecase.MaintenanceUtilUseCase;
import app.usecase.MentalHealthEapUseCase;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SessionModelFactory implements Factory<MentalHealthEapUseCase> {
  public final Provider<MaintenanceUtilUseCase> maintenanceUtilUseCaseProvider;

  public final Provider<DispatcherProvider> dispatcherProvider;

  public SessionModelFactory(Provider<MaintenanceUtilUseCase> maintenanceUtilUseCaseProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.maintenanceUtilUseCaseProvider = maintenanceUtilUseCaseProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public MentalHealthEapUseCase get() {
    // maintenanceUtilUseCaseProvider is read before dispatcherProvider, which matches the
    // constructor's argument order.
    return provideModel(maintenanceUtilUseCaseProvider.get(), dispatcherProvider.get());
  }

  public static SessionModelFactory create(Provider<MaintenanceUtilUseCase> maintenanceUtilUseCaseProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new SessionModelFactory(maintenanceUtilUseCaseProvider, dispatcherProvider);
  }

  public static MentalHealthEapUseCase provideModel(MaintenanceUtilUseCase maintenanceUtilUseCase,
      DispatcherProvider dispatcher) {
    return Preconditions.checkNotNullFromProvides(new MentalHealthEapUseCase(maintenanceUtilUseCase, dispatcher));
  }
}
