/*
 * Supplies a NetworkObserver by calling the held AppModule's provideSessionTracker method with a
 * Context, an AuthStateHolder and an Analytics, each taken fresh from its provider on every get
 * call. The module instance is fixed at construction, while the three inputs are resolved lazily.
 */
package app.di3;

import android.content.Context;
import app.session.AuthStateHolder;
import app.analytics.Analytics;
import javax.inject.Provider;
import app.network.NetworkObserver;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class CacheFactory implements Factory<NetworkObserver> {
  public final AppModule component;

  public final Provider<Context> contextProvider;

  public final Provider<AuthStateHolder> settingsProvider;

  public final Provider<Analytics> executorProvider;

  public CacheFactory(AppModule component, Provider<Context> contextProvider,
      Provider<AuthStateHolder> settingsProvider, Provider<Analytics> executorProvider) {
    this.component = component;
    this.contextProvider = contextProvider;
    this.settingsProvider = settingsProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public NetworkObserver get() {
    // The three providers are read left to right, so Context resolves before AuthStateHolder and
    // Analytics, and a throw from an earlier one skips the later ones.
    return provideCache(component, contextProvider.get(), settingsProvider.get(), executorProvider.get());
  }

  public static CacheFactory create(AppModule component, Provider<Context> contextProvider,
      Provider<AuthStateHolder> settingsProvider, Provider<Analytics> executorProvider) {
    return new CacheFactory(component, contextProvider, settingsProvider, executorProvider);
  }

  // Static entry that skips the providers. The module's result must be non-null, or
  // NullPointerException is thrown.
  public static NetworkObserver provideCache(AppModule instance, Context context,
      AuthStateHolder settings, Analytics executor) {
    return Preconditions.checkNotNullFromProvides(instance.provideSessionTracker(context, settings, executor));
  }
}
