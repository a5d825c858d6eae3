/*
 * Builds a DashboardAction around the Fragment from its provider, a new one on each get();
 * SyviNorHowToClaimView_MembersInjector.injectPresenter installs it as the view's router, the only
 * member that injector sets.
 */
package app.di.tordetor;

import androidx.fragment.app.Fragment;
import javax.inject.Provider;

public final class HowToClaimPresenterFactory implements dagger.internal.Factory {
  public final Provider<Fragment> provider;

  public HowToClaimPresenterFactory(Provider<Fragment> provider) {
    this.provider = provider;
  }

  public static HowToClaimPresenterFactory create(Provider<Fragment> provider) {
    return new HowToClaimPresenterFactory(provider);
  }

  @Override
  public DashboardAction get() {
    return newInstance(this.provider.get());
  }

  public static DashboardAction newInstance(Fragment fragment) {
    return new DashboardAction(fragment);
  }
}
