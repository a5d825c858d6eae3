/*
 * Creates a WhatIsMeldavexBaseNavigator around the container Fragment from its provider, a new one
 * per get(); WhatIsMeldavexLinkedView_MembersInjector.injectPresenter stores it as the linked
 * view's router.
 */
package app.di.whatisparkrun;

import androidx.fragment.app.Fragment;
import javax.inject.Provider;

public final class LinkedPresenterFactory implements dagger.internal.Factory {
  public final Provider<Fragment> provider;

  public LinkedPresenterFactory(Provider<Fragment> provider) {
    this.provider = provider;
  }

  public static LinkedPresenterFactory create(Provider<Fragment> provider) {
    return new LinkedPresenterFactory(provider);
  }

  @Override
  public WhatIsMeldavexBaseNavigator get() {
    return newInstance(this.provider.get());
  }

  public static WhatIsMeldavexBaseNavigator newInstance(Fragment containerFragment) {
    return new WhatIsMeldavexBaseNavigator(containerFragment);
  }
}
