package app.di3;

import app.common3.DispatcherProvider;
import app.phone.PhoneNumberService;
import app.profile.FormatPhoneNumberInteractor;

import javax.inject.Provider;

/**
 * Wraps a PhoneNumberService and a DispatcherProvider into FormatPhoneNumberInteractor through
 * InteractorFactory.Companion.
 */
public final class ControllerProvider implements dagger.internal.Factory {
  public final Provider<PhoneNumberService> firstProvider;

  public final Provider<DispatcherProvider> secondProvider;

  public ControllerProvider(Provider<PhoneNumberService> firstProvider,
      Provider<DispatcherProvider> secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public FormatPhoneNumberInteractor get() {
    return provideController(firstProvider.get(), secondProvider.get());
  }

  public static ControllerProvider create(Provider<PhoneNumberService> firstProvider,
      Provider<DispatcherProvider> secondProvider) {
    return new ControllerProvider(firstProvider, secondProvider);
  }

  public static FormatPhoneNumberInteractor provideController(
      PhoneNumberService phoneNumberService, DispatcherProvider dispatcherProvider) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(new FormatPhoneNumberInteractor(phoneNumberService, dispatcherProvider));
  }
}
