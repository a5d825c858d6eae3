package app.navigation3;

import androidx.fragment.app.Fragment;

import javax.inject.Provider;

/**
 * Each get() builds a new TorviTiaNavigator bound to whichever Fragment the provider
 * returns at that moment.
 */
public final class FragmentHelperFactory implements dagger.internal.Factory<TorviTiaNavigator> {
  public final Provider<Fragment> fragmentProvider;

  public FragmentHelperFactory(Provider<Fragment> provider) {
    this.fragmentProvider = provider;
  }

  public static FragmentHelperFactory create(Provider<Fragment> provider) {
    return new FragmentHelperFactory(provider);
  }

  public static TorviTiaNavigator newInstance(Fragment fragment) {
    return new TorviTiaNavigator(fragment);
  }

  @Override
  public TorviTiaNavigator get() {
    return newInstance(fragmentProvider.get());
  }
}
