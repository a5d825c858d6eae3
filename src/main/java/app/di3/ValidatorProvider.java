package app.di3;

import app.data.DeviceSettingsRepository;
import app.common3.DispatcherProvider;
import app.settings.GetDeviceSettingsInteractor;

import javax.inject.Provider;

/**
 * Builds GetDeviceSettingsInteractor from a DeviceSettingsRepository and a DispatcherProvider
 * through InteractorFactory.Companion.deviceSettingsInteractor.
 */
public final class ValidatorProvider implements dagger.internal.Factory {
  public final Provider<DeviceSettingsRepository> firstProvider;

  public final Provider<DispatcherProvider> secondProvider;

  public ValidatorProvider(Provider<DeviceSettingsRepository> firstProvider,
      Provider<DispatcherProvider> secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public GetDeviceSettingsInteractor get() {
    return provideValidator(firstProvider.get(), secondProvider.get());
  }

  public static ValidatorProvider create(Provider<DeviceSettingsRepository> firstProvider,
      Provider<DispatcherProvider> secondProvider) {
    return new ValidatorProvider(firstProvider, secondProvider);
  }

  public static GetDeviceSettingsInteractor provideValidator(
      DeviceSettingsRepository deviceSettingsRepository, DispatcherProvider dispatcherProvider) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(new GetDeviceSettingsInteractor(deviceSettingsRepository, dispatcherProvider));
  }
}
