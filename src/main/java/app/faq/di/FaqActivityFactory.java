/*
 * Supplies the Activity hosting a Fragment: get() takes the Fragment from the provider and
 * provideActivity passes it to ActivityAccess.Companion.activityOf.
 */
package app.faq.di;

import android.app.Activity;

import androidx.fragment.app.Fragment;

public final class FaqActivityFactory implements dagger.internal.Factory {
  public final javax.inject.Provider<Fragment> provider;

  public FaqActivityFactory(javax.inject.Provider<Fragment> provider) {
    this.provider = provider;
  }

  public static FaqActivityFactory create(javax.inject.Provider<Fragment> provider) {
    return new FaqActivityFactory(provider);
  }

  public static Activity provideActivity(Fragment fragment) {
    // checkNotNullFromProvides throws a NullPointerException if activityOf returns null, so
    // callers never get null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(ActivityAccess.Companion.activityOf(fragment));
  }

  @Override
  public Activity get() {
    return provideActivity(provider.get());
  }
}
