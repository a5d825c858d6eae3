/*
 * Obtains a FusedLocationProviderClient for a given Android Context from an AppModule through a
 * static helper, and throws a NullPointerException when the module hands back null.
 */
package app.di3;

import android.content.Context;

import com.google.android.gms.location.FusedLocationProviderClient;

import dagger.internal.Factory;

public abstract class ContextModule_ProvideFusedLocationClientFactory implements Factory<FusedLocationProviderClient> {
  public static FusedLocationProviderClient provideFusedLocationClient(AppModule appModule,
      Context context) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(appModule.provideFusedLocationClient(context));
  }
}
