/*
 * Builds a ConsentNavigator for Dagger from a Fragment: each get() fetches the fragment from its
 * provider and passes it to newInstance, so every call yields a new navigator.
 */
package app.claims.nav;

import androidx.fragment.app.Fragment;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ScreenFactory implements Factory<ConsentNavigator> {
  public final Provider<Fragment> fragmentProvider;

  public ScreenFactory(Provider<Fragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public ConsentNavigator get() {
    return newInstance(fragmentProvider.get());
  }

  public static ScreenFactory create(Provider<Fragment> fragmentProvider) {
    return new ScreenFactory(fragmentProvider);
  }

  /**
   * Can be called directly when the caller already holds the fragment, skipping the provider.
   */
  public static ConsentNavigator newInstance(Fragment fragment) {
    return new ConsentNavigator(fragment);
  }
}
