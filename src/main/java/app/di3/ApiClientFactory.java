/*
 * Supplies an ActivityResultHelper by delegating to the provideStore method of the StoreProvider
 * it was built with. get and the static provideApiClient share that one path, and nothing is
 * cached between calls.
 */
package app.di3;

import app.activityresult.ActivityResultHelper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ApiClientFactory implements Factory<ActivityResultHelper> {
  public final StoreProvider networkModule;

  public ApiClientFactory(StoreProvider networkModule) {
    this.networkModule = networkModule;
  }

  @Override
  public ActivityResultHelper get() {
    return provideApiClient(networkModule);
  }

  public static ApiClientFactory create(StoreProvider networkModule) {
    return new ApiClientFactory(networkModule);
  }

  // A null result from provideStore becomes a NullPointerException here rather than reaching the
  // injection site.
  public static ActivityResultHelper provideApiClient(StoreProvider instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideStore());
  }
}
