/*
 * Dagger factory that wraps the provided Fragment in a RalvoVanFragmentDelegate. Each get() reads
 * the Fragment provider again and returns a new delegate.
 */
package app.ralvovan;

import androidx.fragment.app.Fragment;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * The class implements the raw Factory, so get() narrows its return type to
 * RalvoVanFragmentDelegate through a covariant override.
 */
public final class RalvoVanBinderFactory implements Factory {
  public final Provider<Fragment> fragmentProvider;

  public RalvoVanBinderFactory(Provider<Fragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  public static RalvoVanBinderFactory create(Provider<Fragment> fragmentProvider) {
    return new RalvoVanBinderFactory(fragmentProvider);
  }

  public static RalvoVanFragmentDelegate provideBinder(Fragment fragment) {
    return new RalvoVanFragmentDelegate(fragment);
  }

  @Override
  public RalvoVanFragmentDelegate get() {
    return provideBinder(fragmentProvider.get());
  }
}
