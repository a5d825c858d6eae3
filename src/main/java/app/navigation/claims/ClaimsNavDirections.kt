/*
 * Builds Navigation Component directions for the claims screens. The shared Factory returns either
 * a plain ActionOnlyNavDirections, which carries only an action id, or a data class that pairs a
 * fixed action id with an arguments Bundle. Callers take a NavDirections from
 * ClaimsNavDirections.factory and hand it to a navigator, and the destination reads each value
 * back by the string key written here.
 */
package app.navigation.claims

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.resources2.ResourceIds

public abstract class ClaimsNavDirections {
  public companion object {
    public val factory: Factory = Factory()
  }

  public class Factory {
    public fun claimsViewToContactSiu(): NavDirections =
        ActionOnlyNavDirections(ResourceIds.action_claims_view_to_contact_siu)

    public fun claimsViewToClaimsSupport(): NavDirections =
        ActionOnlyNavDirections(ResourceIds.action_claims_view_to_claims_support)

    /**
     * Both flags go into the Bundle under their own parameter names, and the action taken is the
     * one named for the chat dashboard.
     */
    public fun claimsViewToQuadeVio(hasChatDisconnected: Boolean, isCoverCheck: Boolean):
        NavDirections = ActionClaimsViewToQuadeVio(hasChatDisconnected, isCoverCheck)

    public fun claimsViewToMaintenanceDialog(dialogBody: String?): NavDirections =
        ActionClaimsViewToMaintenanceDialog(dialogBody)

    public fun claimsTeamToCoverCheck(isServiceAvailable: Boolean): NavDirections =
        ActionClaimsTeamToCoverCheck(isServiceAvailable)
  }

  public data class ActionClaimsViewToQuadeVio(
    public val hasChatDisconnected: Boolean,
    public val isCoverCheck: Boolean
  ) : NavDirections {
    public override val actionId: Int = ResourceIds.action_claims_view_to_chat_dashboard

    /**
     * The Bundle is built anew on each read, so changes a caller makes to a returned Bundle do not
     * carry over to the next read.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("hasChatDisconnected", this.hasChatDisconnected)
        result.putBoolean("isCoverCheck", this.isCoverCheck)
        return result
      }
  }

  public data class ActionClaimsViewToMaintenanceDialog(
    public val dialogBody: String?
  ) : NavDirections {
    public override val actionId: Int = ResourceIds.action_claims_view_to_maintenance_dialog

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // A null dialogBody is stored as a null entry under the key rather than being left out.
        result.putString("dialogBody", this.dialogBody)
        return result
      }
  }

  public data class ActionClaimsTeamToCoverCheck(
    public val isServiceAvailable: Boolean
  ) : NavDirections {
    public override val actionId: Int = ResourceIds.action_claims_team_to_cover_check

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isServiceAvailable", this.isServiceAvailable)
        return result
      }
  }
}
