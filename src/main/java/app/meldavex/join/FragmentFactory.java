/*
 * Builds a JoinNavigator for Dagger around a Fragment; every get() fetches the fragment from its
 * provider and passes it to newInstance, which constructs a fresh navigator.
 */
package app.meldavex.join;

import androidx.fragment.app.Fragment;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class FragmentFactory implements Factory<JoinNavigator> {
  public final Provider<Fragment> fragmentProvider;

  public FragmentFactory(
      Provider<Fragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public JoinNavigator get() {
    return newInstance(fragmentProvider.get());
  }

  public static FragmentFactory create(
      Provider<Fragment> fragmentProvider) {
    return new FragmentFactory(fragmentProvider);
  }

  public static JoinNavigator newInstance(Fragment fragment) {
    return new JoinNavigator(fragment);
  }
}
