/*
 * Builds a WhatIsMeldavexNavigator from the container Fragment its provider returns, one per
 * get(); apart from the result type it follows the same steps as LinkedPresenterFactory.
 */
package app.di.whatisparkrun;

import androidx.fragment.app.Fragment;
import javax.inject.Provider;

public final class UnlinkedPresenterFactory implements dagger.internal.Factory {
  public final Provider<Fragment> provider;

  public UnlinkedPresenterFactory(Provider<Fragment> provider) {
    this.provider = provider;
  }

  public static UnlinkedPresenterFactory create(Provider<Fragment> provider) {
    return new UnlinkedPresenterFactory(provider);
  }

  @Override
  public WhatIsMeldavexNavigator get() {
    // Yields WhatIsMeldavexNavigator, the type the unlinked view's injectModel expects; the linked
    // view takes WhatIsMeldavexBaseNavigator instead.
    return newInstance(this.provider.get());
  }

  /**
   * Usable without a provider when a Fragment is already at hand.
   */
  public static WhatIsMeldavexNavigator newInstance(Fragment containerFragment) {
    return new WhatIsMeldavexNavigator(containerFragment);
  }
}
