/*
 * Builds a FragmentViewModel for Dagger around a Fragment; each get() asks the fragment provider
 * again and hands the result to newInstance, so no instance is kept between calls.
 */
package app.di.info;

import androidx.fragment.app.Fragment;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class InfoFactory implements Factory<FragmentViewModel> {
  public final Provider<Fragment> fragmentProvider;

  public InfoFactory(
      Provider<Fragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public FragmentViewModel get() {
    return newInstance(fragmentProvider.get());
  }

  public static InfoFactory create(
      Provider<Fragment> fragmentProvider) {
    return new InfoFactory(fragmentProvider);
  }

  public static FragmentViewModel newInstance(Fragment fragment) {
    return new FragmentViewModel(fragment);
  }
}
