/*
 * Resolves the Activity for a Fragment. get() takes the Fragment from fragmentProvider, and
 * provideActivity passes it to FragmentHelpers.Companion.activityOf and rejects a null result.
 */
package app.di.activity2;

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
   * Static, so callers can resolve the Activity without a factory.
   */
  public static Activity provideActivity(Fragment fragment) {
    // checkNotNullFromProvides throws a NullPointerException instead of returning null, so a
    // Fragment with no Activity fails here rather than later at the caller.
    return Preconditions.checkNotNullFromProvides(FragmentHelpers.Companion.activityOf(fragment));
  }

  @Override
  public Activity get() {
    return provideActivity(fragmentProvider.get());
  }
}
