/*
 * Dagger factory that creates a new AuthenticatedNavigator on each get(). It combines the Fragment
 * and IntentFactory resolved from its two providers. The object comes straight from a constructor
 * and never from a module method, so there is no null check and no instance is shared between
 * calls.
 */
package app.injection.features;

import androidx.fragment.app.Fragment;
import app.scheduling.factory.IntentFactory;
import javax.inject.Provider;

public final class FragmentPresenterFactory implements dagger.internal.Factory {
  public final Provider<Fragment> fragmentProvider;

  public final Provider<IntentFactory> injectorProvider;

  public FragmentPresenterFactory(Provider<Fragment> fragmentProvider,
      Provider<IntentFactory> injectorProvider) {
    this.fragmentProvider = fragmentProvider;
    this.injectorProvider = injectorProvider;
  }

  @Override
  public AuthenticatedNavigator get() {
    return proxyProvideFragment(fragmentProvider.get(), injectorProvider.get());
  }

  public static FragmentPresenterFactory create(Provider<Fragment> fragmentProvider,
      Provider<IntentFactory> injectorProvider) {
    return new FragmentPresenterFactory(fragmentProvider, injectorProvider);
  }

  public static AuthenticatedNavigator proxyProvideFragment(Fragment fragment,
      IntentFactory intentFactory) {
    // A constructor call cannot return null, so no null check is needed.
    return new AuthenticatedNavigator(fragment, intentFactory);
  }
}
