/*
 * Supplies the Activity that hosts a Fragment. get() takes the current Fragment from its provider
 * and resolves the activity through FragmentUtils.
 */
package app.navigation3;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import javax.inject.Provider;

public final class FragmentActivityFactory implements dagger.internal.Factory<Activity> {
  public final Provider<Fragment> fragmentProvider;

  public FragmentActivityFactory(Provider<Fragment> provider) {
    fragmentProvider = provider;
  }

  public static FragmentActivityFactory create(Provider<Fragment> provider) {
    return new FragmentActivityFactory(provider);
  }

  public static Activity getActivity(Fragment fragment) {
    // checkNotNullFromProvides throws NullPointerException when the lookup returns null, so
    // callers never receive a null Activity.
    return dagger.internal.Preconditions.checkNotNullFromProvides(FragmentUtils.Companion.getActivity(fragment));
  }

  @Override
  public Activity get() {
    return getActivity(fragmentProvider.get());
  }
}
