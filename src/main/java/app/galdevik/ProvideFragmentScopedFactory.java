/*
 * A Dagger factory that wraps the fragment from fragmentProvider in a new HowToEarnNavigator on
 * every get(). It keeps no instance between calls.
 */
package app.galdevik;

import androidx.fragment.app.Fragment;

import javax.inject.Provider;

public final class ProvideFragmentScopedFactory implements dagger.internal.Factory {
  public final Provider fragmentProvider;

  public ProvideFragmentScopedFactory(Provider fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  public static ProvideFragmentScopedFactory create(Provider fragmentProvider) {
    return new ProvideFragmentScopedFactory(fragmentProvider);
  }

  public static HowToEarnNavigator provide(Fragment fragment) {
    return new HowToEarnNavigator(fragment);
  }

  @Override
  public HowToEarnNavigator get() {
    // A provider value that is not a Fragment throws ClassCastException here, and provide applies
    // no null check.
    return provide((Fragment) fragmentProvider.get());
  }
}
