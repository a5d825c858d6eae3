/*
 * Turns the Fragment from its provider into an Activity through ActivityResolver.resolveActivity,
 * once per get() call.
 */
package app.di.fragments;

import android.app.Activity;
import androidx.fragment.app.Fragment;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityFactory implements Factory<Activity> {
  public final Provider<Fragment> fragmentProvider;

  public ActivityFactory(Provider<Fragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Activity get() {
    return provideActivity(fragmentProvider.get());
  }

  public static ActivityFactory create(Provider<Fragment> fragmentProvider) {
    return new ActivityFactory(fragmentProvider);
  }

  public static Activity provideActivity(Fragment fragment) {
    // If resolveActivity returns null, checkNotNullFromProvides throws NullPointerException, so
    // this factory never hands out a null Activity.
    return Preconditions.checkNotNullFromProvides(ActivityResolver.resolveActivity(fragment));
  }
}
