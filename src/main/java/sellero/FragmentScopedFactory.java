package sellero;

import androidx.fragment.app.Fragment;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for SelleRoNavigator; each get creates a new navigator for the Fragment the
 * provider returns.
 */
public final class FragmentScopedFactory implements Factory<SelleRoNavigator> {
   public final Provider<Fragment> provider;

   public FragmentScopedFactory(Provider<Fragment> provider) {
      this.provider = provider;
   }

   public static FragmentScopedFactory create(Provider<Fragment> provider) {
      return new FragmentScopedFactory(provider);
   }

   public static SelleRoNavigator newInstance(Fragment fragment) {
      return new SelleRoNavigator(fragment);
   }

   @Override
   public SelleRoNavigator get() {
      return newInstance((Fragment)this.provider.get());
   }
}
