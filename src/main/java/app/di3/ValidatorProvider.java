/*
 * Supplies a GetDeviceSettingsInteractor built from the DeviceSettingsRepository and the
 * dispatcher provider. get() resolves both stored providers and delegates to provideValidator,
 * which calls the constructor, so each call yields a new interactor.
 */
package app.di3;

import app.data.DeviceSettingsRepository;
import app.common3.DispatcherProvider;
import app.settings.GetDeviceSettingsInteractor;

import javax.inject.Provider;

public final class ValidatorProvider implements dagger.internal.Factory {
  public final Provider<DeviceSettingsRepository> deviceSettingsRepositoryProvider;

  public final Provider<DispatcherProvider> dispatcherProviderProvider;

  public ValidatorProvider(Provider<DeviceSettingsRepository> deviceSettingsRepositoryProvider,
      Provider<DispatcherProvider> dispatcherProviderProvider) {
    this.deviceSettingsRepositoryProvider = deviceSettingsRepositoryProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
  }

  @Override
  public GetDeviceSettingsInteractor get() {
    // The repository is requested only here. Constructing this factory has no side effects beyond
    // storing the two handles.
    return provideValidator(deviceSettingsRepositoryProvider.get(), dispatcherProviderProvider.get());
  }

  public static ValidatorProvider create(Provider<DeviceSettingsRepository> deviceSettingsRepositoryProvider,
      Provider<DispatcherProvider> dispatcherProviderProvider) {
    return new ValidatorProvider(deviceSettingsRepositoryProvider, dispatcherProviderProvider);
  }

  public static GetDeviceSettingsInteractor provideValidator(
      DeviceSettingsRepository deviceSettingsRepository, DispatcherProvider dispatcherProvider) {
    // A freshly constructed interactor is never null, so the check returns it unchanged.
    return dagger.internal.Preconditions.checkNotNullFromProvides(new GetDeviceSettingsInteractor(deviceSettingsRepository, dispatcherProvider));
  }
}
