/*
 * Resolves the host Activity for a Fragment through ActivityHelper.Companion.requireHostActivity.
 * The Fragment is fetched from fragmentProvider on every get().
 */
package app.di.fragment2;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityFromFragmentFactory implements Factory {
    public final Provider<Fragment> fragmentProvider;

  public ActivityFromFragmentFactory(Provider<Fragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  public static ActivityFromFragmentFactory create(Provider<Fragment> fragmentProvider) {
    return new ActivityFromFragmentFactory(fragmentProvider);
  }

  /**
   * Static entry point.
   */
  public static Activity provideActivity(Fragment fragment) {
    // A null result from the helper makes this throw a NullPointerException, so a caller of get()
    // gets either an Activity or an exception.
    return Preconditions.checkNotNullFromProvides(ActivityHelper.Companion.requireHostActivity(fragment));
  }

  @Override
  public Activity get() {
    return provideActivity(fragmentProvider.get());
  }
}
