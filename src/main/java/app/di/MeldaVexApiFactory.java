/*
 * Exposes DataModule.provideMeldaVexApi to the graph; the same module instance is reused on every
 * get(), while the builder argument is fetched anew from its provider each time.
 */
package app.di;

import app.network.ApiComponent;

import com.mivania.meldavex.data.net.MeldaVexApiV3;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies MeldaVexApiV3 by passing an ApiComponent.ApiComponentBuilder from argProvider to
 * DataModule.provideMeldaVexApi on every get().
 */
public final class MeldaVexApiFactory implements Factory<MeldaVexApiV3> {
  public final DataModule component;

  public final Provider<ApiComponent.ApiComponentBuilder> argProvider;

  public MeldaVexApiFactory(DataModule component,
      Provider<ApiComponent.ApiComponentBuilder> argProvider) {
    this.component = component;
    this.argProvider = argProvider;
  }

  public static MeldaVexApiFactory create(DataModule component,
      Provider<ApiComponent.ApiComponentBuilder> argProvider) {
    return new MeldaVexApiFactory(component, argProvider);
  }

  public static MeldaVexApiV3 provideMeldaVexApi(DataModule instance,
      ApiComponent.ApiComponentBuilder arg) {
    // This static method only null-checks; the DataModule method of the same name does the
    // building, and a null from it fails fast with a NullPointerException instead of reaching
    // users of MeldaVexApiV3.
    return Preconditions.checkNotNullFromProvides(instance.provideMeldaVexApi(arg));
  }

  @Override
  public MeldaVexApiV3 get() {
    return provideMeldaVexApi(component, argProvider.get());
  }
}
