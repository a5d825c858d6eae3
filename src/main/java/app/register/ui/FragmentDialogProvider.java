/*
 * Provides the RegisterNavigator for the registration screen: get() reads the Fragment from its
 * provider and wraps it in a new navigator.
 */
package app.register.ui;

import androidx.fragment.app.Fragment;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FragmentDialogProvider implements Factory<RegisterNavigator> {
  public final Provider<Fragment> fragmentProvider;

  public FragmentDialogProvider(Provider<Fragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  public static FragmentDialogProvider create(Provider<Fragment> fragmentProvider) {
    return new FragmentDialogProvider(fragmentProvider);
  }

  /**
   * Named for a dialog but returns a RegisterNavigator; each call builds a separate one for the
   * given fragment.
   */
  public static RegisterNavigator provideDialog(Fragment fragment) {
    return new RegisterNavigator(fragment);
  }

  @Override
  public RegisterNavigator get() {
    return provideDialog(fragmentProvider.get());
  }
}
