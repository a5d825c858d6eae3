/*
 * Produces a StartupGateInteractor by calling MaintenanceModule.createMaintenanceInteractor with
 * six dependencies. create stores the module and six providers; get() pulls one value from each
 * provider and passes them in a fixed order through provideViewModel, which rejects a null result.
 * Two of its inputs are the types built by RepositoryFactory (MaintenanceCheckInteractor) and
 * UseCaseFactory (FetchRemoteConfigInteractor), so those factories' products can feed this one.
 */
package app.loading.di;

import javax.inject.Provider;

import app.profile.CheckInternetAvailableInteractor;
import app.startup.FetchRemoteConfigInteractor;
import app.startup.MaintenanceCheckInteractor;
import app.startup.StartupGateInteractor;
import app.usecase.GetMaintenanceStatus;
import auth3.LoggedInChecker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.common3.DispatcherProvider;

public final class ViewModelFactory implements Factory<StartupGateInteractor> {
  public final MaintenanceModule module;

  /**
   * Holds the CheckInternetAvailableInteractor provider, the first module argument.
   */
  public final Provider<CheckInternetAvailableInteractor> contextProvider;

  /**
   * Holds the MaintenanceCheckInteractor provider, the second argument.
   */
  public final Provider<MaintenanceCheckInteractor> stateProvider;

  /**
   * Holds the GetMaintenanceStatus provider, the third argument.
   */
  public final Provider<GetMaintenanceStatus> timerProvider;

  /**
   * Holds the FetchRemoteConfigInteractor provider, the fourth argument.
   */
  public final Provider<FetchRemoteConfigInteractor> useCaseProvider;

  /**
   * Holds the LoggedInChecker provider, the fifth argument.
   */
  public final Provider<LoggedInChecker> presenterProvider;

  /**
   * Holds the DispatcherProvider provider, the sixth and last argument.
   */
  public final Provider<DispatcherProvider> analyticsProvider;

  public ViewModelFactory(MaintenanceModule module,
                          Provider<CheckInternetAvailableInteractor> contextProvider,
                          Provider<MaintenanceCheckInteractor> stateProvider,
                          Provider<GetMaintenanceStatus> timerProvider,
                          Provider<FetchRemoteConfigInteractor> useCaseProvider,
                          Provider<LoggedInChecker> presenterProvider,
                          Provider<DispatcherProvider> analyticsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.stateProvider = stateProvider;
    this.timerProvider = timerProvider;
    this.useCaseProvider = useCaseProvider;
    this.presenterProvider = presenterProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static ViewModelFactory create(MaintenanceModule module,
                                        Provider<CheckInternetAvailableInteractor> contextProvider,
                                        Provider<MaintenanceCheckInteractor> stateProvider,
                                        Provider<GetMaintenanceStatus> timerProvider,
                                        Provider<FetchRemoteConfigInteractor> useCaseProvider,
                                        Provider<LoggedInChecker> presenterProvider,
                                        Provider<DispatcherProvider> analyticsProvider) {
    return new ViewModelFactory(module, contextProvider, stateProvider, timerProvider, useCaseProvider, presenterProvider, analyticsProvider);
  }

  public static StartupGateInteractor provideViewModel(MaintenanceModule instance,
                                                       CheckInternetAvailableInteractor context,
                                                       MaintenanceCheckInteractor setState,
                                                       GetMaintenanceStatus timer,
                                                       FetchRemoteConfigInteractor useCase,
                                                       LoggedInChecker presenter,
                                                       DispatcherProvider analytics) {
    // A null from the module method raises NullPointerException in Preconditions.checkNotNull, so
    // get() never returns null.
    return Preconditions.checkNotNull(instance.createMaintenanceInteractor(context, setState, timer, useCase, presenter, analytics));
  }

  @Override
  public StartupGateInteractor get() {
    // Java evaluates arguments left to right, so the six providers are queried in field order on
    // every call; a provider that throws stops construction before the module method runs.
    return provideViewModel(module, contextProvider.get(), stateProvider.get(), timerProvider.get(), useCaseProvider.get(), presenterProvider.get(), analyticsProvider.get());
  }
}
