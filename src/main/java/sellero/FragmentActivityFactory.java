/*
 * Supplies a Fragment's host Activity to Dagger. On each call, get takes the current fragment from
 * the provider and passes it to provideActivity, which resolves the host with
 * FragmentActivityHelper.activityOf and throws rather than inject null.
 */
package sellero;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import dagger.internal.Factory;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class FragmentActivityFactory implements Factory<Activity> {
   public final Provider<Fragment> provider;

   public FragmentActivityFactory(Provider<Fragment> provider) {
      this.provider = provider;
   }

   public static FragmentActivityFactory create(Provider<Fragment> provider) {
      return new FragmentActivityFactory(provider);
   }

   public static Activity provideActivity(Fragment fragment) {
      return (Activity)Preconditions.checkNotNullFromProvides(FragmentActivityHelper.Companion.activityOf(fragment));
   }

   @Override
   public Activity get() {
      return provideActivity((Fragment)this.provider.get());
   }
}
