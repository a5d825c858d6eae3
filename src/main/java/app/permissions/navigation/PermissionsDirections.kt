/*
 * Describes the single navigation action from the permissions screen to the waiting room, carrying
 * service and ticket ids as Bundle arguments built through the companion factory.
 */
package app.permissions.navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import app.resources2.R

abstract class PermissionsDirections private constructor() {
  data class ActionOhsPermissionsToWaitingRoom(
    val serviceId: Int,
    val ticketId: Int
  ) : NavDirections {
    override val actionId: Int = R.id.action_ohs_permissions_to_waiting_room

    @Suppress("DEPRECATION")
    override val arguments: Bundle
      get() {
        // A fresh Bundle is built on every read of arguments. The key strings are the contract
        // with the receiving side, so renaming one breaks lookup there.
        val result = Bundle()
        result.putInt("serviceId", this.serviceId)
        result.putInt("ticketId", this.ticketId)
        return result
      }
  }

  companion object {
    fun actionOhsPermissionsToWaitingRoom(serviceId: Int, ticketId: Int): NavDirections =
        ActionOhsPermissionsToWaitingRoom(serviceId, ticketId)
  }
}
