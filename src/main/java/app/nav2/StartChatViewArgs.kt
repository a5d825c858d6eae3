/*
 * Rebuilds the chat-start navigation arguments from a Bundle. Both Boolean flags are required and
 * throw IllegalArgumentException when absent, while phoneNumber falls back to null.
 */
package app.nav2

import android.os.Bundle
import androidx.navigation.NavArgs

data class StartChatViewArgs(
    val hasChatDisconnected: Boolean,
    val isCoverCheck: Boolean,
    val phoneNumber: String?
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): StartChatViewArgs {
            // The class loader is set before any read so values parcelled into the bundle can be
            // unmarshalled with this app's classes.
            bundle.setClassLoader(StartChatViewArgs::class.java.classLoader)
            val __hasChatDisconnected : Boolean
            // containsKey is checked first because getBoolean returns false for a missing key,
            // which would hide an absent required argument.
            if (bundle.containsKey("hasChatDisconnected")) {
                __hasChatDisconnected = bundle.getBoolean("hasChatDisconnected")
            } else {
                throw IllegalArgumentException("Required argument \"hasChatDisconnected\" is missing and does not have an android:defaultValue")
            }
            val __isCoverCheck : Boolean
            if (bundle.containsKey("isCoverCheck")) {
                __isCoverCheck = bundle.getBoolean("isCoverCheck")
            } else {
                throw IllegalArgumentException("Required argument \"isCoverCheck\" is missing and does not have an android:defaultValue")
            }
            // A present key holding null or a non-string value also yields null from getString.
            val __phoneNumber : String?
            if (bundle.containsKey("phoneNumber")) {
                __phoneNumber = bundle.getString("phoneNumber")
            } else {
                __phoneNumber = null
            }
            return StartChatViewArgs(__hasChatDisconnected, __isCoverCheck, __phoneNumber)
        }
    }
}
