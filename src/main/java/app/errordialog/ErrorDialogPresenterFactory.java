/*
 * Wraps the provided Fragment in a new FragmentWrapper on each get() call. newInstance lets code
 * that already has a Fragment build the wrapper without a provider.
 */
package app.errordialog;

import androidx.fragment.app.Fragment;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ErrorDialogPresenterFactory implements Factory {
  public final Provider provider;

  public ErrorDialogPresenterFactory(Provider provider) {
    this.provider = provider;
  }

  public static ErrorDialogPresenterFactory create(Provider provider) {
    return new ErrorDialogPresenterFactory(provider);
  }

  public static FragmentWrapper newInstance(Fragment fragment) {
    return new FragmentWrapper(fragment);
  }

  @Override
  public FragmentWrapper get() {
    return newInstance((Fragment) provider.get());
  }
}
