package app.di.activity2;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import javax.inject.Provider;

import xo.e;
import xo.h;

/**
 * Supplies the Activity of the Fragment from fragmentProvider. The fragment is fetched again on
 * every get(), and this class caches no Activity.
 */
public final class ActivityFromFragmentFactory implements e {
    public final Provider<Fragment> fragmentProvider;

  public ActivityFromFragmentFactory(Provider<Fragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  public static ActivityFromFragmentFactory create(Provider<Fragment> fragmentProvider) {
    return new ActivityFromFragmentFactory(fragmentProvider);
  }

  /**
   * Static, so callers can resolve the Activity without a factory. A result that is not an
   * Activity fails the cast with ClassCastException.
   */
  public static Activity provideActivity(Fragment fragment) {
    Activity activity = (Activity) h.f(FragmentHelpers.Companion.getActivity(fragment));
    return activity;
  }

  @Override
  public Activity get() {
    return provideActivity((Fragment) fragmentProvider.get());
  }
}
