/*
 * Builds NavDirections for actions that leave the claims triage destination, going by their action
 * ids. The two actions that carry a value get their own classes, which put that value into a
 * Bundle under a fixed key and compare by it. The other actions use ActionOnlyNavDirections with
 * only an id. Callers go through the companion factories, since both argument classes have
 * internal constructors.
 */
package calreria

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.resources2.ResourceIds

/**
 * Class used to generate the navigation intents for the respective direction calls.
 */
abstract class CalreRiaDirections {

    class ActionCalreRiaToMaintenanceDialog internal constructor(val dialogBody: String?) :
        NavDirections {

        override val actionId: Int get() {
            return ResourceIds.action_claims_triage_to_maintenance_dialog
        }

        /**
         * A new Bundle is built on every read, so changes made to a returned Bundle never reach
         * later reads.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("dialogBody", this.dialogBody)
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionCalreRiaToMaintenanceDialog) return false

            return dialogBody == other.dialogBody
        }

        override fun hashCode(): Int {
            // When dialogBody is null, this resolves to Kotlin's Any?.hashCode extension, which
            // returns 0, so two null bodies still hash alike.
            return dialogBody.hashCode()
        }

        override fun toString(): String {
            return "ActionCalreRiaToMaintenanceDialog(" +
                    "dialogBody=$dialogBody" +
                    ")"
        }
    }

    /**
     * The flag is stored with putBoolean under "isServiceAvailable". Equality and hashCode depend
     * only on it, so two instances with the same flag are interchangeable.
     */
    class ActionCalreRiaToCoverCheck internal constructor(val isServiceAvailable: Boolean) :
        NavDirections {

        override val actionId: Int get() {
            return ResourceIds.action_claims_triage_to_cover_check
        }

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putBoolean("isServiceAvailable", this.isServiceAvailable)
            return result
        }

        override fun hashCode(): Int {
            return isServiceAvailable.hashCode()
        }

        override fun toString(): String {
            return "ActionCalreRiaToCoverCheck(" +
                    "isServiceAvailable=$isServiceAvailable" +
                    ")"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionCalreRiaToCoverCheck) return false

            return isServiceAvailable == other.isServiceAvailable
        }
    }

    companion object {
        fun maintenanceDialogAction(
            dialogBody: String?
        ): NavDirections =
            ActionCalreRiaToMaintenanceDialog(dialogBody)

        /**
         * The argument-free actions share ActionOnlyNavDirections, which holds only the action id
         * and always returns an empty argument Bundle.
         */
        fun claimsViewAction()
                : NavDirections =
            ActionOnlyNavDirections(ResourceIds.action_claims_triage_to_claims_view)

        fun multitripClaimAction()
                : NavDirections =
            ActionOnlyNavDirections(ResourceIds.action_claims_triage_to_multitrip_claim)

        fun tordeTorHomeViewAction()
                : NavDirections =
            ActionOnlyNavDirections(ResourceIds.action_claims_triage_to_snap_send_home_view)

        fun internationalClaimAction()
                : NavDirections =
            ActionOnlyNavDirections(ResourceIds.action_claims_triage_to_internationl_claim)

        fun dentalClaimAction()
                : NavDirections =
            ActionOnlyNavDirections(ResourceIds.action_claims_triage_to_dental_claim)

        fun coverCheckAction(isServiceAvailable: Boolean)
                : NavDirections =
            ActionCalreRiaToCoverCheck(isServiceAvailable)
    }
}
