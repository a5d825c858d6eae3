/*
 * Supplies the Activity hosting a Fragment. get() reads the Fragment from its provider, and
 * provideActivity asks FragmentActivityHelper's companion for the Activity.
 */
package app.di.fragment;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import javax.inject.Provider;

public final class ActivityProvider implements dagger.internal.Factory {
   public final Provider provider;

   public ActivityProvider(Provider provider) {
      this.provider = provider;
   }

   public static ActivityProvider create(Provider provider) {
      return new ActivityProvider(provider);
   }

   /**
    * Looks up the fragment's Activity through FragmentActivityHelper's companion.
    */
   public static Activity provideActivity(Fragment fragment) {
      // checkNotNullFromProvides throws NullPointerException instead of returning null, so a
      // Fragment without a host Activity fails here.
      return dagger.internal.Preconditions.checkNotNullFromProvides(FragmentActivityHelper.Companion.getHostActivity(fragment));
   }

   @Override
   public Activity get() {
      return provideActivity((Fragment)this.provider.get());
   }
}
