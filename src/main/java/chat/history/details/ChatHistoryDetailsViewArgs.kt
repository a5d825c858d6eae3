/*
 * Holds the chat history details screen's navigation arguments and rebuilds them from a Bundle,
 * checking each key in order and throwing IllegalArgumentException at the first that is missing
 * or, for the strings, null.
 */
package chat.history.details

import android.os.Bundle
import androidx.navigation.NavArgs

data class ChatHistoryDetailsViewArgs(
  val chatId: Int,
  val startDate: String,
  val agentName: String
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ChatHistoryDetailsViewArgs {
      bundle.classLoader = ChatHistoryDetailsViewArgs::class.java.classLoader
      // Presence is checked first because getInt returns 0 for an absent key, which would
      // otherwise pass as a chat ID.
      val __chatId = if (bundle.containsKey("chatId")) {
        bundle.getInt("chatId")
      } else {
        throw IllegalArgumentException("Required argument \"chatId\" is missing and does not have an android:defaultValue")
      }
      val __startDate = if (bundle.containsKey("startDate")) {
        // A present key holding null still throws, so startDate and agentName are never null.
        bundle.getString("startDate") ?:
            throw IllegalArgumentException("Argument \"startDate\" is marked as non-null but was passed a null value.")
      } else {
        throw IllegalArgumentException("Required argument \"startDate\" is missing and does not have an android:defaultValue")
      }
      val __agentName = if (bundle.containsKey("agentName")) {
        bundle.getString("agentName") ?:
            throw IllegalArgumentException("Argument \"agentName\" is marked as non-null but was passed a null value.")
      } else {
        throw IllegalArgumentException("Required argument \"agentName\" is missing and does not have an android:defaultValue")
      }
      return ChatHistoryDetailsViewArgs(__chatId, __startDate, __agentName)
    }
  }
}
