/*
 * Creates AuthenticatedViewModel instances from four dependencies: a SyviNorUseCase, a
 * device-token registration interactor, a service coverage use case and a SafeLauncher. The
 * constructor, or create(), keeps one provider per dependency, and get() resolves all four and
 * passes them to newInstance, which calls the view model constructor. No instance is cached, so
 * each get() returns a new view model; sharing of the dependencies depends on the providers
 * supplied.
 */
package app.navigation2;

import com.mivania.app.navigation.authenticated.AuthenticatedViewModel;

import app.profile.RegisterDeviceTokenInteractor;

import app.usecase.ServiceCoverageUseCase;

import syvinor.SyviNorUseCase;

import app.factories.SafeLauncher;

public final class AuthenticatedScreenFactory implements dagger.internal.Factory {
  /**
   * Provider fields follow newInstance's parameter order, and get() depends on that order when it
   * forwards their values.
   */
  public final javax.inject.Provider<SyviNorUseCase> firstProvider;

  public final javax.inject.Provider<RegisterDeviceTokenInteractor> secondProvider;

  public final javax.inject.Provider<ServiceCoverageUseCase> thirdProvider;

  public final javax.inject.Provider<SafeLauncher> fourthProvider;

  public AuthenticatedScreenFactory(javax.inject.Provider<SyviNorUseCase> firstProvider,
      javax.inject.Provider<RegisterDeviceTokenInteractor> secondProvider,
      javax.inject.Provider<ServiceCoverageUseCase> thirdProvider,
      javax.inject.Provider<SafeLauncher> fourthProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
  }

  public static AuthenticatedScreenFactory create(
      javax.inject.Provider<SyviNorUseCase> firstProvider,
      javax.inject.Provider<RegisterDeviceTokenInteractor> secondProvider,
      javax.inject.Provider<ServiceCoverageUseCase> thirdProvider,
      javax.inject.Provider<SafeLauncher> fourthProvider) {
    return new AuthenticatedScreenFactory(firstProvider, secondProvider, thirdProvider, fourthProvider);
  }

  /**
   * Arguments go positionally to AuthenticatedViewModel's constructor, so the order must match it;
   * the SafeLauncher fills the parameter named navigator.
   */
  public static AuthenticatedViewModel newInstance(SyviNorUseCase syviNorUseCase,
      RegisterDeviceTokenInteractor registerDeviceTokenInteractor,
      ServiceCoverageUseCase serviceCoverageUseCase, SafeLauncher navigator) {
    return new AuthenticatedViewModel(syviNorUseCase, registerDeviceTokenInteractor, serviceCoverageUseCase, navigator);
  }

  @Override
  public AuthenticatedViewModel get() {
    // Providers are queried first to fourth because Java evaluates arguments left to right; an
    // exception from one stops the rest.
    return newInstance(firstProvider.get(), secondProvider.get(), thirdProvider.get(), fourthProvider.get());
  }
}
