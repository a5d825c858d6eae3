/*
 * Supplies an Activity derived from a Fragment: get takes the fragment from its provider and
 * passes it to provideActivity, which asks ActivityHelper.Companion.activityFrom for the activity.
 */
package app.fragments.factory;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class FragmentActivityFactory implements Factory<Activity> {

  public final Provider<Fragment> fragmentProvider;

  public FragmentActivityFactory(Provider<Fragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Activity get() {
    return provideActivity(fragmentProvider.get());
  }

  public static FragmentActivityFactory create(Provider<Fragment> fragmentProvider) {
    return new FragmentActivityFactory(fragmentProvider);
  }

  /**
   * A null from activityFrom never reaches callers because the null check throws instead, so get
   * either returns a non-null Activity or fails.
   */
  public static Activity provideActivity(Fragment fragment) {
    // The module's result passes through dagger.internal.Preconditions.checkNotNullFromProvides before it is returned.
    return dagger.internal.Preconditions.checkNotNullFromProvides(app.onlineservices.ActivityHelper.Companion.activityFrom(fragment));
  }
}
