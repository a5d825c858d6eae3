/*
 * Creates an EmailFragmentLauncher around the Fragment supplied by its provider, a new launcher
 * per get(); MeldavexProblemsView_MembersInjector.injectModel places that launcher in the view's
 * router field.
 */
package app.di.parkrunproblems;

import androidx.fragment.app.Fragment;
import javax.inject.Provider;

public final class FragmentPresenterFactory implements dagger.internal.Factory {
  public final Provider<Fragment> provider;

  public FragmentPresenterFactory(Provider<Fragment> provider) {
    this.provider = provider;
  }

  public static FragmentPresenterFactory create(Provider<Fragment> provider) {
    return new FragmentPresenterFactory(provider);
  }

  @Override
  public EmailFragmentLauncher get() {
    return newInstance(this.provider.get());
  }

  public static EmailFragmentLauncher newInstance(Fragment fragment) {
    return new EmailFragmentLauncher(fragment);
  }
}
