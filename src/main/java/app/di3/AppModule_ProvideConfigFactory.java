/*
 * Asks an AppModule for its IdGenerator through a static helper and throws if the module returns
 * null.
 */
package app.di3;

import text.IdGenerator;
import dagger.internal.Factory;

public abstract class AppModule_ProvideConfigFactory implements Factory<IdGenerator> {
  public static IdGenerator provideConfig(AppModule componentProvider) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(componentProvider.provideIdGenerator());
  }
}
