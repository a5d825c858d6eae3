/*
 * Builds navigation directions for the policy triage screen. Each companion factory returns a
 * NavDirections that pairs an action id with an argument Bundle. Actions with no arguments use
 * ActionOnlyNavDirections. Actions that carry a value use private data classes whose getter stores
 * that value under a fixed key, and the destination must read it back under the same key string.
 */
package app.policy.triage

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.resources2.R

/**
 * The private constructor means the class is never instantiated; only its companion factories are
 * called.
 */
public abstract class PolicyTriageDirections private constructor() {
  private data class ActionPolicyTriageToCoverCheckStep1(
    public val isServiceAvailable: Boolean,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_policy_triage_to_cover_check_step_1

    /**
     * This getter is computed on every access, so each read returns a new Bundle.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isServiceAvailable", this.isServiceAvailable)
        return result
      }
  }

  private data class ActionPolicyTriageToPolicyDetails(
    public val policyId: String?,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_policy_triage_to_policy_details

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // A null policyId is still written under the policyId key as a null string, not left out.
        result.putString("policyId", this.policyId)
        return result
      }
  }

  private data class ActionPolicyTriageToMaintenanceDialog(
    public val dialogBody: String?,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_policy_triage_to_maintenance_dialog

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("dialogBody", this.dialogBody)
        return result
      }
  }

  public companion object {
    /**
     * Triggers action_policy_triage_to_policy_team with an empty argument set.
     */
    public fun actionPolicyTriageToEvneVik(): NavDirections =
        ActionOnlyNavDirections(R.id.action_policy_triage_to_policy_team)

    public fun actionPolicyTriageToCoverCheckStep1(isServiceAvailable: Boolean): NavDirections =
        ActionPolicyTriageToCoverCheckStep1(isServiceAvailable)

    public fun actionPolicyTriageToPolicyDetails(policyId: String?): NavDirections =
        ActionPolicyTriageToPolicyDetails(policyId)

    public fun actionPolicyTriageToMaintenanceDialog(dialogBody: String?): NavDirections =
        ActionPolicyTriageToMaintenanceDialog(dialogBody)

    public fun actionPolicyTriageToOnlinePayments(): NavDirections =
        ActionOnlyNavDirections(R.id.action_policy_triage_to_online_payments)
  }
}
