/*
 * Dagger factory that builds a new EmergencyContactsLauncher from the current Fragment and a
 * FeatureRegistry. Both providers are read on each get() call.
 */
package app.features;

import androidx.fragment.app.Fragment;

import javax.inject.Provider;

import app.biometric.FeatureRegistry;

import dagger.internal.Factory;

public final class LaunchPresenterFactory implements Factory {
  public final Provider<Fragment> fragmentProvider;

  /**
   * Despite its name, this field supplies the FeatureRegistry, which becomes the launcher's second
   * constructor argument.
   */
  public final Provider<FeatureRegistry> navigatorProvider;

  public LaunchPresenterFactory(Provider<Fragment> fragmentProvider,
      Provider<FeatureRegistry> navigatorProvider) {
    this.fragmentProvider = fragmentProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static LaunchPresenterFactory create(Provider<Fragment> fragmentProvider,
      Provider<FeatureRegistry> navigatorProvider) {
    return new LaunchPresenterFactory(fragmentProvider, navigatorProvider);
  }

  public static EmergencyContactsLauncher createPresenter(Fragment fragment,
      FeatureRegistry navigator) {
    return new EmergencyContactsLauncher(fragment, navigator);
  }

  @Override
  public EmergencyContactsLauncher get() {
    // The Fragment comes first and the registry second, matching createPresenter and the launcher
    // constructor.
    return createPresenter(fragmentProvider.get(), navigatorProvider.get());
  }
}
