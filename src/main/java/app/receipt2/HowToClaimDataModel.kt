/*
 * Carries whether a receipt exists, the maintenance state with an optional description, and
 * whether the claim button is enabled.
 */
package app.receipt2

data class HowToClaimDataModel(
    val hasReceipt: Boolean,
    val isUnderMaintenance: Boolean,
    val maintenanceDescription: String?,
    val claimButtonEnabled: Boolean,
)
