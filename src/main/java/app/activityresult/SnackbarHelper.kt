package app.activityresult

import android.app.Activity
import android.view.View
import com.google.android.material.snackbar.Snackbar

object SnackbarHelper {


    /**
     * Apply action on Snackbar
     * */
    private fun invokeSnackbarAction(action: () -> Unit, view: View) {
        action.invoke()
    }

    /**
     * Unless both actionText and action are given, no button is added and the snackbar stays until
     * something else dismisses it.
     */
    fun showSnackbar(
        activity: Activity,
        message: String,
        actionText: String?,
        action: (() -> Unit)?
    ) {
        // Create an indefinite Snackbar on the content view
        val snackbar = Snackbar.make(
            activity.findViewById<View>(android.R.id.content)!!,
            message,
            Snackbar.LENGTH_INDEFINITE
        )

        // Set action if actionText and action are not null
        if (actionText != null && action != null) {
            // Clicking the action also dismisses the snackbar, which otherwise stays up
            // indefinitely.
            snackbar.setAction(actionText) {
                invokeSnackbarAction(action, it)
            }
        }

        // Show the Snackbar
        snackbar.show()
    }

}
