/*
 * Provides a Fragment's host Activity to Dagger: get() pulls the Fragment from the provider and
 * resolves its host through FragmentActivityHelper.
 */
package sellero.sharemydetails;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ShareMyDetailsActivityFactory implements Factory {
  public final Provider provider;

  public ShareMyDetailsActivityFactory(Provider provider) {
    this.provider = provider;
  }

  public static ShareMyDetailsActivityFactory create(Provider provider) {
    return new ShareMyDetailsActivityFactory(provider);
  }

  public static Activity provideActivity(Fragment fragment) {
    // Dagger's check throws NullPointerException on a null host, and the checked result is then
    // cast to Activity.
    return (Activity) Preconditions.checkNotNullFromProvides(FragmentActivityHelper.Companion.requireHostActivity(fragment));
  }

  @Override
  public Activity get() {
    return provideActivity((Fragment) provider.get());
  }
}
