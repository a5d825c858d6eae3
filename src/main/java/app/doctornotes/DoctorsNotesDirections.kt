/*
 * Builds argument-free navigation directions for the two actions leaving the doctor notes view,
 * each call returning a new ActionOnlyNavDirections that wraps only an action id.
 */
package app.doctornotes

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.resources2.ResourceIds

abstract class DoctorsNotesDirections {
    companion object {
        fun consultationReport(): NavDirections {
            return ActionOnlyNavDirections(ResourceIds.action_doctor_notes_view_to_consultation_report)
        }

        fun ohsNotesDownloadFailed(): NavDirections {
            return ActionOnlyNavDirections(ResourceIds.action_doctor_notes_view_to_ohs_notes_download_failed)
        }
    }
}
