/*
 * Builds an EnterPinRouter for Dagger from a Fragment and an ActivityInjector. Each get() resolves
 * fragmentProvider before navProvider and passes both to newInstance, giving a new router per
 * call.
 */
package app.di.pin;

import androidx.fragment.app.Fragment;

import app.biometric.ActivityInjector;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class PinPresenterFactory implements Factory<EnterPinRouter> {
  public final Provider<Fragment> fragmentProvider;

  public final Provider<ActivityInjector> navProvider;

  public PinPresenterFactory(Provider<Fragment> fragmentProvider,
      Provider<ActivityInjector> navProvider) {
    this.fragmentProvider = fragmentProvider;
    this.navProvider = navProvider;
  }

  @Override
  public EnterPinRouter get() {
    return newInstance(fragmentProvider.get(), navProvider.get());
  }

  public static PinPresenterFactory create(Provider<Fragment> fragmentProvider,
      Provider<ActivityInjector> navProvider) {
    return new PinPresenterFactory(fragmentProvider, navProvider);
  }

  /**
   * Produces the EnterPinRouter type that EnterPinInjector.injectPresenter writes into an
   * EnterPinView.
   */
  public static EnterPinRouter newInstance(Fragment fragment, ActivityInjector nav) {
    return new EnterPinRouter(fragment, nav);
  }
}
