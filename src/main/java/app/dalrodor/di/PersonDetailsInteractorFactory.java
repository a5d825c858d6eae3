/*
 * Dagger factory for FormattedPersonUseCase. It keeps DalroDorModule and three providers; each get
 * pulls the person interactor, the phone formatter and the dispatchers, then hands them to the
 * static providePersonDetailsInteractor. That method delegates to the module's
 * providesFormattedPersonUseCase and rejects a null result. Nothing is cached, so each get asks
 * the module again.
 */
package app.dalrodor.di;

import app.common3.DispatcherProvider;
import app.person2.GetPersonInteractor;
import app.support.PhoneNumberFormatter;
import dalrodor.FormattedPersonUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the FormattedPersonUseCase the registration screen shows the member from.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class PersonDetailsInteractorFactory implements Factory<FormattedPersonUseCase> {
  // The same module object serves every build made through this factory.
  public final DalroDorModule module;

  public final Provider<GetPersonInteractor> getPersonInteractorProvider;

  public final Provider<PhoneNumberFormatter> phoneNumberFormatterProvider;

  public final Provider<DispatcherProvider> dispatcherProviderProvider;

  // Only stores the providers; none is called here.
  public PersonDetailsInteractorFactory(DalroDorModule module, Provider<GetPersonInteractor> getPersonInteractorProvider, Provider<PhoneNumberFormatter> phoneNumberFormatterProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    this.module = module;
    this.getPersonInteractorProvider = getPersonInteractorProvider;
    this.phoneNumberFormatterProvider = phoneNumberFormatterProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
  }

  @Override
  public FormattedPersonUseCase get() {
    // The values must follow the module method's parameter order: person interactor, formatter,
    // dispatchers; Java evaluates them in that order, once each per call.
    return providePersonDetailsInteractor(module, getPersonInteractorProvider.get(), phoneNumberFormatterProvider.get(), dispatcherProviderProvider.get());
  }

  public static PersonDetailsInteractorFactory create(DalroDorModule module, Provider<GetPersonInteractor> getPersonInteractorProvider, Provider<PhoneNumberFormatter> phoneNumberFormatterProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    return new PersonDetailsInteractorFactory(module, getPersonInteractorProvider, phoneNumberFormatterProvider, dispatcherProviderProvider);
  }

  public static FormattedPersonUseCase providePersonDetailsInteractor(DalroDorModule module, GetPersonInteractor getPersonInteractor, PhoneNumberFormatter phoneNumberFormatter, DispatcherProvider dispatcherProvider) {
    // Throws NullPointerException when the module returns null, so callers never receive null from
    // here.
    return Preconditions.checkNotNullFromProvides(module.providesFormattedPersonUseCase(getPersonInteractor, phoneNumberFormatter, dispatcherProvider));
  }
}
