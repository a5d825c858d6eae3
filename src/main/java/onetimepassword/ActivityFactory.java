/*
 * Resolves the Activity hosting a Fragment for Dagger. On each get() it takes the Fragment from
 * the provider and passes it to FragmentActivityResolver.requireHostActivity.
 */
package onetimepassword;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import javax.inject.Provider;

public final class ActivityFactory implements dagger.internal.Factory<Activity> {
  public final Provider<Fragment> fragmentProvider;

  public ActivityFactory(Provider<Fragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  public static ActivityFactory create(Provider<Fragment> fragmentProvider) {
    return new ActivityFactory(fragmentProvider);
  }

  public static Activity getActivity(Fragment fragment) {
    // A null result from the resolver makes checkNotNullFromProvides throw NullPointerException
    // instead of returning null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(FragmentActivityUtils.FragmentActivityResolver.requireHostActivity(fragment));
  }

  @Override
  public Activity get() {
    return getActivity(fragmentProvider.get());
  }
}
