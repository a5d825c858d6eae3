/*
 * Resolves the Activity for a Fragment through MarkwonFactory.Companion.provideActivity, asking
 * the fragment provider again on each get().
 */
package app.di.info;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityProvider implements Factory<Activity> {
  public final Provider<Fragment> fragmentProvider;

  public ActivityProvider(Provider<Fragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Activity get() {
    return newInstance(fragmentProvider.get());
  }

  public static ActivityProvider create(Provider<Fragment> fragmentProvider) {
    return new ActivityProvider(fragmentProvider);
  }

  public static Activity newInstance(Fragment fragment) {
    // checkNotNullFromProvides throws NullPointerException if provideActivity returns null, so
    // callers never receive a null Activity from here.
    return Preconditions.checkNotNullFromProvides(MarkwonFactory.Companion.provideActivity(fragment));
  }
}
