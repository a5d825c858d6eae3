/*
 * Hands Dagger the host Activity of a Fragment: get() takes the Fragment from the stored provider
 * and resolves its host through FragmentHelper.
 */
package app.errordialog;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ErrorDialogActivityFactory implements Factory {
  public final Provider provider;

  public ErrorDialogActivityFactory(Provider provider) {
    this.provider = provider;
  }

  public static ErrorDialogActivityFactory create(Provider provider) {
    return new ErrorDialogActivityFactory(provider);
  }

  /**
   * A null host fails here with Dagger's NullPointerException rather than reaching dependents.
   */
  public static Activity provideActivity(Fragment fragment) {
    return Preconditions.checkNotNullFromProvides(FragmentHelper.Companion.getHostActivity(fragment));
  }

  @Override
  public Activity get() {
    return provideActivity((Fragment) provider.get());
  }
}
