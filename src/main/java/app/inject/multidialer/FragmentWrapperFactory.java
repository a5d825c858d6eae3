/*
 * Builds a DialerFragmentPresenter around the provided Fragment, a new one per get();
 * MultiDialerView_MembersInjector is where such a presenter is assigned to the view's router
 * field.
 */
package app.inject.multidialer;

import androidx.fragment.app.Fragment;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class FragmentWrapperFactory implements Factory<DialerFragmentPresenter> {
  public final Provider<Fragment> fragmentProvider;

  public FragmentWrapperFactory(Provider<Fragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  public static FragmentWrapperFactory create(Provider<Fragment> fragmentProvider) {
    return new FragmentWrapperFactory(fragmentProvider);
  }

  public static DialerFragmentPresenter newWrapper(Fragment fragment) {
    return new DialerFragmentPresenter(fragment);
  }

  @Override
  public DialerFragmentPresenter get() {
    return newWrapper(fragmentProvider.get());
  }
}
