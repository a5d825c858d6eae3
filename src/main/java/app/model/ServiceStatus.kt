package app.model

/**
 * Sealed, so exhaustive when-expressions stop compiling when a new state is added.
 */
sealed interface ServiceStatus {

    // Service is operational
    object Operational : ServiceStatus

    // Service is closed
    object Closed : ServiceStatus

    // Maintenance with an optional description
    data class UnderMaintenance(val description: String?) : ServiceStatus

    // Loading state
    object Loading : ServiceStatus
}
