/*
 * Supplies a FormatPhoneNumberInteractor built from the PhoneNumberService and the dispatcher
 * provider. get() pulls one value from each stored provider and delegates to provideController,
 * which calls the constructor. create and the constructor are interchangeable ways to obtain the
 * factory.
 */
package app.di3;

import app.common3.DispatcherProvider;
import app.phone.PhoneNumberService;
import app.profile.FormatPhoneNumberInteractor;

import javax.inject.Provider;

public final class ControllerProvider implements dagger.internal.Factory {
  public final Provider<PhoneNumberService> phoneNumberServiceProvider;

  public final Provider<DispatcherProvider> dispatcherProviderProvider;

  public ControllerProvider(Provider<PhoneNumberService> phoneNumberServiceProvider,
      Provider<DispatcherProvider> dispatcherProviderProvider) {
    this.phoneNumberServiceProvider = phoneNumberServiceProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
  }

  @Override
  public FormatPhoneNumberInteractor get() {
    // Resolution happens on each call and this factory adds no caching. Whether PhoneNumberService
    // instances are shared therefore depends only on the provider injected for it.
    return provideController(phoneNumberServiceProvider.get(), dispatcherProviderProvider.get());
  }

  public static ControllerProvider create(Provider<PhoneNumberService> phoneNumberServiceProvider,
      Provider<DispatcherProvider> dispatcherProviderProvider) {
    return new ControllerProvider(phoneNumberServiceProvider, dispatcherProviderProvider);
  }

  public static FormatPhoneNumberInteractor provideController(
      PhoneNumberService phoneNumberService, DispatcherProvider dispatcherProvider) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(new FormatPhoneNumberInteractor(phoneNumberService, dispatcherProvider));
  }
}
