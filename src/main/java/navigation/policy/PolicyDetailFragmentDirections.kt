/*
 * Provides typed NavDirections for the two navigation actions leaving the policy detail screen:
 * one carrying two boolean flags, one carrying a title and an error message. The private
 * constructor and the private action classes leave the companion factories as the only entry
 * point, and those factories return the plain NavDirections interface.
 */
package navigation.policy

import android.os.Bundle
import androidx.navigation.NavDirections
import app.resources2.ResourceIds

abstract class PolicyDetailFragmentDirections private constructor() {
  private data class ActionPolicyDetailToQuadeVio(
    public val hasChatDisconnected: Boolean,
    public val isCoverCheck: Boolean,
  ) : NavDirections {
    public override val actionId: Int = ResourceIds.action_policy_detail_to_chat_dashboard

    /**
     * A new Bundle is built on every read, so changing a returned Bundle does not affect this
     * action.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("hasChatDisconnected", this.hasChatDisconnected)
        result.putBoolean("isCoverCheck", this.isCoverCheck)
        return result
      }
  }

  private data class ActionPolicyDetailToErrorDialog(
    public val titleMessage: String,
    public val errorMessage: String,
  ) : NavDirections {
    public override val actionId: Int = ResourceIds.action_policy_detail_to_error_dialog

    /**
     * Both strings are written under fixed keys, and these key names must match the names the
     * receiving side reads them by.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("titleMessage", this.titleMessage)
        result.putString("errorMessage", this.errorMessage)
        return result
      }
  }

  public companion object {
    public
        fun actionPolicyDetailToQuadeVio(hasChatDisconnected: Boolean, isCoverCheck: Boolean):
        NavDirections = ActionPolicyDetailToQuadeVio(hasChatDisconnected, isCoverCheck)

    public
        fun actionPolicyDetailToErrorDialog(titleMessage: String, errorMessage: String):
        NavDirections = ActionPolicyDetailToErrorDialog(titleMessage, errorMessage)
  }
}
