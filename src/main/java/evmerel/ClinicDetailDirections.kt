/*
 * Builds navigation directions that lead out of the clinic detail screen. One is an error dialog
 * action that carries a title and a message as Bundle arguments, and the other is an action with
 * no arguments to the clinic list. Callers use the companion factories, which return plain
 * NavDirections.
 */
package evmerel

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.resources2.R

sealed class ClinicDetailDirections {
    data class ActionClinicDetailToErrorDialog(
        val titleMessage: String,
        val errorMessage: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_clinic_detail_to_error_dialog
        /**
         * A new Bundle is built on every read, and its keys must match the argument names the
         * error dialog reads.
         */
        override val arguments: Bundle
            get() = Bundle().also {
                it.putString("titleMessage", titleMessage)
                it.putString("errorMessage", errorMessage)
            }
    }

    companion object {
        fun toErrorDialog(titleMessage: String, errorMessage: String): NavDirections =
            ActionClinicDetailToErrorDialog(
                titleMessage = titleMessage,
                errorMessage = errorMessage
            )

        fun toEvmeRelList(): NavDirections =
            ActionOnlyNavDirections(R.id.action_clinic_detail_to_galsarex_clinic_list_view)
    }
}
