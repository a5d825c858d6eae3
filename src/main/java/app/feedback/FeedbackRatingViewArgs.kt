/*
 * Rebuilds typed navigation arguments from a Bundle, requiring a non-null fullyAnswered string and
 * an isCoverCheck boolean. A missing key or a null string fails with IllegalArgumentException
 * instead of falling back to a default.
 */
package app.feedback

import android.os.Bundle
import androidx.navigation.NavArgs

data class FeedbackRatingViewArgs(
    val fullyAnswered: String,
    val isCoverCheck: Boolean
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FeedbackRatingViewArgs {
            // The class loader is set before any value is read, so any unparcelling uses this
            // class's loader.
            bundle.setClassLoader(FeedbackRatingViewArgs::class.java.classLoader)
            val __fullyAnswered : String?
            if (bundle.containsKey("fullyAnswered")) {
                __fullyAnswered = bundle.getString("fullyAnswered")
                if (__fullyAnswered == null) {
                    throw IllegalArgumentException("Argument \"fullyAnswered\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"fullyAnswered\" is missing and does not have an android:defaultValue")
            }
            val __isCoverCheck : Boolean
            // containsKey is checked first because getBoolean returns false for an absent key,
            // which would hide a missing argument.
            if (bundle.containsKey("isCoverCheck")) {
                __isCoverCheck = bundle.getBoolean("isCoverCheck")
            } else {
                throw IllegalArgumentException("Required argument \"isCoverCheck\" is missing and does not have an android:defaultValue")
            }
            return FeedbackRatingViewArgs(__fullyAnswered, __isCoverCheck)
        }
    }
}
