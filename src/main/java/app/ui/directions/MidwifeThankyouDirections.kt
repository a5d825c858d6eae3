/*
 * Builds the navigation action from the midwife thank-you screen to midwife details, carrying
 * isRegistered. The private constructor and private action class leave actionToMidwifeDetails as
 * the only way to get it.
 */
package app.ui.directions

import android.os.Bundle
import androidx.navigation.NavDirections
import app.resources2.ResourceIds

abstract class MidwifeThankyouDirections private constructor() {
    private data class ActionMidwifeThankyouToMidwifeDetails(val isRegistered: Boolean) : NavDirections {

        override val actionId: Int = ResourceIds.action_midwife_thankyou_to_midwife_details

        /**
         * Builds a new Bundle on every read, with isRegistered as its only entry.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("isRegistered", this.isRegistered)
                return result
            }
    }

    companion object {
        fun actionToMidwifeDetails(isRegistered: Boolean): NavDirections {
            return ActionMidwifeThankyouToMidwifeDetails(isRegistered)
        }
    }
}
