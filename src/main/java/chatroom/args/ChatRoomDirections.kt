/*
 * Builds the NavDirections for the two navigation actions that leave the chat room. Callers use
 * the static factory functions, which return private data-class instances. Each instance carries
 * an action id and a Bundle of boolean arguments that is built afresh on every read.
 */
package chatroom.args

import android.os.Bundle
import androidx.navigation.NavDirections
import app.resources2.ResourceIds

abstract class ChatRoomDirections private constructor() {
  private data class ActionChatRoomToQuadeVio(
    val hasChatDisconnected: Boolean,
    val isCoverCheck: Boolean
  ) : NavDirections {
    override val actionId: Int get() = ResourceIds.action_chat_room_to_chat_dashboard
  
    /**
     * A new Bundle is created on each access, so changes made to a returned Bundle do not reach
     * later reads.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putBoolean("hasChatDisconnected", this.hasChatDisconnected)
      result.putBoolean("isCoverCheck", this.isCoverCheck)
      return result
    }
  }

  private data class ActionChatRoomToFeedbackQuestion(
    val isCoverCheck: Boolean
  ) : NavDirections {
    override val actionId: Int get() = ResourceIds.action_chat_room_to_feedback_question
  
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putBoolean("isCoverCheck", this.isCoverCheck)
      return result
    }
  }

  /**
   * Because the returned objects are data classes, two directions built with equal flags compare
   * equal.
   */
  companion object ChatRoomDirectionsFactory {
    @JvmStatic
    fun actionChatRoomToQuadeVio(hasChatDisconnected: Boolean, isCoverCheck: Boolean):
        NavDirections = ActionChatRoomToQuadeVio(hasChatDisconnected, isCoverCheck)

    @JvmStatic
    fun actionChatRoomToFeedbackQuestion(isCoverCheck: Boolean): NavDirections =
        ActionChatRoomToFeedbackQuestion(isCoverCheck)
  }
}
