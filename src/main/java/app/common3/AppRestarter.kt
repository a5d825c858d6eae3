/*
 * Restarts the app from a fragment. It takes the package's launch intent, copies the current
 * activity's extras and data onto it, then finishes the task and starts that intent.
 */
package app.common3

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment

class AppRestarter(private val fragment: Fragment) {

    /**
     * Restarts the application.
     */
    @Suppress("DEPRECATION")
    fun restartApp() {
        val fragmentActivity = fragment.requireActivity()
        // If the package manager returns no launch intent, apply is skipped and intent stays null.
        val intent: Intent? = with(fragmentActivity) {
            baseContext
                .packageManager
                .getLaunchIntentForPackage(baseContext.packageName)
                ?.apply {
                    // An empty Bundle stands in when the current intent has no extras.
                    putExtras(fragment.requireActivity().intent.extras ?: Bundle())
                    data = fragment.requireActivity().intent.data
                }
        }

        fragmentActivity.let {
            it.finishAndRemoveTask()
            it.startActivity(intent)
        }
    }
}
