/*
 * Sets the Crashlytics user ID to a digest of the partner ID with a constant suffix appended, so
 * the raw ID never reaches Crashlytics.
 */
package crashlytics

import app.crashlytics.CrashlyticsService
import app.util.DigestHelper
import com.google.firebase.crashlytics.FirebaseCrashlytics

class CrashlyticsUserIdReporter(private val crashlytics: FirebaseCrashlytics) : CrashlyticsService {
    override fun setUserId(partnerId: String) {
        val plain = partnerId + "USER_ID_SALT_PLACEHOLDER"
        val hashedId = DigestHelper.sha1(plain)

        crashlytics.setUserId(hashedId)
    }
}
