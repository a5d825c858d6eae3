/*
 * Builds the navigation directions that lead out of the OHS unsuitable-conditions screen. There is
 * one action to patient selection that carries a serviceId, and one action to service details that
 * takes no arguments; callers reach both through the companion.
 */
package app.ui.ohs

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.resources2.ResourceIds

abstract class OhsUnsuitableConditionsDirections private constructor() {
    data class ActionOhsUnsuitableConditionsToOhsChoosePatient(val serviceId: Int) :
        NavDirections {
        override val actionId: Int
            get() = ResourceIds.action_ohs_unsuitable_conditions_to_ohs_choose_patient
        /**
         * A fresh Bundle is built on every read, so a caller can change it without affecting this
         * object.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("serviceId", this.serviceId)
                return result
            }
    }

    companion object {
        fun actionToOhsChoosePatient(serviceId: Int): NavDirections {
            return ActionOhsUnsuitableConditionsToOhsChoosePatient(serviceId)
        }

        fun actionToOhsServiceDetails(): NavDirections {
            return ActionOnlyNavDirections(ResourceIds.action_ohs_unsuitable_conditions_to_ohs_service_details)
        }
    }
}
