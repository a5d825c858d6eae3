/*
 * Display flag, description text and call-button enablement for one emergency entry.
 */
package app.model

data class EmergencyItem(
    val shouldDisplay: Boolean,
    val description: String,
    val callButtonEnabled: Boolean
)
