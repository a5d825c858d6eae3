/*
 * Wraps the Fragment from the stored provider in a new RewardRedeemNavigator on each get() call.
 * newInstance does the construction, so callers already holding a Fragment can skip the provider.
 */
package app.cyterel.di;

import androidx.fragment.app.Fragment;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class CyteRelPresenterFactory implements Factory {
  public final Provider provider;

  public CyteRelPresenterFactory(Provider provider) {
    this.provider = provider;
  }

  public static CyteRelPresenterFactory create(Provider provider) {
    return new CyteRelPresenterFactory(provider);
  }

  public static RewardRedeemNavigator newInstance(Fragment fragment) {
    return new RewardRedeemNavigator(fragment);
  }

  @Override
  public RewardRedeemNavigator get() {
    return newInstance((Fragment) provider.get());
  }
}
