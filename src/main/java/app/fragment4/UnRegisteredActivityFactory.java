/*
 * Gives Dagger the host Activity of a Fragment: get() reads the Fragment from the stored provider
 * and resolves its host through FragmentHelper.hostActivityOf.
 */
package app.fragment4;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UnRegisteredActivityFactory implements Factory {
  public final Provider provider;

  public UnRegisteredActivityFactory(Provider provider) {
    this.provider = provider;
  }

  public static UnRegisteredActivityFactory create(Provider provider) {
    return new UnRegisteredActivityFactory(provider);
  }

  /**
   * Dagger's check turns a null host into a NullPointerException at this point.
   */
  public static Activity provideActivity(Fragment fragment) {
    return Preconditions.checkNotNullFromProvides(FragmentHelper.Companion.hostActivityOf(fragment));
  }

  @Override
  public Activity get() {
    return provideActivity((Fragment) provider.get());
  }
}
