package app.model

/**
 * The SIU contact copy from remote config: its description, then the number to call.
 */
data class DashboardAction(
    val description: String,
    val number: String,
)
