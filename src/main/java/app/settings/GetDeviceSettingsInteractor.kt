/*
 * Reads the stored dark mode setting from the device settings repository as a coroutine use case.
 * The base class gets its dispatcher from the injected provider, and execute delegates to
 * loadDeviceSettings.
 */
package app.settings

import app.common3.DispatcherProvider
import app.data.DeviceSettingsRepository
import app.model.DarkModeSetting
import app.usecase2.CoroutineUseCase
import app.usecase2.UseCaseParams
import javax.inject.Inject

class GetDeviceSettingsInteractor @Inject constructor(
    private val deviceSettingsRepository: DeviceSettingsRepository,
    dispatcherProvider: DispatcherProvider
) : CoroutineUseCase<UseCaseParams, DarkModeSetting>(dispatcherProvider.dispatcher()) {

    override suspend fun execute(params: UseCaseParams): DarkModeSetting = loadDeviceSettings(params)

    /**
     * The result comes only from the repository; the params argument does not change it.
     */
    suspend fun loadDeviceSettings(
        useCaseParams: UseCaseParams
    ): DarkModeSetting = deviceSettingsRepository.getDarkModeSetting()
}
