/*
 * Supplies the Activity hosting a Fragment: get() takes the fragment from the provider, asks
 * ActivityHelper.Companion.requireActivity for its activity, and turns a null answer into
 * NullPointerException through Preconditions.checkNotNull.
 */
package app.meldelor.di;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FragmentActivityFactory implements Factory<Activity> {
  public final Provider<Fragment> provider;

  public FragmentActivityFactory(Provider<Fragment> provider) {
    this.provider = provider;
  }

  public static FragmentActivityFactory create(Provider<Fragment> provider) {
    return new FragmentActivityFactory(provider);
  }

  public static Activity provideActivity(Fragment fragment) {
    return Preconditions.checkNotNull(ActivityHelper.Companion.requireActivity(fragment));
  }

  @Override
  public Activity get() {
    return provideActivity(provider.get());
  }
}
