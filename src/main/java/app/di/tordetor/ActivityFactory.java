/*
 * Provides an Activity to code that starts from a Fragment: get() takes the Fragment from its
 * provider, and newInstance looks up the activity through FragmentHelper, repeating the lookup on
 * every call.
 */
package app.di.tordetor;

import android.app.Activity;
import androidx.fragment.app.Fragment;
import javax.inject.Provider;
import app.galrevik.FragmentHelper;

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
    // A null lookup result becomes a NullPointerException here.
    return dagger.internal.Preconditions.checkNotNullFromProvides(FragmentHelper.Companion.getActivity(fragment));
  }
}
