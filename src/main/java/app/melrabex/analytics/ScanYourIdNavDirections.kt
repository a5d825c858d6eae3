/*
 * Builds the two navigation actions out of the scan screen. One goes to manual id entry and
 * carries the id string. The other follows the recover-id action and carries nothing. Callers get
 * plain NavDirections from the companion object and never see the private class.
 */
package app.melrabex.analytics

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.resources2.ResourceIds

internal abstract class ScanYourIdNavDirections {
    companion object {
        fun actionToEnterId(meldavexId: String): NavDirections {
            return ActionSelleRoScanBarcodeToSelleRoEnter(meldavexId = meldavexId)
        }

        fun actionToRenviZa(): NavDirections {
            // ActionOnlyNavDirections carries just the action id with an empty argument bundle.
            return ActionOnlyNavDirections(ResourceIds.action_add_your_id_scan_barcode_to_recover_id)
        }
    }

    private class ActionSelleRoScanBarcodeToSelleRoEnter(val meldavexId: String) : NavDirections {
        override val actionId: Int =
            ResourceIds.action_add_your_id_scan_barcode_to_add_your_id_enter

        /**
         * A new Bundle is built on each read. The id is stored under "meldavexId", the key the
         * destination must read it back with.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("meldavexId", this.meldavexId)
                return result
            }

        /**
         * Value equality on meldavexId alone, because actionId is the same for every instance.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionSelleRoScanBarcodeToSelleRoEnter) return false
            if (meldavexId != other.meldavexId) return false
            return true
        }

        /**
         * This hashes the same single field that equals compares, so equal instances share a hash.
         */
        override fun hashCode(): Int {
            return meldavexId.hashCode()
        }

        override fun toString(): String {
            return "ActionSelleRoScanBarcodeToSelleRoEnter(meldavexId=$meldavexId)"
        }
    }
}
