/*
 * Supplies an AuthStateHolder by passing the Android Context from the stored provider to
 * AppModule.provideAppLifecycle.
 */
package app.di3;

import android.content.Context;

import app.session.AuthStateHolder;

import javax.inject.Provider;

public final class StorageProvider implements dagger.internal.Factory {
  public final AppModule component;

  public final Provider<Context> provider;

  public StorageProvider(AppModule component, Provider<Context> provider) {
    this.component = component;
    this.provider = provider;
  }

  @Override
  public AuthStateHolder get() {
    // The Context is resolved on every call and handed straight to the module.
    return provideStorage(component, provider.get());
  }

  public static StorageProvider create(AppModule component, Provider<Context> provider) {
    return new StorageProvider(component, provider);
  }

  public static AuthStateHolder provideStorage(AppModule component, Context context) {
    // A null from provideAppLifecycle raises a NullPointerException here.
    return dagger.internal.Preconditions.checkNotNullFromProvides(component.provideAppLifecycle(context));
  }
}
