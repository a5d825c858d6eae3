package device

/**
 * Describes the phone and app build, for support e-mails and problem reports.
 */
interface DeviceInfoService {
    val device: String
    val osVersion: String
    val appVersion: String
    val androidVersion: String
}
