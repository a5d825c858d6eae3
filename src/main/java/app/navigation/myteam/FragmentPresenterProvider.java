/*
 * Provides navigation for the My Team screen: get() reads the Fragment from its provider and wraps
 * it in a new MyTeamNavigator.
 */
package app.navigation.myteam;

import androidx.fragment.app.Fragment;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FragmentPresenterProvider implements Factory<MyTeamNavigator> {
  public final Provider<Fragment> fragmentProvider;

  public FragmentPresenterProvider(Provider<Fragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  public static FragmentPresenterProvider create(Provider<Fragment> fragmentProvider) {
    return new FragmentPresenterProvider(fragmentProvider);
  }

  /**
   * Returns a MyTeamNavigator even though the method is named for a presenter; each call makes a
   * separate instance bound to the given fragment.
   */
  public static MyTeamNavigator providePresenter(Fragment fragment) {
    return new MyTeamNavigator(fragment);
  }

  @Override
  public MyTeamNavigator get() {
    return providePresenter(fragmentProvider.get());
  }
}
