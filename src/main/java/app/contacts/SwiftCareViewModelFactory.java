/*
 * Dagger factory that builds a SwiftCareViewModel from an EmergencyContactDetailInteractor, a
 * ContactItems and a SafeLauncher, each taken from its own Provider. get() reads all three
 * providers at call time and passes them to provideSwiftCare. Every call therefore yields a new
 * view model holding whichever instances the providers return at that moment.
 */
package app.contacts;

import javax.inject.Provider;

import app.emergency.usecase.EmergencyContactDetailInteractor;
import app.factories.SafeLauncher;

import com.mivania.emergency.subfeature.swiftcare.SwiftCareViewModel;

import dagger.internal.Factory;

public final class SwiftCareViewModelFactory implements Factory<SwiftCareViewModel> {
  /**
   * Despite its name, this field holds the EmergencyContactDetailInteractor provider.
   */
  public final Provider<EmergencyContactDetailInteractor> repositoryProvider;

  public final Provider<ContactItems> stateProvider;

  /**
   * Supplies the SafeLauncher that becomes the view model's third argument.
   */
  public final Provider<SafeLauncher> analyticsProvider;

  public SwiftCareViewModelFactory(Provider<EmergencyContactDetailInteractor> repositoryProvider,
      Provider<ContactItems> stateProvider, Provider<SafeLauncher> analyticsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.stateProvider = stateProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static SwiftCareViewModelFactory create(
      Provider<EmergencyContactDetailInteractor> repositoryProvider,
      Provider<ContactItems> stateProvider, Provider<SafeLauncher> analyticsProvider) {
    return new SwiftCareViewModelFactory(repositoryProvider, stateProvider, analyticsProvider);
  }

  /**
   * Arguments pass to SwiftCareViewModel positionally in this order: interactor, items, launcher.
   */
  public static SwiftCareViewModel provideSwiftCare(EmergencyContactDetailInteractor repository,
      ContactItems state, SafeLauncher analytics) {
    return new SwiftCareViewModel(repository, state, analytics);
  }

  @Override
  public SwiftCareViewModel get() {
    // The provider order must match provideSwiftCare's parameters. All three types differ, so
    // swapping two of them would fail to compile.
    return provideSwiftCare(repositoryProvider.get(), stateProvider.get(), analyticsProvider.get());
  }
}
