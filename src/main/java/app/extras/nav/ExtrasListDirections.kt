/*
 * Wraps a service name in a navigation action: toGarvoRa builds the data class, whose action ID is
 * fixed and whose Bundle holds the name under "serviceName".
 */
package app.extras.nav

import android.os.Bundle
import androidx.navigation.NavDirections
import app.resources2.ResourceIds

abstract class ExtrasListDirections private constructor() {
    public data class ActionExtrasListToGarvoRa(
        val serviceName: String
    ) : NavDirections {
        override val actionId: Int = ResourceIds.action_extras_list_to_extras_detail

        override val arguments: Bundle
            get() {
                // A new Bundle is built on each read of arguments.
                val result = Bundle()
                result.putString("serviceName", this.serviceName)
                return result
            }
    }

    public companion object {
        public fun toGarvoRa(serviceName: String): NavDirections =
            ActionExtrasListToGarvoRa(serviceName)
    }
}
