/*
 * Supplies a new SaveDeviceSettingsInteractor each time get runs, built from a
 * DeviceSettingsRepository and a DispatcherProvider fetched from their providers at that point.
 */
package app.di3;

import app.data.DeviceSettingsRepository;
import app.settings.SaveDeviceSettingsInteractor;
import javax.inject.Provider;
import app.common3.DispatcherProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ExecutorFactory implements Factory<SaveDeviceSettingsInteractor> {
  // Yields the DeviceSettingsRepository, which is the interactor's first constructor argument.
  public final Provider<DeviceSettingsRepository> configProvider;

  public final Provider<DispatcherProvider> requestProvider;

  public ExecutorFactory(Provider<DeviceSettingsRepository> configProvider,
      Provider<DispatcherProvider> requestProvider) {
    this.configProvider = configProvider;
    this.requestProvider = requestProvider;
  }

  @Override
  public SaveDeviceSettingsInteractor get() {
    // The repository provider is asked before the dispatcher provider. If it throws, the
    // dispatcher is never requested.
    return provideExecutor(configProvider.get(), requestProvider.get());
  }

  public static ExecutorFactory create(Provider<DeviceSettingsRepository> configProvider,
      Provider<DispatcherProvider> requestProvider) {
    return new ExecutorFactory(configProvider, requestProvider);
  }

  // Static builder that get forwards to. Callers with both dependencies can use it without a
  // factory.
  public static SaveDeviceSettingsInteractor provideExecutor(DeviceSettingsRepository config,
      DispatcherProvider requestHandler) {
    return Preconditions.checkNotNullFromProvides(new SaveDeviceSettingsInteractor(config, requestHandler));
  }
}
