package app.meldelor.di;

import androidx.fragment.app.Fragment;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Each get() wraps the fragment from the provider in a new MeldeLorNavigator. Nothing is
 * cached.
 */
public final class FragmentHostFactory implements Factory<MeldeLorNavigator> {
  public final Provider<Fragment> provider;

  public FragmentHostFactory(Provider<Fragment> provider) {
    this.provider = provider;
  }

  public static FragmentHostFactory create(Provider<Fragment> provider) {
    return new FragmentHostFactory(provider);
  }

  public static MeldeLorNavigator provideHost(Fragment fragment) {
    return new MeldeLorNavigator(fragment);
  }

  @Override
  public MeldeLorNavigator get() {
    return provideHost(provider.get());
  }
}
