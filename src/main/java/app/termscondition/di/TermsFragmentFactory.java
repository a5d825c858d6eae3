package app.termscondition.di;

import androidx.fragment.app.Fragment;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory: each get builds a new FragmentNavigator for the Fragment the provider
 * returns at that time.
 */
public final class TermsFragmentFactory implements Factory<FragmentNavigator> {
   public final Provider<Fragment> provider;

   public TermsFragmentFactory(Provider<Fragment> provider) {
      this.provider = provider;
   }

   public static TermsFragmentFactory create(Provider<Fragment> provider) {
      return new TermsFragmentFactory(provider);
   }

   public static FragmentNavigator newInstance(Fragment fragment) {
      return new FragmentNavigator(fragment);
   }

   @Override
   public FragmentNavigator get() {
      return newInstance(this.provider.get());
   }
}
