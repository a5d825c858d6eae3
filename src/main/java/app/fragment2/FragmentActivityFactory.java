/*
 * Supplies the Activity that hosts a Fragment. Each get() resolves the Fragment from
 * activityProvider and passes it to provideActivity, which asks FragmentHelpers for the host
 * activity.
 */
package app.fragment2;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FragmentActivityFactory implements Factory<Activity> {
  public final Provider<Fragment> activityProvider;

  public FragmentActivityFactory(Provider<Fragment> activityProvider) {
    this.activityProvider = activityProvider;
  }

  public static FragmentActivityFactory create(Provider<Fragment> activityProvider) {
    return new FragmentActivityFactory(activityProvider);
  }

  public static Activity provideActivity(Fragment frag) {
    // If the host is null, checkNotNull throws a NullPointerException carrying this message, so
    // neither provideActivity nor get() ever returns null.
    return Preconditions.checkNotNull(FragmentHelpers.Companion.requireHostActivity(frag), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Activity get() {
    return provideActivity(activityProvider.get());
  }
}
