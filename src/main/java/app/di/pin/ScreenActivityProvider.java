/*
 * Resolves the host Activity of a Fragment through ActivityUtils.Companion.getHostActivity, asking
 * the fragment provider again on every get().
 */
package app.di.pin;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScreenActivityProvider implements Factory<Activity> {
  public final Provider<Fragment> fragmentProvider;

  public ScreenActivityProvider(Provider<Fragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Activity get() {
    return newInstance(fragmentProvider.get());
  }

  public static ScreenActivityProvider create(Provider<Fragment> fragmentProvider) {
    return new ScreenActivityProvider(fragmentProvider);
  }

  public static Activity newInstance(Fragment fragment) {
    // checkNotNullFromProvides throws NullPointerException when getHostActivity returns null, so a
    // null Activity never leaves this method.
    return Preconditions.checkNotNullFromProvides(ActivityUtils.Companion.getHostActivity(fragment));
  }
}
