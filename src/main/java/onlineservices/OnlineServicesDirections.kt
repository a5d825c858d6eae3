/*
 * Builds navigation actions that leave the online services screen. Companion factories return
 * NavDirections that pair a resource action id with an argument Bundle, and navigation consumes
 * that pair.
 */
package onlineservices

import android.os.Bundle
import androidx.navigation.NavDirections
import app.resources2.R

/**
 * The private constructor means callers only use the companion factories and the nested action
 * types.
 */
class OnlineServicesDirections private constructor() {
  public companion object {
    /**
     * Only navigatedFromCarouselCard has a default, which is false. dependentPartnerId may be
     * null.
     */
    public fun actionOnlineServicesToAlbeLor(
      serviceId: Int,
      destination: Int,
      ticketId: Int,
      dependentPartnerId: String?,
      navigatedFromCarouselCard: Boolean = false,
    ): NavDirections = ActionOnlineServicesToAlbeLor(serviceId, destination,
        ticketId, dependentPartnerId, navigatedFromCarouselCard)

    public fun actionOnlineServicesTriageToMaintenanceDialog(dialogBody: String?): NavDirections =
        ActionOnlineServicesTriageToMaintenanceDialog(dialogBody)
  }

  public data class ActionOnlineServicesToAlbeLor(
    public val serviceId: Int,
    public val destination: Int,
    public val ticketId: Int,
    public val dependentPartnerId: String?,
    public val navigatedFromCarouselCard: Boolean,
  ) : NavDirections {
    /**
     * The Bundle keys below must match the argument names that the destination of this action
     * reads.
     */
    public override val actionId: Int = R.id.action_online_services_to_ohs_loading

    public override val arguments: Bundle
      get() {
        // A new Bundle is built on every read. A null dependentPartnerId is stored under its key
        // rather than omitted.
        val result = Bundle()
        result.putInt("serviceId", this.serviceId)
        result.putInt("destination", this.destination)
        result.putInt("ticketId", this.ticketId)
        result.putString("dependentPartnerId", this.dependentPartnerId)
        result.putBoolean("navigatedFromCarouselCard", this.navigatedFromCarouselCard)
        return result
      }
  }

  public data class ActionOnlineServicesTriageToMaintenanceDialog(
    public val dialogBody: String?,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_online_services_triage_to_maintenance_dialog

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // A null dialogBody is still stored under the dialogBody key.
        result.putString("dialogBody", this.dialogBody)
        return result
      }
  }
}
