/*
 * Supplies EnterPinViewModel to Dagger from two pin view models and a SafeLauncher. The
 * constructor and create() only store the providers; each get() resolves all three, and
 * newInstance passes them to the view model constructor, so every call gives a new
 * EnterPinViewModel.
 */
package app.di.pin;

import app.factories.SafeLauncher;

import app.pin2.PinAuthorizationViewModel;

import app.pin2.PinEntryViewModel;

import com.mivania.usermgmt.features.enterpin.EnterPinViewModel;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class EnterPinFactory implements Factory<EnterPinViewModel> {
  public final Provider<PinAuthorizationViewModel> firstProvider;

  public final Provider<PinEntryViewModel> secondProvider;

  public final Provider<SafeLauncher> repoProvider;

  public EnterPinFactory(Provider<PinAuthorizationViewModel> firstProvider,
      Provider<PinEntryViewModel> secondProvider, Provider<SafeLauncher> repoProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.repoProvider = repoProvider;
  }

  @Override
  public EnterPinViewModel get() {
    // Arguments are evaluated left to right: firstProvider, then secondProvider, then
    // repoProvider; if one throws, the later providers are not called.
    return newInstance(firstProvider.get(), secondProvider.get(), repoProvider.get());
  }

  public static EnterPinFactory create(Provider<PinAuthorizationViewModel> firstProvider,
      Provider<PinEntryViewModel> secondProvider, Provider<SafeLauncher> repoProvider) {
    return new EnterPinFactory(firstProvider, secondProvider, repoProvider);
  }

  public static EnterPinViewModel newInstance(PinAuthorizationViewModel first,
      PinEntryViewModel second, SafeLauncher repo) {
    return new EnterPinViewModel(first, second, repo);
  }
}
