/*
 * Builds a plain-text support summary that combines OS, device and app version from
 * DeviceInfoService with the partner id obtained through GetPartnerId.
 */
package app.support

import device.DeviceInfoService
import app.common3.DispatcherProvider
import app.usecase.GetPartnerId
import app.usecase2.CoroutineUseCase
import app.usecase2.UseCaseParams
import app.usecase2.withDispatcher

class DeviceInfoSummary(
    private val deviceInfoService: DeviceInfoService,
    private val getPersonIdInteractor: GetPartnerId,
    dispatcherProvider: DispatcherProvider
) : CoroutineUseCase<UseCaseParams, String>(dispatcherProvider.dispatcher()) {

    suspend fun buildSummary(params: UseCaseParams): String {
        // The partner id is fetched before the device details are read
        val key = withDispatcher(getPersonIdInteractor)
        // Four "Label: value" lines joined by newlines with no trailing newline, e.g. "OS:
        // x\nDevice: y\nAppVersion: z\nPartnerId: k".
        val info = listOf(
            "OS: ${deviceInfoService.osVersion}",
            "Device: ${deviceInfoService.device}",
            "AppVersion: ${deviceInfoService.appVersion}",
            "PartnerId: $key"
        )

        return info.joinToString("\n")
    }

    /**
     * params is passed along but never read by buildSummary.
     */
    override suspend fun execute(params: UseCaseParams): String = buildSummary(params)
}
