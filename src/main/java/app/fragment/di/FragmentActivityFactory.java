/*
 * Resolves the Activity that hosts a Fragment: get() fetches the Fragment from the provider and
 * provideActivity asks ActivityAccess.Companion.activityOf for its activity.
 */
package app.fragment.di;

import android.app.Activity;

import androidx.fragment.app.Fragment;

public final class FragmentActivityFactory implements dagger.internal.Factory {
  public final javax.inject.Provider<Fragment> provider;

  public FragmentActivityFactory(javax.inject.Provider<Fragment> provider) {
    this.provider = provider;
  }

  public static FragmentActivityFactory create(javax.inject.Provider<Fragment> provider) {
    return new FragmentActivityFactory(provider);
  }

  public static Activity provideActivity(Fragment fragment) {
    // A null result from activityOf makes checkNotNullFromProvides throw a NullPointerException,
    // so get() always returns an Activity or fails.
    return dagger.internal.Preconditions.checkNotNullFromProvides(ActivityAccess.Companion.activityOf(fragment));
  }

  @Override
  public Activity get() {
    return provideActivity(provider.get());
  }
}
