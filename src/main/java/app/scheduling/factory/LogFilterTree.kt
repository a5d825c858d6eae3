/*
 * Timber tree that discards debug, verbose and warning logs and forwards other priorities to the
 * base Tree.
 */
package app.scheduling.factory

import android.util.Log
import timber.log.Timber

class LogFilterTree : Timber.Tree() {

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        when (priority) {
            Log.DEBUG, Log.VERBOSE, Log.WARN -> return
            else -> super.log(priority, tag, message, t)
        }
    }
}
