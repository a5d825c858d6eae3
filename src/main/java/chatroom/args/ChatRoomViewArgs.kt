/*
 * Reads the chat room's one required boolean argument, isCoverCheck, from a navigation Bundle into
 * a value object.
 */
package chatroom.args

import android.os.Bundle
import androidx.navigation.NavArgs

data class ChatRoomViewArgs(
  val isCoverCheck: Boolean
) : NavArgs {

  companion object {
    
    @JvmStatic
    fun fromBundle(bundle: Bundle): ChatRoomViewArgs {
      bundle.classLoader = ChatRoomViewArgs::class.java.classLoader
      val __isCoverCheck : Boolean
      // The key is checked first because getBoolean quietly returns false for an absent key. A
      // missing argument throws instead.
      if (bundle.containsKey("isCoverCheck")) {
        __isCoverCheck = bundle.getBoolean("isCoverCheck")
      } else {
        throw IllegalArgumentException("Required argument \"isCoverCheck\" is missing and does not have an android:defaultValue")
      }
      return ChatRoomViewArgs(__isCoverCheck)
    }
  }
}
