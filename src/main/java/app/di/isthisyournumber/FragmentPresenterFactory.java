/*
 * Builds an IsThisYourNumberNavigator from two dependencies, a Fragment and an ActivityInjector.
 * get() pulls one value from each provider, Fragment first, and newInstance passes them to the
 * navigator's constructor, so each call yields a new navigator.
 * IsThisYourNumberView_MembersInjector.injectModel stores this type as the view's router.
 */
package app.di.isthisyournumber;

import androidx.fragment.app.Fragment;
import app.biometric.ActivityInjector;
import javax.inject.Provider;

public final class FragmentPresenterFactory implements dagger.internal.Factory {
  public final Provider<Fragment> firstProvider;

  public final Provider<ActivityInjector> secondProvider;

  public FragmentPresenterFactory(Provider<Fragment> firstProvider,
      Provider<ActivityInjector> secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  public static FragmentPresenterFactory create(Provider<Fragment> firstProvider,
      Provider<ActivityInjector> secondProvider) {
    return new FragmentPresenterFactory(firstProvider, secondProvider);
  }

  @Override
  public IsThisYourNumberNavigator get() {
    return newInstance(this.firstProvider.get(), this.secondProvider.get());
  }

  public static IsThisYourNumberNavigator newInstance(Fragment fragment,
      ActivityInjector activityInjector) {
    return new IsThisYourNumberNavigator(fragment, activityInjector);
  }
}
