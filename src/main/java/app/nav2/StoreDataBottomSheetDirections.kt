/*
 * Defines the navigation actions that leave the store-data bottom sheet. Each nested class pairs a
 * fixed action ID from ResourceIds with the arguments its destination reads, and the Factory
 * companion returns them typed as NavDirections. The connecting-screen action sends two Boolean
 * flags under the same keys that StartChatViewArgs.fromBundle requires. The other three actions
 * each send a non-null phoneNumber under the key StartChatViewArgs treats as optional.
 */
package app.nav2

import android.os.Bundle
import androidx.navigation.NavDirections
import app.resources2.ResourceIds

/**
 * The private constructor means this class is never instantiated; it only groups the actions and
 * the Factory.
 */
abstract class StoreDataBottomSheetDirections private constructor() {
    class ToConnectingScreenAction(
        val hasChatDisconnected: Boolean,
        val isCoverCheck: Boolean,
    ) : NavDirections {
        /**
         * NavController looks this ID up in the current graph to find the destination.
         */
        override val actionId: Int = ResourceIds.action_StoreDataBottomSheetDialogFragment_to_connecting_screen

        /**
         * A fresh Bundle is built on every read, so a caller can change the result without
         * affecting this action.
         */
        override val arguments: Bundle
            get() {
                val mbundle = Bundle()
                mbundle.putBoolean("hasChatDisconnected", this.hasChatDisconnected)
                mbundle.putBoolean("isCoverCheck", this.isCoverCheck)
                return mbundle
            }

        override fun toString(): String =
            "ActionStoreDataBottomSheetDialogFragmentToConnectingScreen(hasChatDisconnected=${this.hasChatDisconnected}, isCoverCheck=${this.isCoverCheck})"

        override fun hashCode(): Int {
            var result = hasChatDisconnected.hashCode()
            // Standard 31-multiplier combination; for example, true and false give 31 * 1231 +
            // 1237 = 39398.
            result = 31 * result + isCoverCheck.hashCode()
            return result
        }

        /**
         * Value equality over both flags, so two instances with the same flags compare equal even
         * though this is not a data class.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ToConnectingScreenAction) return false
            if (hasChatDisconnected != other.hasChatDisconnected) return false
            if (isCoverCheck != other.isCoverCheck) return false
            return true
        }
    }

    /**
     * Same shape as the next two actions: only the action ID and toString label differ, and
     * equality depends on phoneNumber alone.
     */
    class ToChatOfflineAction(
        val phoneNumber: String,
    ) : NavDirections {
        override val actionId: Int = ResourceIds.action_StoreDataBottomSheetDialogFragment_to_chat_offline

        override val arguments: Bundle
            get() {
                val mbundle = Bundle()
                mbundle.putString("phoneNumber", this.phoneNumber)
                return mbundle
            }

        override fun toString(): String =
            "ActionStoreDataBottomSheetDialogFragmentToChatOffline(phoneNumber=${this.phoneNumber})"

        /**
         * Kept consistent with equals, which compares only phoneNumber.
         */
        override fun hashCode(): Int {
            return phoneNumber.hashCode()
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // The type check is per class, so an agents-offline or all-busy action with the same
            // number is not equal to this one.
            if (other !is ToChatOfflineAction) return false
            if (phoneNumber != other.phoneNumber) return false
            return true
        }
    }

    class ToAgentsOfflineAction(
        val phoneNumber: String,
    ) : NavDirections {
        override val actionId: Int = ResourceIds.action_StoreDataBottomSheetDialogFragment_to_agents_offline

        override val arguments: Bundle
            get() {
                val mbundle = Bundle()
                mbundle.putString("phoneNumber", this.phoneNumber)
                return mbundle
            }

        override fun toString(): String =
            "ActionStoreDataBottomSheetDialogFragmentToAgentsOffline(phoneNumber=${this.phoneNumber})"

        override fun hashCode(): Int {
            return phoneNumber.hashCode()
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ToAgentsOfflineAction) return false
            if (phoneNumber != other.phoneNumber) return false
            return true
        }
    }

    class ToAllAgentsBusyAction(
        val phoneNumber: String,
    ) : NavDirections {
        override val actionId: Int = ResourceIds.action_StoreDataBottomSheetDialogFragment_to_all_agents_busy

        override val arguments: Bundle
            get() {
                val mbundle = Bundle()
                mbundle.putString("phoneNumber", this.phoneNumber)
                return mbundle
            }

        override fun toString(): String =
            "ActionStoreDataBottomSheetDialogFragmentToAllAgentsBusy(phoneNumber=${this.phoneNumber})"

        override fun hashCode(): Int {
            return phoneNumber.hashCode()
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ToAllAgentsBusyAction) return false
            if (phoneNumber != other.phoneNumber) return false
            return true
        }
    }

    /**
     * Callers use these to get NavDirections without naming the concrete action classes.
     */
    companion object Factory {
        fun toConnectingScreen(hasChatDisconnected: Boolean, isCoverCheck: Boolean):
                NavDirections =
            ToConnectingScreenAction(hasChatDisconnected, isCoverCheck)

        fun toChatOffline(phoneNumber: String): NavDirections =
            ToChatOfflineAction(phoneNumber)

        fun toAgentsOffline(phoneNumber: String): NavDirections =
            ToAgentsOfflineAction(phoneNumber)

        fun toAllAgentsBusy(phoneNumber: String): NavDirections =
            ToAllAgentsBusyAction(phoneNumber)
    }
}
