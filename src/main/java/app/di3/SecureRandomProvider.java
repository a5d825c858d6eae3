/*
 * Supplies a SecureRandom obtained from the held AppModule's provideSecureRandom method each time
 * get runs. Whether the same generator comes back on each call is up to the module.
 */
package app.di3;

import java.security.SecureRandom;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class SecureRandomProvider implements Factory<SecureRandom> {
  public final AppModule component;

  public SecureRandomProvider(AppModule component) {
    this.component = component;
  }

  @Override
  public SecureRandom get() {
    return provideSecureRandom(component);
  }

  public static SecureRandomProvider create(AppModule component) {
    return new SecureRandomProvider(component);
  }

  // A null from the module raises NullPointerException instead of being injected.
  public static SecureRandom provideSecureRandom(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideSecureRandom());
  }
}
