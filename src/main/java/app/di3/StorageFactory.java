/*
 * Supplies a FeatureLoader by calling the held AppModule's provideFeatureLoader with a Context and
 * a FeatureRegistry, both resolved from providers on each get call. The module is fixed at
 * construction, while the two inputs are looked up lazily.
 */
package app.di3;

import android.content.Context;
import app.biometric.FeatureRegistry;
import app.data.FeatureLoader;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class StorageFactory implements Factory<FeatureLoader> {
  public final AppModule component;

  public final Provider<Context> contextProvider;

  // Yields the FeatureRegistry, which is the module method's second argument.
  public final Provider<FeatureRegistry> localeProvider;

  public StorageFactory(AppModule component, Provider<Context> contextProvider,
      Provider<FeatureRegistry> localeProvider) {
    this.component = component;
    this.contextProvider = contextProvider;
    this.localeProvider = localeProvider;
  }

  @Override
  public FeatureLoader get() {
    // The Context is requested before the FeatureRegistry, left to right.
    return provideStorage(component, contextProvider.get(), localeProvider.get());
  }

  public static StorageFactory create(AppModule component, Provider<Context> contextProvider,
      Provider<FeatureRegistry> localeProvider) {
    return new StorageFactory(component, contextProvider, localeProvider);
  }

  // Throws NullPointerException if the module returns null.
  public static FeatureLoader provideStorage(AppModule instance, Context context,
      FeatureRegistry locale) {
    return Preconditions.checkNotNullFromProvides(instance.provideFeatureLoader(context, locale));
  }
}
