/*
 * Sends each call both to Timber and to Firebase Crashlytics, recording throwables as exceptions
 * and plain messages as log lines.
 */
package app.factories

import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber

class CrashReporter(private val crashlytics: FirebaseCrashlytics) {
    fun logException(throwable: Throwable) {
        Timber.e(throwable)
        crashlytics.recordException(throwable)
    }


    fun logMessage(message: String) {
        Timber.i(message)
        crashlytics.log(message)
    }

    /**
     * Context and argument appear only in the Timber line; Crashlytics gets the bare throwable.
     */
    fun logObservationError(throwable: Throwable, context: String, argument: String?) {
        Timber.e(throwable, "Error observing - $context :: $argument")
        crashlytics.recordException(throwable)
    }
}
