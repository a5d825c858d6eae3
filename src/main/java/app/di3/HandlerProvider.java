/*
 * Exposes a DeviceInfoService by handing a DeviceInfo, taken from the stored provider, to
 * AppModule.provideDeviceInfo. The module method chooses the returned implementation.
 */
package app.di3;

import device.DeviceInfoService;
import app.device.info.DeviceInfo;

import javax.inject.Provider;

public final class HandlerProvider implements dagger.internal.Factory {
  public final AppModule component;

  public final Provider<DeviceInfo> provider;

  public HandlerProvider(AppModule component, Provider<DeviceInfo> provider) {
    this.component = component;
    this.provider = provider;
  }

  @Override
  public DeviceInfoService get() {
    return provideHandler(component, provider.get());
  }

  public static HandlerProvider create(AppModule component, Provider<DeviceInfo> provider) {
    return new HandlerProvider(component, provider);
  }

  public static DeviceInfoService provideHandler(AppModule component, DeviceInfo deviceInfo) {
    // A null from the module method is turned into a NullPointerException here rather than being
    // injected.
    return dagger.internal.Preconditions.checkNotNullFromProvides(component.provideDeviceInfo(deviceInfo));
  }
}
