/*
 * Dagger factory that returns the host Activity of the provided Fragment. The host is resolved
 * through HostActivityProvider each time get() runs.
 */
package app.features;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class LaunchActivityProvider implements Factory {
  public final Provider<Fragment> fragmentProvider;

  public LaunchActivityProvider(Provider<Fragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  public static LaunchActivityProvider create(Provider<Fragment> fragmentProvider) {
    return new LaunchActivityProvider(fragmentProvider);
  }

  public static Activity provideActivity(Fragment fragment) {
    // checkNotNullFromProvides throws NullPointerException when the resolver returns null, so a
    // Fragment without a resolvable host fails here rather than later.
    return Preconditions.checkNotNullFromProvides(HostActivityProvider.Companion.requireHostActivity(fragment));
  }

  @Override
  public Activity get() {
    return provideActivity(fragmentProvider.get());
  }
}
