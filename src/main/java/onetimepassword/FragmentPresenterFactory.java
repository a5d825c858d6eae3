/*
 * Builds OneTimePasswordNavigator objects for Dagger from a Fragment and an ActivityInjector.
 * get() resolves the Fragment provider first, then the injector, and newInstance passes both to
 * the navigator constructor.
 */
package onetimepassword;

import androidx.fragment.app.Fragment;

import javax.inject.Provider;

import app.biometric.ActivityInjector;

public final class FragmentPresenterFactory implements dagger.internal.Factory<OneTimePasswordNavigator> {
  /**
   * Resolved on each get(), so the navigator is bound to whichever Fragment the provider returns
   * at that moment.
   */
  public final Provider<Fragment> fragmentProvider;
  public final Provider<ActivityInjector> activityInjectorProvider;

  public FragmentPresenterFactory(Provider<Fragment> fragmentProvider, Provider<ActivityInjector> activityInjectorProvider) {
    this.fragmentProvider = fragmentProvider;
    this.activityInjectorProvider = activityInjectorProvider;
  }

  public static FragmentPresenterFactory create(Provider<Fragment> fragmentProvider, Provider<ActivityInjector> activityInjectorProvider) {
    return new FragmentPresenterFactory(fragmentProvider, activityInjectorProvider);
  }

  public static OneTimePasswordNavigator newInstance(Fragment fragment, ActivityInjector activityInjector) {
    return new OneTimePasswordNavigator(fragment, activityInjector);
  }

  @Override
  public OneTimePasswordNavigator get() {
    return newInstance(fragmentProvider.get(), activityInjectorProvider.get());
  }
}
