/*
 * Builds the navigation actions that lead out of the waiting room, one to the video consultation
 * and one to permissions. The private constructor blocks instances, so callers use the companion
 * factories. These wrap their arguments in private data classes and return them typed only as
 * NavDirections. Each action pairs a fixed action id with a Bundle that holds its arguments under
 * string keys.
 */
package app.waitingroom

import android.os.Bundle
import androidx.navigation.NavDirections
import app.resources2.R

class WaitingRoomDirections private constructor() {
    private data class ActionOhsWaitingRoomToOhsVideoConsultation(
        val serviceId: Int,
        val videoCallSessionId: String,
        val videoCallToken: String,
        val isPaidConsultation: Boolean
    ) : NavDirections {
        override val actionId get() = R.id.action_ohs_waiting_room_to_ohs_video_consultation
        /**
         * A new Bundle is built on every read. The key names must match the argument names the
         * destination reads, or the values will not be found there.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putInt("serviceId", serviceId)
            result.putString("videoCallSessionId", videoCallSessionId)
            result.putString("videoCallToken", videoCallToken)
            result.putBoolean("isPaidConsultation", isPaidConsultation)
            return result
        }
    }

    private data class ActionOhsWaitingRoomToOhsPermissions(
        val serviceId: Int,
        val ticketId: Int,
        val fromWaitingRoom: Boolean,
    ) : NavDirections {
        override val actionId get() = R.id.action_ohs_waiting_room_to_ohs_permissions
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putInt("serviceId", serviceId)
            result.putInt("ticketId", ticketId)
            result.putBoolean("fromWaitingRoom", fromWaitingRoom)
            return result
        }
    }

    companion object {
        fun actionOhsWaitingRoomToOhsVideoConsultation(
            serviceId: Int,
            videoCallSessionId: String,
            videoCallToken: String,
            isPaidConsultation: Boolean
        ): NavDirections = ActionOhsWaitingRoomToOhsVideoConsultation(
            serviceId,
            videoCallSessionId,
            videoCallToken,
            isPaidConsultation
        )

        /**
         * For example, (5, 9, true) yields action_ohs_waiting_room_to_ohs_permissions with
         * serviceId 5, ticketId 9 and fromWaitingRoom true.
         */
        fun actionOhsWaitingRoomToOhsPermissions(
            serviceId: Int,
            ticketId: Int,
            fromWaitingRoom: Boolean
        ): NavDirections = ActionOhsWaitingRoomToOhsPermissions(serviceId, ticketId, fromWaitingRoom)
    }
}
