package app.device.info

import device.DeviceInfoService

/**
 * userAgent stays private; only the four overridden fields are exposed through DeviceInfoService.
 */
class DeviceInfo(
    private val userAgent: String,
    override val device: String,
    override val operatingSystem: String,
    override val applicationVersion: String,
    override val androidVersion: String
) : DeviceInfoService {

}
