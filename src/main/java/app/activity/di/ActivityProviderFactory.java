/*
 * Supplies the host Activity of a Fragment to Dagger: get() pulls the Fragment from the stored
 * provider and hands it to provideActivity, which resolves the host through the helper.
 */
package app.activity.di;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityProviderFactory implements Factory {
  public final Provider provider;

  public ActivityProviderFactory(Provider provider) {
    this.provider = provider;
  }

  public static ActivityProviderFactory create(Provider provider) {
    return new ActivityProviderFactory(provider);
  }

  /**
   * A null host is rejected here with Dagger's NullPointerException check rather than passed on.
   */
  public static Activity provideActivity(Fragment fragment) {
    return Preconditions.checkNotNullFromProvides(FragmentActivityHelpers.Companion.requireHostActivity(fragment));
  }

  @Override
  public Activity get() {
    return provideActivity((Fragment) provider.get());
  }
}
