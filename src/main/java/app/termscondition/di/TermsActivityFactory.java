/*
 * Supplies a Fragment's host Activity to Dagger. On each call, get fetches the fragment from the
 * provider and passes it to provideActivity, which resolves the host through
 * ViewHelpers.getHostActivity and throws if that lookup yields null.
 */
package app.termscondition.di;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import dagger.internal.Factory;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class TermsActivityFactory implements Factory<Activity> {
   public final Provider<Fragment> provider;

   public TermsActivityFactory(Provider<Fragment> provider) {
      this.provider = provider;
   }

   public static TermsActivityFactory create(Provider<Fragment> provider) {
      return new TermsActivityFactory(provider);
   }

   public static Activity provideActivity(Fragment fragment) {
      return Preconditions.checkNotNullFromProvides(ViewHelpers.Companion.getHostActivity(fragment));
   }

   @Override
   public Activity get() {
      return provideActivity(this.provider.get());
   }
}
