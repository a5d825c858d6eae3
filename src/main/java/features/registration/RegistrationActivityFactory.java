/*
 * Supplies an Activity to Dagger from a Fragment provider. The static create and provideActivity
 * let generated code build the factory or run the lookup without an instance.
 */
package features.registration;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Resolves the provider's Fragment to its host Activity on every get().
 */
public final class RegistrationActivityFactory implements Factory {
  public final Provider provider;

  public RegistrationActivityFactory(Provider provider) {
    this.provider = provider;
  }

  public static RegistrationActivityFactory create(Provider provider) {
    return new RegistrationActivityFactory(provider);
  }

  public static Activity provideActivity(Fragment fragment) {
    // checkNotNullFromProvides throws NullPointerException if hostActivityOf returns null, so
    // get() never yields null.
    return (Activity) Preconditions.checkNotNullFromProvides(ActivityProvider.Companion.hostActivityOf(fragment));
  }

  @Override
  public Activity get() {
    return provideActivity((Fragment) provider.get());
  }
}
