package maintenance2

/**
 * Why the maintenance screen is shown.
 */
enum class MaintenanceReason {
    FORCED_UPGRADE,
    SERVICE_UNAVAILABLE
}
