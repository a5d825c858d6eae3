/*
 * Dagger factory that yields an Activity for a Fragment by calling
 * FragmentActivities.Companion.getActivity. The Fragment is re-read from its provider on each
 * get().
 */
package app.injection.features;

import android.app.Activity;
import androidx.fragment.app.Fragment;
import javax.inject.Provider;

public final class ActivityFactory implements dagger.internal.Factory {
  public final Provider<Fragment> fragmentProvider;

  public ActivityFactory(Provider<Fragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Activity get() {
    return proxyProvideActivity(fragmentProvider.get());
  }

  public static ActivityFactory create(Provider<Fragment> fragmentProvider) {
    return new ActivityFactory(fragmentProvider);
  }

  public static Activity proxyProvideActivity(Fragment fragment) {
    // A null Activity from the lookup causes a NullPointerException rather than being returned.
    return dagger.internal.Preconditions.checkNotNullFromProvides(FragmentActivities.Companion.getActivity(fragment));
  }
}
