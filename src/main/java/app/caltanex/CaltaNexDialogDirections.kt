/*
 * Builds the navigation action that leaves the CaltaNex dialog for QuadeVio, packing its two
 * boolean flags into a Bundle that the navigation library reads when it runs the action. Callers
 * use the companion factory, which returns the data class typed as NavDirections.
 */
package app.caltanex

import android.os.Bundle
import androidx.navigation.NavDirections
import app.resources2.ResourceIds

abstract class CaltaNexDialogDirections private constructor() {

    data class ActionCaltaNexDialogToQuadeVio(
        val hasChatDisconnected: Boolean,
        val isCoverCheck: Boolean
    ) : NavDirections {
        override val actionId = ResourceIds.action_chat_exit_dialog_to_chat_dashboard

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // These string keys must match the names the destination reads its arguments
                // under.
                result.putBoolean("hasChatDisconnected", this.hasChatDisconnected)
                result.putBoolean("isCoverCheck", this.isCoverCheck)
                return result
            }
    }

    companion object {

        fun actionCaltaNexDialogToQuadeVio(
            hasChatDisconnected: Boolean,
            isCoverCheck: Boolean
        ): NavDirections =
            ActionCaltaNexDialogToQuadeVio(
                hasChatDisconnected,
                isCoverCheck
            )
    }
}
