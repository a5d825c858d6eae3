/*
 * Builds the navigation request that leaves the chat thank-you screen: the companion factory wraps
 * two flags in a NavDirections object whose action id comes from ResourceIds and whose arguments
 * are packed into a Bundle on read.
 */
package app.chat.thankyou

import android.os.Bundle
import androidx.navigation.NavDirections
import app.resources2.ResourceIds

public class ChatThankYouDirections private constructor() {
  public companion object {
    public fun actionChatThankYouToQuadeVio(hasChatDisconnected: Boolean,
        isCoverCheck: Boolean): NavDirections = ActionChatThankYouToQuadeVio(hasChatDisconnected
        = hasChatDisconnected, isCoverCheck = isCoverCheck)
  }

  public data class ActionChatThankYouToQuadeVio(
    public val hasChatDisconnected: Boolean,
    public val isCoverCheck: Boolean
  ) : NavDirections {
    public override val actionId: Int = ResourceIds.action_chat_thank_you_to_chat_dashboard

    public override val arguments: Bundle
      get() {
        // A new Bundle is built on every access, so a caller's changes never reach this object.
        val result = Bundle()
        result.putBoolean("hasChatDisconnected", this.hasChatDisconnected)
        result.putBoolean("isCoverCheck", this.isCoverCheck)
        return result
      }
  }
}
