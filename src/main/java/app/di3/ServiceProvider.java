/*
 * Exposes the I/O CoroutineDispatcher returned by AppModule.provideIoDispatcher. get() asks the
 * module again on every call.
 */
package app.di3;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ServiceProvider implements dagger.internal.Factory {
  public final AppModule component;

  public ServiceProvider(AppModule component) {
    this.component = component;
  }

  @Override
  public CoroutineDispatcher get() {
    return provideService(component);
  }

  public static ServiceProvider create(AppModule component) {
    return new ServiceProvider(component);
  }

  public static CoroutineDispatcher provideService(AppModule component) {
    // A null dispatcher from the module throws a NullPointerException here.
    return dagger.internal.Preconditions.checkNotNullFromProvides(component.provideIoDispatcher());
  }
}
