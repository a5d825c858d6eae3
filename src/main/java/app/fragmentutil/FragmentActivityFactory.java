/*
 * Resolves the Activity hosting the provided Fragment through FragmentActivityHelper's companion
 * on every get(), so the activity is looked up fresh rather than cached.
 */
package app.fragmentutil;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FragmentActivityFactory implements Factory<Activity> {
  public final Provider<Fragment> fragmentProvider;

  public FragmentActivityFactory(Provider<Fragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  public static FragmentActivityFactory create(Provider<Fragment> fragmentProvider) {
    return new FragmentActivityFactory(fragmentProvider);
  }

  public static Activity provideActivity(Fragment fragment) {
    // Any null from the helper is turned into a NullPointerException by Dagger's not-null check.
    return Preconditions.checkNotNullFromProvides(FragmentActivityHelper.Companion.requireActivity(fragment));
  }

  @Override
  public Activity get() {
    return provideActivity(fragmentProvider.get());
  }
}
