/*
 * Supplies RegistrationViewModel to Dagger from six providers, one per constructor argument. get()
 * takes one value from each provider, casts it to its argument's type and hands all six to
 * newInstance, which calls the constructor. create and newInstance are static, so generated code
 * can build the factory or the view model without holding a factory instance.
 */
package features.registration;

import app.factories.SafeLauncher;
import app.profile.FormatPhoneNumberInteractor;

import com.mivania.positive_mind.features.registration.RegistrationViewModel;

import dalrodor.DalroDorRegistrationUseCase;
import dalrodor.FormattedPersonUseCase;

import di.singleton.PersonMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

import validation.ValidateEmailInteractor;

/**
 * Builds a new RegistrationViewModel on every get(); the six providers follow its constructor
 * order.
 */
public final class RegistrationPresenterFactory implements Factory {
  /**
   * Each public final field is read once per get() call.
   */
  public final Provider registrationProvider;
  public final Provider personProvider;
  public final Provider mapperProvider;
  public final Provider emailValidatorProvider;
  /**
   * phoneValidatorProvider supplies the FormatPhoneNumberInteractor argument, the fifth.
   */
  public final Provider phoneValidatorProvider;
  public final Provider launcherProvider;

  public RegistrationPresenterFactory(Provider registrationProvider, Provider personProvider,
      Provider mapperProvider, Provider emailValidatorProvider, Provider phoneValidatorProvider,
      Provider launcherProvider) {
    this.registrationProvider = registrationProvider;
    this.personProvider = personProvider;
    this.mapperProvider = mapperProvider;
    this.emailValidatorProvider = emailValidatorProvider;
    this.phoneValidatorProvider = phoneValidatorProvider;
    this.launcherProvider = launcherProvider;
  }

  public static RegistrationPresenterFactory create(Provider registrationProvider,
      Provider personProvider, Provider mapperProvider, Provider emailValidatorProvider,
      Provider phoneValidatorProvider, Provider launcherProvider) {
    return new RegistrationPresenterFactory(registrationProvider, personProvider, mapperProvider,
        emailValidatorProvider, phoneValidatorProvider, launcherProvider);
  }

  public static RegistrationViewModel newInstance(DalroDorRegistrationUseCase registrationUseCase,
      FormattedPersonUseCase formattedPersonUseCase, PersonMapper mapper,
      ValidateEmailInteractor validateEmailInteractor,
      FormatPhoneNumberInteractor formatPhoneNumberInteractor, SafeLauncher launcher) {
    return new RegistrationViewModel(registrationUseCase, formattedPersonUseCase, mapper,
        validateEmailInteractor, formatPhoneNumberInteractor, launcher);
  }

  @Override
  public RegistrationViewModel get() {
    // The casts are unchecked against the raw Provider type, so a provider bound to the wrong type
    // fails here with ClassCastException at get() time, not when the factory is built. Java
    // evaluates arguments left to right, so the providers are called in argument order.
    return newInstance((DalroDorRegistrationUseCase) registrationProvider.get(),
        (FormattedPersonUseCase) personProvider.get(), (PersonMapper) mapperProvider.get(),
        (ValidateEmailInteractor) emailValidatorProvider.get(),
        (FormatPhoneNumberInteractor) phoneValidatorProvider.get(),
        (SafeLauncher) launcherProvider.get());
  }
}
