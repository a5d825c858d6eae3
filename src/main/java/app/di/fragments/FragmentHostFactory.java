/*
 * Wraps the Fragment from its provider in a new WorldAssistanceFragmentHelper on each get(), so
 * two calls give two distinct helpers even when the fragment is the same.
 */
package app.di.fragments;

import androidx.fragment.app.Fragment;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class FragmentHostFactory implements Factory<WorldAssistanceFragmentHelper> {
  public final Provider<Fragment> fragmentProvider;

  public FragmentHostFactory(Provider<Fragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public WorldAssistanceFragmentHelper get() {
    return provideHost(fragmentProvider.get());
  }

  public static FragmentHostFactory create(Provider<Fragment> fragmentProvider) {
    return new FragmentHostFactory(fragmentProvider);
  }

  public static WorldAssistanceFragmentHelper provideHost(Fragment fragment) {
    return new WorldAssistanceFragmentHelper(fragment);
  }
}
