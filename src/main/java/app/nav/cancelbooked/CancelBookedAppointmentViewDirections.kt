/*
 * Builds the navigation action from the cancel-booked-appointment screen to the loading
 * destination, carrying three ids and the carousel flag in a Bundle. With a private constructor
 * and a private action class, actionToLoading is the only way to obtain the action.
 */
package app.nav.cancelbooked

import android.os.Bundle
import androidx.navigation.NavDirections
import app.resources2.ResourceIds

class CancelBookedAppointmentViewDirections private constructor() {
  private data class ActionOhsCancelBookedAppointmentToLoading(
    val serviceId: Int,
    val personId: Int,
    val ticketId: Int,
    val navigatedFromCarouselCard: Boolean
  ) : NavDirections {
    override val actionId: Int = ResourceIds.action_ohs_cancel_booked_appointment_to_loading

    /**
     * Computed on each access into a new Bundle, and its key names must match the ones the
     * destination reads.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("serviceId", this.serviceId)
        result.putInt("personId", this.personId)
        result.putInt("ticketId", this.ticketId)
        result.putBoolean("navigatedFromCarouselCard", this.navigatedFromCarouselCard)
        return result
      }
  }

  companion object {
    @JvmStatic
    fun actionToLoading(
      serviceId: Int,
      personId: Int,
      ticketId: Int,
      navigatedFromCarouselCard: Boolean
    ): NavDirections = ActionOhsCancelBookedAppointmentToLoading(serviceId, personId, ticketId,
        navigatedFromCarouselCard)
  }
}
