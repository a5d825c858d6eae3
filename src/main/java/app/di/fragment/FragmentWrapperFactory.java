/*
 * Creates a new CancelBookingNavigator around the Fragment supplied by the single provider each
 * time get() is called; nothing is cached between calls.
 */
package app.di.fragment;

import androidx.fragment.app.Fragment;

import javax.inject.Provider;

public final class FragmentWrapperFactory implements dagger.internal.Factory {
   public final Provider provider;

   public FragmentWrapperFactory(Provider provider) {
      this.provider = provider;
   }

   public static FragmentWrapperFactory create(Provider provider) {
      return new FragmentWrapperFactory(provider);
   }

   public static CancelBookingNavigator newInstance(Fragment fragment) {
      return new CancelBookingNavigator(fragment);
   }

   @Override
   public CancelBookingNavigator get() {
      // The provider must yield a Fragment, or the cast throws ClassCastException.
      return newInstance((Fragment)this.provider.get());
   }
}
