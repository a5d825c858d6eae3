/*
 * Builds the NavDirections for the three moves out of the connecting view. Each data class pairs a
 * fixed action id with a getter that writes its fields into a Bundle under fixed key names. The
 * companion factories are the entry points and return the interface type. The first direction
 * writes hasChatDisconnected and isCoverCheck, the same two keys
 * ConnectingScreenViewArgs.fromBundle requires.
 */
package app.connecting.nav

import android.os.Bundle
import androidx.navigation.NavDirections
import app.resources2.ResourceIds

/**
 * The private constructor leaves this type only as a namespace for the nested directions and
 * factories.
 */
abstract class ConnectingViewDirections private constructor() {

    data class ActionConnectingViewToQuadeVio(
        val hasChatDisconnected: Boolean,
        val isCoverCheck: Boolean
    ) : NavDirections {
        /**
         * This direction is bound to the chat dashboard action id.
         */
        override val actionId: Int
            get() = ResourceIds.action_connecting_view_to_chat_dashboard

        /**
         * A new Bundle is built on every read, so changing a returned bundle does not alter the
         * direction object.
         */
        override val arguments: Bundle
            get() = Bundle().apply {
                putBoolean(
                    "hasChatDisconnected",
                    this@ActionConnectingViewToQuadeVio.hasChatDisconnected
                )
                putBoolean("isCoverCheck", this@ActionConnectingViewToQuadeVio.isCoverCheck)
            }
    }

    data class ActionConnectingViewToChatOffline(

        val phoneNumber: String

    ) : NavDirections {
        override val actionId: Int
            get() = ResourceIds.action_connecting_view_to_chat_offline

        override val arguments: Bundle
            get() = Bundle().apply {
                // phoneNumber is non-null, so the destination always receives a string under this
                // key.
                putString("phoneNumber", this@ActionConnectingViewToChatOffline.phoneNumber)
            }
    }

    data class ActionConnectingViewToChatRoom(
        val isCoverCheck: Boolean
    ) : NavDirections {
        override val actionId: Int
            get() = ResourceIds.action_connecting_view_to_chat_room

        override val arguments: Bundle
            get() = Bundle().apply {
                putBoolean("isCoverCheck", this@ActionConnectingViewToChatRoom.isCoverCheck)
            }
    }

    companion object {
        fun actionConnectingViewToQuadeVio(
            hasChatDisconnected: Boolean,
            isCoverCheck: Boolean
        ): NavDirections = ActionConnectingViewToQuadeVio(hasChatDisconnected, isCoverCheck)


        fun actionConnectingViewToChatOffline(
            phoneNumber: String
        ): NavDirections = ActionConnectingViewToChatOffline(phoneNumber)

        fun actionConnectingViewToChatRoom(isCoverCheck: Boolean): NavDirections =
            ActionConnectingViewToChatRoom(isCoverCheck)
    }
}
