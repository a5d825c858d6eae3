/*
 * Builds a plain-text summary of OS, device and app version from DeviceInfoService only, with no
 * partner id and no other calls.
 */
package app.support

import device.DeviceInfoService
import app.common3.DispatcherProvider
import app.usecase2.CoroutineUseCase
import app.usecase2.UseCaseParams

class SimpleDeviceInfoSummary(
    private val deviceInfoService: DeviceInfoService,
    dispatcherProvider: DispatcherProvider
) : CoroutineUseCase<UseCaseParams, String>(dispatcherProvider.dispatcher()) {

    suspend fun buildSummary(params: UseCaseParams): String {
        val info = listOf(
            "OS: ${deviceInfoService.osVersion}",
            "Device: ${deviceInfoService.device}",
            "AppVersion: ${deviceInfoService.appVersion}"
        )

        // Three lines joined by newlines with no trailing newline; params is never read.
        return info.joinToString("\n")
    }

    override suspend fun execute(params: UseCaseParams): String = buildSummary(params)
}
