package app.melrabex.di;

import androidx.fragment.app.Fragment;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory: every get creates a new MelraBexNavigator for the Fragment the provider
 * returns at that moment.
 */
public final class MelraBexFragmentFactory implements Factory<MelraBexNavigator> {
   public final Provider<Fragment> provider;

   public MelraBexFragmentFactory(Provider<Fragment> provider) {
      this.provider = provider;
   }

   public static MelraBexFragmentFactory create(Provider<Fragment> provider) {
      return new MelraBexFragmentFactory(provider);
   }

   public static MelraBexNavigator newInstance(Fragment fragment) {
      return new MelraBexNavigator(fragment);
   }

   @Override
   public MelraBexNavigator get() {
      return newInstance(this.provider.get());
   }
}
