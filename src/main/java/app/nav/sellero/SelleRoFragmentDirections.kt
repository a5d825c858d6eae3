/*
 * Builds the NavDirections for three navigation actions; the enter action carries meldavexId in a
 * fresh Bundle, while the barcode-scan and recovery actions are ActionOnlyNavDirections with no
 * arguments. Callers use the companion factories, which return the NavDirections type.
 */
package app.nav.sellero

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.resources2.ResourceIds

abstract class SelleRoFragmentDirections {

    /**
     * Carries the meldavexId to the enter screen. Equality and hash depend only on meldavexId, so
     * two directions with the same ID compare equal.
     */
    class ActionToSelleRoEnter(
        val meldavexId: String
    ) : NavDirections {
        override val actionId: Int
            get() = ResourceIds.action_add_your_id_scan_permissions_to_add_your_id_enter

        override val arguments: Bundle
            get() {
                // A new Bundle is built on every read of arguments, holding only the meldavexId
                // string under the key meldavexId.
                val result = Bundle()
                result.putString("meldavexId", this.meldavexId)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionToSelleRoEnter) return false

            if (meldavexId != other.meldavexId) return false

            return true
        }

        override fun hashCode(): Int {
            return meldavexId.hashCode()
        }

        override fun toString(): String {
            return "ActionSelleRoScanPermissionsToSelleRoEnter(meldavexId=$meldavexId)"
        }
    }

    companion object {

        fun actionToSelleRoEnter(
            meldavexId: String
        ): NavDirections {
            // Returns the concrete class as NavDirections, so callers see only actionId and
            // arguments.
            return ActionToSelleRoEnter(meldavexId)
        }

        /**
         * No arguments: the destination receives only the action ID.
         */
        fun actionToScanBarcode(): NavDirections {
            return ActionOnlyNavDirections(ResourceIds.action_add_your_id_scan_permissions_to_add_your_id_scan_barcode)
        }

        fun actionToRenviZa(): NavDirections {
            return ActionOnlyNavDirections(ResourceIds.action_add_your_id_scan_permissions_to_recover_id)
        }
    }
}
