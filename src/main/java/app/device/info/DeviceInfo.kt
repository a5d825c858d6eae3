/*
 * Holds device, OS, app and Android version strings for DeviceInfoService, alongside a private
 * userAgent.
 */
package app.device.info

import device.DeviceInfoService

class DeviceInfo(
    private val userAgent: String,
    override val device: String,
    override val osVersion: String,
    override val appVersion: String,
    override val androidVersion: String
) : DeviceInfoService {

}
