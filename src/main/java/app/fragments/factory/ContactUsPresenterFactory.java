/*
 * Supplies a ContactUsViewModel from three providers: remote config access, a device info summary
 * and a launcher. get resolves them in that order and hands them to newInstance, which calls the
 * view model constructor directly, so a new view model is built for each request.
 */
package app.fragments.factory;

import app.config2.GetRemoteConfigInteractor;
import app.factories.SafeLauncher;
import app.support.SimpleDeviceInfoSummary;
import com.mivania.emergency.subfeature.contactUs.ContactUsViewModel;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ContactUsPresenterFactory implements Factory<ContactUsViewModel> {

  public final Provider<GetRemoteConfigInteractor> firstProvider;

  public final Provider<SimpleDeviceInfoSummary> secondProvider;

  public final Provider<SafeLauncher> thirdProvider;

  public ContactUsPresenterFactory(Provider<GetRemoteConfigInteractor> firstProvider,
      Provider<SimpleDeviceInfoSummary> secondProvider, Provider<SafeLauncher> thirdProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
  }

  @Override
  public ContactUsViewModel get() {
    return newInstance(firstProvider.get(), secondProvider.get(), thirdProvider.get());
  }

  public static ContactUsPresenterFactory create(
      Provider<GetRemoteConfigInteractor> firstProvider,
      Provider<SimpleDeviceInfoSummary> secondProvider, Provider<SafeLauncher> thirdProvider) {
    return new ContactUsPresenterFactory(firstProvider, secondProvider, thirdProvider);
  }

  /**
   * Callers that already hold the three dependencies can build the view model here without any
   * providers. The argument order mirrors the ContactUsViewModel constructor.
   */
  public static ContactUsViewModel newInstance(GetRemoteConfigInteractor getRemoteConfigInteractor,
      SimpleDeviceInfoSummary deviceInfoSummary, SafeLauncher launchers) {
    return new ContactUsViewModel(getRemoteConfigInteractor, deviceInfoSummary, launchers);
  }
}
