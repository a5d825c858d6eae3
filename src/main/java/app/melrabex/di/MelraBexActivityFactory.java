/*
 * Provides the Activity hosting a Fragment to Dagger. Each get asks the provider for the current
 * fragment and resolves its host through requireHostActivity; a null from that helper makes
 * checkNotNullFromProvides throw rather than inject null.
 */
package app.melrabex.di;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import dagger.internal.Factory;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class MelraBexActivityFactory implements Factory<Activity> {
   public final Provider<Fragment> provider;

   public MelraBexActivityFactory(Provider<Fragment> provider) {
      this.provider = provider;
   }

   public static MelraBexActivityFactory create(Provider<Fragment> provider) {
      return new MelraBexActivityFactory(provider);
   }

   public static Activity provideActivity(Fragment fragment) {
      return Preconditions.checkNotNullFromProvides(FragmentActivityUtils.Companion.requireHostActivity(fragment));
   }

   @Override
   public Activity get() {
      return provideActivity(this.provider.get());
   }
}
