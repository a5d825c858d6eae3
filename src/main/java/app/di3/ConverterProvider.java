/*
 * Supplies a DeviceInfoSummary assembled from the DeviceInfoService, the GetPartnerId use case and
 * the dispatcher provider. get() resolves the three providers in that order and passes the values
 * to provideConverter, which constructs the summary. Nothing is cached, so every get() returns a
 * new object.
 */
package app.di3;

import device.DeviceInfoService;
import app.common3.DispatcherProvider;
import app.support.DeviceInfoSummary;
import app.usecase.GetPartnerId;

import javax.inject.Provider;

public final class ConverterProvider implements dagger.internal.Factory {
  public final Provider<DeviceInfoService> deviceInfoServiceProvider;

  public final Provider<GetPartnerId> getPartnerIdProvider;

  public final Provider<DispatcherProvider> dispatcherProviderProvider;

  public ConverterProvider(Provider<DeviceInfoService> deviceInfoServiceProvider,
      Provider<GetPartnerId> getPartnerIdProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    this.deviceInfoServiceProvider = deviceInfoServiceProvider;
    this.getPartnerIdProvider = getPartnerIdProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
  }

  @Override
  public DeviceInfoSummary get() {
    // The argument order matches provideConverter's parameters and, through it, the
    // DeviceInfoSummary constructor. Adding a dependency means changing the fields, the
    // constructor, create, get() and provideConverter together.
    return provideConverter(deviceInfoServiceProvider.get(), getPartnerIdProvider.get(), dispatcherProviderProvider.get());
  }

  public static ConverterProvider create(Provider<DeviceInfoService> deviceInfoServiceProvider,
      Provider<GetPartnerId> getPartnerIdProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    return new ConverterProvider(deviceInfoServiceProvider, getPartnerIdProvider, dispatcherProviderProvider);
  }

  public static DeviceInfoSummary provideConverter(DeviceInfoService deviceInfoService,
      GetPartnerId getPartnerId, DispatcherProvider dispatcherProvider) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(new DeviceInfoSummary(deviceInfoService, getPartnerId, dispatcherProvider));
  }
}
