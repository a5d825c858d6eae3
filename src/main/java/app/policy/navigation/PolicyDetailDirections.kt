/*
 * Collects the navigation actions that leave the policy detail screen. Actions that carry data are
 * data classes which, on each read of arguments, pack their fields into a new Bundle under fixed
 * string keys. Actions without data are ActionOnlyNavDirections holding just a destination id. The
 * companion factories return every action as NavDirections, so callers pick an action by function
 * and never construct the nested classes themselves.
 */
package app.policy.navigation

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.resources2.R

/**
 * The private constructor keeps this class a namespace for the nested actions and companion
 * factories.
 */
abstract class PolicyDetailDirections private constructor() {
    data class ActionPolicyDetailToCoverCheckStep1(
        val isServiceAvailable: Boolean,
    ) : NavDirections {
        override val actionId: Int = R.id.action_policy_detail_to_cover_check_step_1

        @Suppress("DEPRECATION")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("isServiceAvailable", this.isServiceAvailable)
                return result
            }
    }

    data class ActionPolicyDetailToMaintenanceDialog(
        val dialogBody: String?,
    ) : NavDirections {
        override val actionId: Int = R.id.action_policy_detail_to_maintenance_dialog

        @Suppress("DEPRECATION")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // putString accepts null, so a null dialogBody is still written under the key
                // rather than omitted.
                result.putString("dialogBody", this.dialogBody)
                return result
            }
    }

    data class ActionPolicyDetailToPolicyBenefits(
        val policyId: String,
        val partnerId: String,
        val coversetId: String,
        val policyPurchaseMillis: Long,
    ) : NavDirections {
        override val actionId: Int = R.id.action_policy_detail_to_policy_benefits

        @Suppress("DEPRECATION")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("policyId", this.policyId)
                result.putString("partnerId", this.partnerId)
                result.putString("coversetId", this.coversetId)
                // The purchase time is stored as a Long and must be read back with getLong, since
                // getInt would not find it.
                result.putLong("policyPurchaseMillis", this.policyPurchaseMillis)
                return result
            }
    }

    companion object {
        fun actionPolicyDetailToMultitripClaim(): NavDirections =
                ActionOnlyNavDirections(R.id.action_policy_detail_to_multitrip_claim)

        fun actionPolicyDetailToDentalClaim(): NavDirections =
                ActionOnlyNavDirections(R.id.action_policy_detail_to_dental_claim)

        fun actionPolicyDetailToInternationalClaim(): NavDirections =
                ActionOnlyNavDirections(R.id.action_policy_detail_to_international_claim)

        fun actionPolicyDetailToMaintenanceDialog(dialogBody: String?): NavDirections =
                ActionPolicyDetailToMaintenanceDialog(dialogBody)

        /**
         * The destination comes from the resource id passed here, not from the factory's name.
         */
        fun actionPolicyDetailToTordeTor(): NavDirections =
                ActionOnlyNavDirections(R.id.action_policy_detail_to_snap_send)

        fun actionPolicyDetailToCoverCheckStep1(isServiceAvailable: Boolean): NavDirections =
                ActionPolicyDetailToCoverCheckStep1(isServiceAvailable)

        fun actionPolicyDetailToPolicyBenefits(
            policyId: String,
            partnerId: String,
            coversetId: String,
            policyPurchaseMillis: Long,
        ): NavDirections = ActionPolicyDetailToPolicyBenefits(policyId, partnerId, coversetId,
                policyPurchaseMillis)
    }
}
