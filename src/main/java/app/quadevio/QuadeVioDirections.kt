/*
 * Packs navigation actions and their arguments for the AndroidX Navigation component. Each nested
 * data class pairs one fixed action ID from ResourceIds with a Bundle of string-keyed arguments.
 * The companion's factory functions return these as plain NavDirections, so callers can hand them
 * to a NavController without naming the classes. The sealed class has a private constructor and
 * none of the nested classes extend it, so it only groups them. The receiving side reads each
 * argument by its key string.
 */
package app.quadevio

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.resources2.ResourceIds

sealed class QuadeVioDirections private constructor() {
    data class ActionQuadeVioToChatHistoryDetails(
        val chatId: Int,
        val startDate: String,
        val agentName: String
    ) : NavDirections {
        /**
         * The action ID is fixed per class. Data-class equality compares only the constructor
         * properties, so two instances with the same arguments are equal.
         */
        override val actionId: Int = ResourceIds.action_chat_dashboard_to_chat_history_details

        @Suppress("unused", "DEPRECATION")
        override val arguments: Bundle
            get() {
                // A new Bundle is built on every read of arguments, so edits a caller makes to one
                // returned bundle never show up in the next.
                val result = Bundle()
                result.putInt("chatId", this.chatId)
                result.putString("startDate", this.startDate)
                result.putString("agentName", this.agentName)
                return result
            }
    }

    data class ActionQuadeVioToCoverCheck(
        val isServiceAvailable: Boolean
    ) : NavDirections {
        override val actionId: Int = ResourceIds.action_chat_dashboard_to_cover_check

        @Suppress("unused", "DEPRECATION")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("isServiceAvailable", this.isServiceAvailable)
                return result
            }
    }

    data class ActionQuadeVioToMaintenanceDialog(
        val dialogBody: String?
    ) : NavDirections {
        override val actionId: Int = ResourceIds.action_chat_dashboard_to_maintenance_dialog

        @Suppress("unused", "DEPRECATION")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // putString stores a null dialogBody as a null value rather than leaving the key
                // out, so the key is present either way.
                result.putString("dialogBody", this.dialogBody)
                return result
            }
    }

    data class ActionChatHomeToStoreDataBottomSheetDialogFragment(
        val hasChatDisconnected: Boolean,
        val isCoverCheck: Boolean,
        val phoneNumber: String?
    ) : NavDirections {
        override val actionId: Int = ResourceIds.action_ChatHome_to_StoreDataBottomSheetDialogFragment

        @Suppress("unused", "DEPRECATION")
        override val arguments: Bundle
            get() {
                // These keys must stay equal to the names QuadeVioViewArgs.fromBundle
                // requires. If one is renamed, that read throws.
                val result = Bundle()
                result.putBoolean("hasChatDisconnected", this.hasChatDisconnected)
                result.putBoolean("isCoverCheck", this.isCoverCheck)
                // phoneNumber defaults to null in the factory, so when a caller omits it the key
                // is still written, holding null.
                result.putString("phoneNumber", this.phoneNumber)
                return result
            }
    }

    companion object QuadeVioActions {
        /**
         * An action-only direction carries no arguments, so its bundle is empty.
         */
        fun actionToChatHistoryListing(): NavDirections =
            ActionOnlyNavDirections(ResourceIds.action_chat_dashboard_to_chat_history_listing)

        fun actionToChatHistoryDetails(
            chatId: Int,
            startDate: String,
            agentName: String
        ): NavDirections = ActionQuadeVioToChatHistoryDetails(
                chatId,
                startDate,
                agentName)

        fun actionToCoverCheck(isServiceAvailable: Boolean): NavDirections =
            ActionQuadeVioToCoverCheck(isServiceAvailable)

        fun actionToMaintenanceDialog(dialogBody: String?): NavDirections =
            ActionQuadeVioToMaintenanceDialog(dialogBody)

        /**
         * The default lets callers pass just the two flags. A phone number is added only for the
         * cases that need it.
         */
        fun actionToStoreDataBottomSheet(
            hasChatDisconnected: Boolean,
            isCoverCheck: Boolean,
            phoneNumber: String? = null
        ): NavDirections = ActionChatHomeToStoreDataBottomSheetDialogFragment(hasChatDisconnected, isCoverCheck, phoneNumber)
    }
}
