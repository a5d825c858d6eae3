/*
 * Builds the navigation action from the midwife loading screen to midwife details. Callers get it
 * only through the companion factory, because the class and its direction type are private.
 */
package nav.midwife

import android.os.Bundle
import androidx.navigation.NavDirections
import app.resources2.ResourceIds

class MidwifeDirections private constructor() {
    private data class ActionMidwifeLoadingToMidwifeDetails(
        val isRegistered: Boolean
    ) : NavDirections {
        override val actionId: Int get() = ResourceIds.action_midwife_loading_to_midwife_details

        /**
         * A new Bundle is built on each read, holding the flag under the key "isRegistered".
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putBoolean("isRegistered", this.isRegistered)
            return result
        }
    }

    companion object {
        fun actionMidwifeLoadingToMidwifeDetails(isRegistered: Boolean): NavDirections = 
            ActionMidwifeLoadingToMidwifeDetails(isRegistered)
    }
}
