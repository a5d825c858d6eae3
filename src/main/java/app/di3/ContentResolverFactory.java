/*
 * Supplies a ContentResolver to Dagger by asking AppModule.provideContentResolver for one, using a
 * Context taken from contextProvider on each get(); a null result from the module throws
 * NullPointerException rather than being injected.
 */
package app.di3;

import android.content.ContentResolver;
import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class ContentResolverFactory implements Factory<ContentResolver> {
  public final AppModule component;

  public final Provider<Context> contextProvider;

  public ContentResolverFactory(AppModule component, Provider contextProvider) {
    this.component = component;
    this.contextProvider = contextProvider;
  }

  public static ContentResolverFactory create(AppModule component, Provider contextProvider) {
    return new ContentResolverFactory(component, contextProvider);
  }

  public static ContentResolver provide(AppModule component, Context context) {
    return Preconditions.checkNotNullFromProvides(component.provideContentResolver(context));
  }

  @Override
  public ContentResolver get() {
    // The Context is requested before the module is called, so the module always receives whatever
    // the provider returns at this call.
    return provide(component, contextProvider.get());
  }
}
