package app.fragment4;

import androidx.fragment.app.Fragment;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class UnRegisteredDashboardPresenterFactory implements Factory {
  public final Provider provider;

  public UnRegisteredDashboardPresenterFactory(Provider provider) {
    this.provider = provider;
  }

  public static UnRegisteredDashboardPresenterFactory create(Provider provider) {
    return new UnRegisteredDashboardPresenterFactory(provider);
  }

  /**
   * Each call wraps the fragment in a new DalroDorUnregisteredNavigator; nothing is cached, so
   * repeated get() calls give distinct objects.
   */
  public static DalroDorUnregisteredNavigator newInstance(Fragment fragment) {
    return new DalroDorUnregisteredNavigator(fragment);
  }

  @Override
  public DalroDorUnregisteredNavigator get() {
    return newInstance((Fragment) provider.get());
  }
}
