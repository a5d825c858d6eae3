/*
 * Dagger factory that wraps the Fragment from its provider in a FragmentHost. Each get() call
 * builds a new FragmentHost.
 */
package app.contacts;

import androidx.fragment.app.Fragment;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class FragmentPresenterFactory implements Factory<FragmentHost> {
  public final Provider<Fragment> fragmentProvider;

  public FragmentPresenterFactory(Provider<Fragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  public static FragmentPresenterFactory create(Provider<Fragment> fragmentProvider) {
    return new FragmentPresenterFactory(fragmentProvider);
  }

  /**
   * Because this method is static, graph code can build the host without a factory instance.
   */
  public static FragmentHost createPresenter(Fragment fragment) {
    return new FragmentHost(fragment);
  }

  @Override
  public FragmentHost get() {
    return createPresenter(fragmentProvider.get());
  }
}
