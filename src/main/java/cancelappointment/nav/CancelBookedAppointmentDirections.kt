/*
 * Supplies the two navigation actions that lead from the cancel-appointment loading screen to the
 * dashboard. Both private action classes carry only serviceId and differ only in the action id
 * they report. Callers reach them through the companion factories, which return them typed as
 * NavDirections.
 */
package cancelappointment.nav

import android.os.Bundle
import androidx.navigation.NavDirections
import app.resources2.ResourceIds

public abstract class CancelBookedAppointmentDirections private constructor() {
  private data class ActionOhsOhsCancelBookedAppointmentLoadingToOhsDashboard(
    public val serviceId: Int
  ) : NavDirections {
    override val actionId: Int =
        ResourceIds.action_ohs_ohs_cancel_booked_appointment_loading_to_ohs_dashboard

    /**
     * Builds a fresh Bundle on every read, holding serviceId under the key the destination reads
     * it by.
     */
    override val arguments: Bundle
      @SuppressWarnings("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        result.putInt("serviceId", this.serviceId)
        return result
      }
  }

  private data class ActionOhsOhsCancelBookedAppointmentLoadingCarouselCardToOhsDashboard(
    public val serviceId: Int
  ) : NavDirections {
    override val actionId: Int =
        ResourceIds.action_ohs_ohs_cancel_booked_appointment_loading_carousel_card_to_ohs_dashboard

    override val arguments: Bundle
      @SuppressWarnings("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        result.putInt("serviceId", this.serviceId)
        return result
      }
  }

  public companion object {
    /**
     * Because the action classes are private, these functions are the only way to create the
     * actions.
     */
    public fun actionCancelBookedAppointmentToDashboard(serviceId: Int): NavDirections =
        ActionOhsOhsCancelBookedAppointmentLoadingToOhsDashboard(serviceId)

    public fun actionCarouselCardToDashboard(serviceId: Int): NavDirections =
        ActionOhsOhsCancelBookedAppointmentLoadingCarouselCardToOhsDashboard(serviceId)
  }
}
