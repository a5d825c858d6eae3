/*
 * Wraps a Fragment in a FragmentDelegate: get() fetches the Fragment from the stored provider on
 * each call and returns a newly constructed delegate every time.
 */
package app.explanation.di;

import androidx.fragment.app.Fragment;

public final class ExplanationFragmentFactory implements dagger.internal.Factory {
  public final javax.inject.Provider<Fragment> provider;

  public ExplanationFragmentFactory(javax.inject.Provider<Fragment> provider) {
    this.provider = provider;
  }

  public static ExplanationFragmentFactory create(javax.inject.Provider<Fragment> provider) {
    return new ExplanationFragmentFactory(provider);
  }

  /**
   * Static entry point for callers that already hold the Fragment.
   */
  public static FragmentDelegate newInstance(Fragment fragment) {
    return new FragmentDelegate(fragment);
  }

  @Override
  public FragmentDelegate get() {
    return newInstance(provider.get());
  }
}
