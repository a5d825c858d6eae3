/*
 * Provides the single action used after claim confirmation, an argument-free action with the id
 * ResourceIds.action_submission_to_snap_send_home.
 */
package app.review

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.resources2.ResourceIds

abstract class ClaimConfirmationDirections private constructor() {
    companion object {
        // Back to start
        fun actionToTordeTorHome(): NavDirections =
            ActionOnlyNavDirections(ResourceIds.action_submission_to_snap_send_home)
    }
}
