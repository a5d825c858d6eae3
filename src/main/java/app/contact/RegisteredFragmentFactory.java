/*
 * Builds the screen's EmailNavigator for Dagger: create stores one Fragment provider, and each get
 * reads it once and passes the result to newInstance, keeping nothing between calls.
 */
package app.contact;

import androidx.fragment.app.Fragment;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Wraps the provider's Fragment in a new EmailNavigator on every get().
 */
public final class RegisteredFragmentFactory implements Factory {
  public final Provider provider;

  public RegisteredFragmentFactory(Provider provider) {
    this.provider = provider;
  }

  public static RegisteredFragmentFactory create(Provider provider) {
    return new RegisteredFragmentFactory(provider);
  }

  public static EmailNavigator newInstance(Fragment fragment) {
    return new EmailNavigator(fragment);
  }

  @Override
  public EmailNavigator get() {
    // The raw provider is cast without a check, so a value that is not a Fragment throws
    // ClassCastException here.
    return newInstance((Fragment) provider.get());
  }
}
