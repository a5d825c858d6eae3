/*
 * Persists a chosen dark mode setting through the device settings repository as a coroutine use
 * case with no result value. The base class runs on the provider's dispatcher, and execute hands
 * its params straight to saveSettings.
 */
package app.settings

import app.common3.DispatcherProvider
import app.data.DeviceSettingsRepository
import app.model.DarkModeSetting
import app.usecase2.CoroutineUseCase
import javax.inject.Inject

class SaveDeviceSettingsInteractor @Inject constructor(
    private val deviceSettingsRepository: DeviceSettingsRepository,
    dispatcherProvider: DispatcherProvider
) : CoroutineUseCase<DarkModeSetting, Unit>(dispatcherProvider.dispatcher()) {

    /**
     * The return type is inferred from the repository call and must fit the base class's Unit
     * result.
     */
    override suspend fun execute(params: DarkModeSetting) =
        saveSettings(params)

    suspend fun saveSettings(darkModeSetting: DarkModeSetting) =
        deviceSettingsRepository.saveDarkModeSetting(darkModeSetting)
}
