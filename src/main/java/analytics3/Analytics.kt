/*
 * Wraps FirebaseAnalytics.getInstance(context) in a companion factory; the abstract class has no
 * other members.
 */
package analytics3

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics

abstract class Analytics {

    companion object Factory {
        fun create(context: Context): FirebaseAnalytics {
            return FirebaseAnalytics.getInstance(context)
        }
    }
}
