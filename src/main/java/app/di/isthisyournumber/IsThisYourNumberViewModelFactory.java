/*
 * Assembles an IsYourNumberViewModel from four collaborators: a GetPersonInteractor, a
 * PhoneNumberFormatter, a CrashReporter and a SafeLauncher. Each field holds the provider for one
 * of them, in constructor order. The constructor and create only store the four providers. get()
 * draws a value from every provider, and newInstance hands them to the view model, so each call
 * yields a separate view model.
 */
package app.di.isthisyournumber;

import app.factories.CrashReporter;
import app.factories.SafeLauncher;
import app.person2.GetPersonInteractor;
import app.support.PhoneNumberFormatter;
import com.mivania.usermgmt.features.isthisyournumber.IsYourNumberViewModel;
import javax.inject.Provider;

public final class IsThisYourNumberViewModelFactory implements dagger.internal.Factory {
  public final Provider<GetPersonInteractor> firstProvider;

  public final Provider<PhoneNumberFormatter> secondProvider;

  public final Provider<CrashReporter> thirdProvider;

  public final Provider<SafeLauncher> fourthProvider;

  public IsThisYourNumberViewModelFactory(Provider<GetPersonInteractor> firstProvider,
      Provider<PhoneNumberFormatter> secondProvider, Provider<CrashReporter> thirdProvider,
      Provider<SafeLauncher> fourthProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
  }

  public static IsThisYourNumberViewModelFactory create(
      Provider<GetPersonInteractor> firstProvider, Provider<PhoneNumberFormatter> secondProvider,
      Provider<CrashReporter> thirdProvider, Provider<SafeLauncher> fourthProvider) {
    return new IsThisYourNumberViewModelFactory(firstProvider, secondProvider, thirdProvider, fourthProvider);
  }

  @Override
  public IsYourNumberViewModel get() {
    // Providers are queried first to fourth on every call; if one throws, the providers after it
    // are not queried and no view model is built.
    return newInstance(this.firstProvider.get(), this.secondProvider.get(), this.thirdProvider.get(), this.fourthProvider.get());
  }

  public static IsYourNumberViewModel newInstance(GetPersonInteractor getPerson,
      PhoneNumberFormatter phoneNumberFormatter, CrashReporter reporter,
      SafeLauncher safeLauncher) {
    return new IsYourNumberViewModel(getPerson, phoneNumberFormatter, reporter, safeLauncher);
  }
}
