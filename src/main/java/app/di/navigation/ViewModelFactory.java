/*
 * Creates a new PinViewModel around the PinController from the single provider each time get()
 * runs. A provider that yields another type makes the cast throw ClassCastException.
 */
package app.di.navigation;

import javax.inject.Provider;

import app.auth2.PinController;

public final class ViewModelFactory implements dagger.internal.Factory {
   public final Provider provider;

   public ViewModelFactory(Provider provider) {
      this.provider = provider;
   }

   public static ViewModelFactory create(Provider provider) {
      return new ViewModelFactory(provider);
   }

   public static PinViewModel newInstance(PinController controller) {
      return new PinViewModel(controller);
   }

   @Override
   public PinViewModel get() {
      return newInstance((PinController)this.provider.get());
   }
}
