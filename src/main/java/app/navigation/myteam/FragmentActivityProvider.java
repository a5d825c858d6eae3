/*
 * Supplies the host Activity of the injected Fragment. get() reads the fragment from its provider
 * and asks the factory of FragmentActivityResolver.Companion for that fragment's required host
 * activity.
 */
package app.navigation.myteam;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FragmentActivityProvider implements Factory<Activity> {
  public final Provider<Fragment> fragmentProvider;

  public FragmentActivityProvider(Provider<Fragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  public static FragmentActivityProvider create(Provider<Fragment> fragmentProvider) {
    return new FragmentActivityProvider(fragmentProvider);
  }

  public static Activity provideActivity(Fragment fragment) {
    // checkNotNullFromProvides throws NullPointerException if the resolver returns null, so
    // injection fails here instead of handing out a null Activity.
    return Preconditions.checkNotNullFromProvides(FragmentActivityResolver.Companion.getFactory().requireHostActivity(fragment));
  }

  @Override
  public Activity get() {
    return provideActivity(fragmentProvider.get());
  }
}
