package sellero

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.resources2.ResourceIds

/**
 * Class used to generate the navigation intents for the respective direction calls.
 */
abstract class SelleRoDirections {

    class ActionSelleRoEnterToSelleRoLoading internal constructor(val meldavexId: String) :
        NavDirections {

        override val actionId: Int get() {
            return ResourceIds.action_add_your_id_enter_to_add_your_id_loading
        }

        override val arguments: Bundle get() {
            val result = Bundle()
            // Key must match what SelleRoViewArgs.fromBundle reads; any other key makes it throw
            // for a missing argument.
            result.putString("meldavexId", meldavexId)
            return result
        }

        /**
         * hashCode and equals both use only meldavexId; change them together.
         */
        override fun hashCode(): Int {
            return meldavexId.hashCode()
        }

        override fun toString(): String {
            return "ActionSelleRoEnterToSelleRoLoading(" +
                    "meldavexId=$meldavexId" +
                    ")"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionSelleRoEnterToSelleRoLoading) return false

            return meldavexId == other.meldavexId
        }
    }

    companion object {
        fun toSelleRoLoading(meldavexId: String)
                : NavDirections = ActionSelleRoEnterToSelleRoLoading(meldavexId)

        /**
         * Share my details needs no arguments, so an action-only direction is enough.
         */
        fun toShareMyDetails()
                : NavDirections = ActionOnlyNavDirections(ResourceIds.action_add_your_id_enter_to_share_my_details)
    }
}
