/*
 * Supplies RegistrationNavigator to Dagger from a Fragment provider; create builds the factory,
 * and newInstance builds a navigator without one.
 */
package features.registration;

import androidx.fragment.app.Fragment;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Wraps the provider's Fragment in a new RegistrationNavigator on every get().
 */
public final class RegistrationFragmentFactory implements Factory {
  public final Provider provider;

  public RegistrationFragmentFactory(Provider provider) {
    this.provider = provider;
  }

  public static RegistrationFragmentFactory create(Provider provider) {
    return new RegistrationFragmentFactory(provider);
  }

  public static RegistrationNavigator newInstance(Fragment fragment) {
    return new RegistrationNavigator(fragment);
  }

  @Override
  public RegistrationNavigator get() {
    // Nothing is cached: two get() calls give two navigators, each over whatever Fragment the
    // provider returns at that moment.
    return newInstance((Fragment) provider.get());
  }
}
