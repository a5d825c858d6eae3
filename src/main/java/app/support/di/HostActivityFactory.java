/*
 * Supplies the Activity hosting a Fragment: get() pulls the Fragment from the provider and
 * provideActivity asks FragmentActivityHelper for that fragment's activity.
 */
package app.support.di;

import android.app.Activity;

import androidx.fragment.app.Fragment;

public final class HostActivityFactory implements dagger.internal.Factory {
  public final javax.inject.Provider<Fragment> provider;

  public HostActivityFactory(javax.inject.Provider<Fragment> provider) {
    this.provider = provider;
  }

  public static HostActivityFactory create(javax.inject.Provider<Fragment> provider) {
    return new HostActivityFactory(provider);
  }

  public static Activity provideActivity(Fragment fragment) {
    // checkNotNullFromProvides turns a null activity from the helper into a NullPointerException,
    // so get() never returns null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(FragmentActivityHelper.Companion.getActivity(fragment));
  }

  @Override
  public Activity get() {
    return provideActivity(provider.get());
  }
}
