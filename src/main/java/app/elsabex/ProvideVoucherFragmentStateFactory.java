/*
 * A Dagger factory that produces an ElsaBexNavigator bound to a fragment. get() and the static
 * provide share one construction path, so both build it the same way.
 */
package app.elsabex;

import androidx.fragment.app.Fragment;

import javax.inject.Provider;

/**
 * Each get() builds a new ElsaBexNavigator around the fragment that fragmentProvider
 * yields.
 */
public final class ProvideVoucherFragmentStateFactory implements dagger.internal.Factory {
  public final Provider fragmentProvider;

  public ProvideVoucherFragmentStateFactory(Provider fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  public static ProvideVoucherFragmentStateFactory create(Provider fragmentProvider) {
    return new ProvideVoucherFragmentStateFactory(fragmentProvider);
  }

  public static ElsaBexNavigator provide(Fragment fragment) {
    // The navigator is constructed directly, with no null check on the fragment argument or on the
    // result.
    return new ElsaBexNavigator(fragment);
  }

  @Override
  public ElsaBexNavigator get() {
    // A value from fragmentProvider that is not a Fragment throws ClassCastException at this cast.
    return provide((Fragment) fragmentProvider.get());
  }
}
