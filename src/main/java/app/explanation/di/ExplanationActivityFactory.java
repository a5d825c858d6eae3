/*
 * Resolves the Activity that hosts a Fragment: get() pulls the Fragment from the provider, and
 * provideActivity asks FragmentUtils for that fragment's activity.
 */
package app.explanation.di;

import android.app.Activity;

import androidx.fragment.app.Fragment;

public final class ExplanationActivityFactory implements dagger.internal.Factory {
  public final javax.inject.Provider<Fragment> provider;

  public ExplanationActivityFactory(javax.inject.Provider<Fragment> provider) {
    this.provider = provider;
  }

  public static ExplanationActivityFactory create(javax.inject.Provider<Fragment> provider) {
    return new ExplanationActivityFactory(provider);
  }

  public static Activity provideActivity(Fragment fragment) {
    // A null activity from the helper makes checkNotNullFromProvides throw a NullPointerException
    // instead of returning null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(FragmentUtils.Companion.getActivity(fragment));
  }

  @Override
  public Activity get() {
    return provideActivity(provider.get());
  }
}
