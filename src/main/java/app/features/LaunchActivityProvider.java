package app.features;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import javax.inject.Provider;

import provision.Checks;
import provision.InstanceFactory;

public final class LaunchActivityProvider implements InstanceFactory {
  public final Provider<Fragment> fragmentProvider;

  public LaunchActivityProvider(Provider<Fragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  public static LaunchActivityProvider create(Provider<Fragment> fragmentProvider) {
    return new LaunchActivityProvider(fragmentProvider);
  }

  public static Activity provideActivity(Fragment fragment) {
    // A result that is not an Activity fails here with ClassCastException.
    return (Activity) Checks.checkNotNull(FragmentUtils.Companion.resolveActivity(fragment));
  }

  @Override
  public Activity get() {
    return provideActivity(fragmentProvider.get());
  }
}
