/*
 * Supplies a Fragment's host Activity on each get() call by passing the provided Fragment to
 * provideActivity.
 */
package app.di.navigation;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import javax.inject.Provider;

public final class FragmentHostFactory implements dagger.internal.Factory {
   public final Provider provider;

   public FragmentHostFactory(Provider provider) {
      this.provider = provider;
   }

   public static FragmentHostFactory create(Provider provider) {
      return new FragmentHostFactory(provider);
   }

   /**
    * Resolves the fragment's Activity through FragmentActivityHelper's companion.
    */
   public static Activity provideActivity(Fragment fragment) {
      // A null result from the companion makes checkNotNullFromProvides throw
      // NullPointerException, so get() never returns null.
      return dagger.internal.Preconditions.checkNotNullFromProvides(FragmentActivityHelper.Companion.getHostActivity(fragment));
   }

   @Override
   public Activity get() {
      // The cast fails if the provider yields something other than a Fragment.
      return provideActivity((Fragment)this.provider.get());
   }
}
