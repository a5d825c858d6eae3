/*
 * Supplies the Activity hosting an injected Fragment. get() pulls the Fragment from its provider
 * and passes it to provideActivity, which rejects a null result.
 */
package app.di.core;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import javax.inject.Provider;

public final class FragmentActivityFactory implements dagger.internal.Factory {
   public final Provider provider;

   public FragmentActivityFactory(Provider provider) {
      this.provider = provider;
   }

   public static FragmentActivityFactory create(Provider provider) {
      return new FragmentActivityFactory(provider);
   }

   /**
    * Looks up the hosting Activity for the fragment through ReceiptFragmentHelper's companion.
    */
   public static Activity provideActivity(Fragment fragment) {
      // checkNotNullFromProvides throws NullPointerException when the companion returns null, so
      // get() never hands out a null Activity.
      return dagger.internal.Preconditions.checkNotNullFromProvides(ReceiptFragmentHelper.Companion.getHostActivity(fragment));
   }

   @Override
   public Activity get() {
      return provideActivity((Fragment)this.provider.get());
   }
}
