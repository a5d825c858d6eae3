/*
 * A raw-typed Dagger factory. It takes a Fragment from its provider and returns that fragment's
 * host activity through ActivityHolder.
 */
package app.contact;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Resolves the provider's Fragment to its host Activity on every get().
 */
public final class RegisteredActivityFactory implements Factory {
  public final Provider provider;

  public RegisteredActivityFactory(Provider provider) {
    this.provider = provider;
  }

  public static RegisteredActivityFactory create(Provider provider) {
    return new RegisteredActivityFactory(provider);
  }

  public static Activity provideActivity(Fragment fragment) {
    // If getHostActivity returns null, checkNotNullFromProvides throws instead of returning it.
    return Preconditions.checkNotNullFromProvides(ActivityHolder.Companion.getHostActivity(fragment));
  }

  @Override
  public Activity get() {
    // The cast throws ClassCastException if the provider yields something other than a Fragment.
    return provideActivity((Fragment) provider.get());
  }
}
