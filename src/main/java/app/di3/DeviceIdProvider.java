/*
 * Supplies a String from the AppModule's getDeviceModel method and asks the module again on every
 * get call.
 */
package app.di3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DeviceIdProvider implements Factory<String> {
  public final AppModule component;

  public DeviceIdProvider(AppModule component) {
    this.component = component;
  }

  @Override
  public String get() {
    return provideDeviceId(component);
  }

  public static DeviceIdProvider create(AppModule component) {
    return new DeviceIdProvider(component);
  }

  // A null from getDeviceModel is turned into a NullPointerException here instead of being
  // injected.
  public static String provideDeviceId(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getDeviceModel());
  }
}
