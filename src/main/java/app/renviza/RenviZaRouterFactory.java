/*
 * create only stores the provider, so no fragment is requested until get() runs. provideRouter
 * does the same construction when a fragment is already at hand, without going through a Provider.
 */
package app.renviza;

import androidx.fragment.app.Fragment;
import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Each get() binds a new RenviZaNavigator to the fragment the provider returns at that moment.
 */
public final class RenviZaRouterFactory implements Factory<RenviZaNavigator> {
  public final Provider<Fragment> fragmentProvider;

  public RenviZaRouterFactory(Provider<Fragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public RenviZaNavigator get() {
    return provideRouter(fragmentProvider.get());
  }

  public static RenviZaRouterFactory create(Provider<Fragment> fragmentProvider) {
    return new RenviZaRouterFactory(fragmentProvider);
  }

  public static RenviZaNavigator provideRouter(Fragment fragment) {
    return new RenviZaNavigator(fragment);
  }
}
