package app.di3;

import device.DeviceInfoService;
import app.common3.DispatcherProvider;
import app.support.DeviceInfoSummary;
import app.usecase.GetPartnerId;

import javax.inject.Provider;

/**
 * Builds DeviceInfoSummary from a DeviceInfoService, the type HandlerProvider produces, plus a
 * GetPartnerId and a DispatcherProvider.
 */
public final class ConverterProvider implements dagger.internal.Factory {
  public final Provider<DeviceInfoService> firstProvider;

  public final Provider<GetPartnerId> secondProvider;

  public final Provider<DispatcherProvider> thirdProvider;

  public ConverterProvider(Provider<DeviceInfoService> firstProvider,
      Provider<GetPartnerId> secondProvider, Provider<DispatcherProvider> thirdProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
  }

  @Override
  public DeviceInfoSummary get() {
    return provideConverter(firstProvider.get(), secondProvider.get(), thirdProvider.get());
  }

  public static ConverterProvider create(Provider<DeviceInfoService> firstProvider,
      Provider<GetPartnerId> secondProvider, Provider<DispatcherProvider> thirdProvider) {
    return new ConverterProvider(firstProvider, secondProvider, thirdProvider);
  }

  public static DeviceInfoSummary provideConverter(DeviceInfoService deviceInfoService,
      GetPartnerId getPartnerId, DispatcherProvider dispatcherProvider) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(new DeviceInfoSummary(deviceInfoService, getPartnerId, dispatcherProvider));
  }
}
