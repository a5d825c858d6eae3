/*
 * Builds the navigation directions used to leave the ElreVan destination for one of two targets.
 * Each target is a data class that pairs a fixed action id from ResourceIds with a Bundle of its
 * constructor values. Callers go through the companion factory functions, because the private
 * constructor keeps the outer class from being created.
 */
package app.elrevan

import android.os.Bundle
import androidx.navigation.NavDirections
import app.resources2.ResourceIds

abstract class ElreVanDirections private constructor() {
    data class ActionElreVanToCaltaNexDialog(
        val trackCaltaNexDialog: String?,
        val isCoverCheck: Boolean,
        val isConnected: Boolean
    ) : NavDirections {
        override val actionId: Int = ResourceIds.action_chat_timeout_to_chat_exit_dialog

        /**
         * The getter builds a new Bundle on every read, so edits to a returned bundle are not seen
         * by later reads. The literal keys must match the names the receiving side reads.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("isConnected", this.isConnected)
                // Bundle.putString accepts null, so a null trackCaltaNexDialog is stored under its
                // key as a null value.
                result.putString("trackCaltaNexDialog", this.trackCaltaNexDialog)
                result.putBoolean("isCoverCheck", this.isCoverCheck)
                return result
            }
    }

    data class ActionElreVanToConnectingView(
        val hasChatDisconnected: Boolean,
        val isCoverCheck: Boolean
    ) : NavDirections {
        override val actionId: Int = ResourceIds.action_chat_timeout_to_connecting_view

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("hasChatDisconnected", this.hasChatDisconnected)
                result.putBoolean("isCoverCheck", this.isCoverCheck)
                return result
            }
    }

    companion object {
        /**
         * isConnected defaults to true, so a call with only the first two arguments produces the
         * connected case.
         */
        fun toCaltaNexDialog(
            trackCaltaNexDialog: String?,
            isCoverCheck: Boolean,
            isConnected: Boolean = true
        ): NavDirections =
            ActionElreVanToCaltaNexDialog(trackCaltaNexDialog, isCoverCheck, isConnected)

        fun toConnectingView(hasChatDisconnected: Boolean, isCoverCheck: Boolean): NavDirections =
            ActionElreVanToConnectingView(hasChatDisconnected, isCoverCheck)
    }
}
