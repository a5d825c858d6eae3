/*
 * Dagger factory that supplies the host Activity of the current Fragment. Each get() call pulls a
 * Fragment from the provider and resolves its host through ActivityResolver again.
 */
package app.contacts;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FragmentActivityProvider implements Factory<Activity> {
  public final Provider<Fragment> fragmentProvider;

  public FragmentActivityProvider(Provider<Fragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  public static FragmentActivityProvider create(Provider<Fragment> fragmentProvider) {
    return new FragmentActivityProvider(fragmentProvider);
  }

  public static Activity provideActivity(Fragment fragment) {
    // Preconditions.checkNotNull throws NullPointerException if the resolver yields null, so
    // callers receive a non-null Activity or an exception.
    return Preconditions.checkNotNull(ActivityResolver.Companion.requireHostActivity(fragment));
  }

  @Override
  public Activity get() {
    return provideActivity(fragmentProvider.get());
  }
}
