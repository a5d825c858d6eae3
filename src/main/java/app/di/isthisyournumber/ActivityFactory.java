/*
 * Supplies an Activity to code that starts from a Fragment: get() reads the current Fragment from
 * its provider and hands it to newInstance, so every call repeats the lookup instead of caching
 * the first result.
 */
package app.di.isthisyournumber;

import android.app.Activity;
import androidx.fragment.app.Fragment;
import javax.inject.Provider;

public final class ActivityFactory implements dagger.internal.Factory {
  public final Provider<Fragment> provider;

  public ActivityFactory(Provider<Fragment> provider) {
    this.provider = provider;
  }

  public static ActivityFactory create(Provider<Fragment> provider) {
    return new ActivityFactory(provider);
  }

  @Override
  public Activity get() {
    return newInstance(this.provider.get());
  }

  // Resolves the fragment's host activity, which must not be null.
  public static Activity newInstance(Fragment fragment) {
    // checkNotNullFromProvides turns a null lookup result into an immediate NullPointerException
    // instead of passing null to whatever depends on Activity.
    return dagger.internal.Preconditions.checkNotNullFromProvides(FragmentActivityHelper.Companion.activityOf(fragment));
  }
}
