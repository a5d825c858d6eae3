/*
 * Wraps a Fragment in a DashboardNavigator: every get() asks the provider for the Fragment and
 * constructs a new navigator from it.
 */
package app.tordetor.di;

import androidx.fragment.app.Fragment;

public final class FragmentViewModelFactory implements dagger.internal.Factory {
  public final javax.inject.Provider<Fragment> provider;

  public FragmentViewModelFactory(javax.inject.Provider<Fragment> provider) {
    this.provider = provider;
  }

  public static FragmentViewModelFactory create(javax.inject.Provider<Fragment> provider) {
    return new FragmentViewModelFactory(provider);
  }

  /**
   * Static so a caller that already holds the Fragment can build the navigator without a provider.
   */
  public static DashboardNavigator newInstance(Fragment fragment) {
    return new DashboardNavigator(fragment);
  }

  @Override
  public DashboardNavigator get() {
    return newInstance(provider.get());
  }
}
