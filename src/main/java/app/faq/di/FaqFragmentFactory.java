/*
 * Wraps a Fragment in an InformationNavigator: every get() asks the provider for the Fragment
 * again and constructs a new navigator from it.
 */
package app.faq.di;

import androidx.fragment.app.Fragment;

public final class FaqFragmentFactory implements dagger.internal.Factory {
  public final javax.inject.Provider<Fragment> provider;

  public FaqFragmentFactory(javax.inject.Provider<Fragment> provider) {
    this.provider = provider;
  }

  public static FaqFragmentFactory create(javax.inject.Provider<Fragment> provider) {
    return new FaqFragmentFactory(provider);
  }

  /**
   * Static so a caller that already has the Fragment can skip the provider.
   */
  public static InformationNavigator newInstance(Fragment fragment) {
    return new InformationNavigator(fragment);
  }

  @Override
  public InformationNavigator get() {
    return newInstance(provider.get());
  }
}
