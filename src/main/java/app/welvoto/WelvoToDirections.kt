/*
 * Builds NavDirections for two navigation actions, each a data class that pairs a fixed action id
 * with a Bundle of its arguments. The outer class cannot be instantiated, and its companion
 * provides the factories.
 */
package app.welvoto

import android.os.Bundle
import androidx.navigation.NavDirections
import app.resources2.ResourceIds

abstract class WelvoToDirections private constructor() {
  companion object {
    fun toMaintenance(dialogBody: String?): NavDirections =
        ActionWelvoToToMaintenance(dialogBody)

    /**
     * If no ticketId is passed, it defaults to -1.
     */
    fun toZennoViaDashboard(ticketId: Int = -1): NavDirections =
        ActionWelvoToToZennoViaDashboard(ticketId)
  }

  data class ActionWelvoToToMaintenance(
    val dialogBody: String?,
  ) : NavDirections {
    override val actionId: Int get() = ResourceIds.action_health_centre_to_maintenance

    /**
     * A new Bundle is built on every read, and a null dialogBody is still stored under its key.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("dialogBody", this.dialogBody)
      return result
    }
  }

  data class ActionWelvoToToZennoViaDashboard(
    val ticketId: Int,
  ) : NavDirections {
    override val actionId: Int get() = ResourceIds.action_health_centre_to_womens_health_dashboard

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putInt("ticketId", this.ticketId)
      return result
    }
  }
}
