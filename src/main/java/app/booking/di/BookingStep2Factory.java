/*
 * Creates Step2ViewModel instances from four dependencies: a step-2 data interactor, a phone
 * formatter, an email validator and a SafeLauncher. The constructor, or create(), stores one
 * provider per dependency, and get() resolves all four and hands them to newInstance, which calls
 * the view model constructor. Nothing is cached here, so every get() yields a new view model;
 * whether the dependencies themselves are shared is up to the providers passed in.
 */
package app.booking.di;

import app.profile.FormatPhoneNumberInteractor;

import step2data.WhGetDataForStep2Interactor;

import validation.ValidateEmailInteractor;

import app.factories.SafeLauncher;

import com.mivania.zennovia.feature.bookingSteps.step2.Step2ViewModel;

public final class BookingStep2Factory implements dagger.internal.Factory {
  /**
   * The four provider fields follow the parameter order of newInstance, and get() relies on that
   * order when it forwards their values.
   */
  public final javax.inject.Provider<WhGetDataForStep2Interactor> firstProvider;

  public final javax.inject.Provider<FormatPhoneNumberInteractor> secondProvider;

  public final javax.inject.Provider<ValidateEmailInteractor> thirdProvider;

  public final javax.inject.Provider<SafeLauncher> fourthProvider;

  public BookingStep2Factory(javax.inject.Provider<WhGetDataForStep2Interactor> firstProvider,
      javax.inject.Provider<FormatPhoneNumberInteractor> secondProvider,
      javax.inject.Provider<ValidateEmailInteractor> thirdProvider,
      javax.inject.Provider<SafeLauncher> fourthProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
  }

  public static BookingStep2Factory create(javax.inject.Provider<WhGetDataForStep2Interactor> firstProvider,
      javax.inject.Provider<FormatPhoneNumberInteractor> secondProvider,
      javax.inject.Provider<ValidateEmailInteractor> thirdProvider,
      javax.inject.Provider<SafeLauncher> fourthProvider) {
    return new BookingStep2Factory(firstProvider, secondProvider, thirdProvider, fourthProvider);
  }

  /**
   * Arguments are forwarded positionally, so this order must match Step2ViewModel's constructor;
   * the SafeLauncher fills the parameter named navigator.
   */
  public static Step2ViewModel newInstance(WhGetDataForStep2Interactor interactor,
      FormatPhoneNumberInteractor formatPhoneNumberInteractor,
      ValidateEmailInteractor validateEmailInteractor, SafeLauncher navigator) {
    return new Step2ViewModel(interactor, formatPhoneNumberInteractor, validateEmailInteractor, navigator);
  }

  @Override
  public Step2ViewModel get() {
    // Java evaluates the arguments left to right, so the providers are queried first to fourth; if
    // one throws, the later ones are not called.
    return newInstance(firstProvider.get(), secondProvider.get(), thirdProvider.get(), fourthProvider.get());
  }
}
