/*
 * Rebuilds the isCoverCheck flag from a navigation Bundle, such as one produced by the feedback
 * directions above. The argument has no default, so fromBundle throws IllegalArgumentException
 * when the key is absent.
 */
package app.chat.feedback

import android.os.Bundle
import androidx.navigation.NavArgs

data class FeedbackQuestionViewArgs(
    val isCoverCheck: Boolean
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FeedbackQuestionViewArgs {
            bundle.setClassLoader(FeedbackQuestionViewArgs::class.java.classLoader)
            val isCoverCheck: Boolean
            // The containsKey check is needed because Bundle.getBoolean would otherwise return
            // false for a missing key and hide the absence.
            if (bundle.containsKey("isCoverCheck")) {
                isCoverCheck = bundle.getBoolean("isCoverCheck")
            } else {
                throw IllegalArgumentException("Required argument \"isCoverCheck\" is missing and does not have an android:defaultValue")
            }

            return FeedbackQuestionViewArgs(isCoverCheck)
        }
    }
}
