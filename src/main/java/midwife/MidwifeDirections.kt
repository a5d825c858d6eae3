/*
 * Navigation directions from midwife registration to midwife details, carrying whether the user is
 * registered.
 */
package midwife

import android.os.Bundle
import androidx.navigation.NavDirections
import app.resources2.ResourceIds

abstract class MidwifeDirections {
  public data class ActionMidwifeRegistrationToMidwifeDetails(
    public val isRegistered: Boolean
  ) : NavDirections {
    public override val actionId: Int =
        ResourceIds.action_midwife_registration_to_midwife_details

    /**
     * A new Bundle is built on every read of this property.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The key "isRegistered" is the name under which the destination finds this flag in the
        // Bundle.
        result.putBoolean("isRegistered", this.isRegistered)
        return result
      }
  }

  companion object {
    public fun midwifeRegistrationToDetails(isRegistered: Boolean): NavDirections =
        ActionMidwifeRegistrationToMidwifeDetails(isRegistered)
  }
}
