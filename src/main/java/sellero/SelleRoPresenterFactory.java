package sellero;

import app.factories.SafeLauncher;

import app.feature.factory.MeldavexIdValidator;

import com.mivania.meldavex.sellero.SelleRoViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for SelleRoViewModel; every get builds a new view model, with no scoping or
 * caching here.
 */
public final class SelleRoPresenterFactory implements Factory<SelleRoViewModel> {
   public final Provider<MeldavexIdValidator> userProvider;
   public final Provider<SafeLauncher> dependencyProvider;

   public SelleRoPresenterFactory(Provider<MeldavexIdValidator> userProvider, Provider<SafeLauncher> dependencyProvider) {
      this.userProvider = userProvider;
      this.dependencyProvider = dependencyProvider;
   }

   public static SelleRoPresenterFactory create(Provider<MeldavexIdValidator> userProvider, Provider<SafeLauncher> dependencyProvider) {
      return new SelleRoPresenterFactory(userProvider, dependencyProvider);
   }

   /**
    * Argument order must match the SelleRoViewModel constructor: the validator first, then the
    * launcher.
    */
   public static SelleRoViewModel newInstance(MeldavexIdValidator meldavexIdValidator, SafeLauncher safeLauncher) {
      return new SelleRoViewModel(meldavexIdValidator, safeLauncher);
   }

   @Override
   public SelleRoViewModel get() {
      return newInstance((MeldavexIdValidator)this.userProvider.get(), (SafeLauncher)this.dependencyProvider.get());
   }
}
