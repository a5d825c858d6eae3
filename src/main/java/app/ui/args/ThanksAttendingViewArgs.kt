/*
 * Navigation arguments for a screen that needs a service id and whether the consultation was paid.
 * fromBundle rebuilds them and rejects a bundle lacking either key, and equality and hash code use
 * both fields.
 */
package app.ui.args

import android.os.Bundle
import androidx.navigation.NavArgs

data class ThanksAttendingViewArgs(val serviceId: Int, val isPaidConsultation: Boolean) : NavArgs {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is ThanksAttendingViewArgs) return false
        if (this.serviceId != other.serviceId) return false
        if (this.isPaidConsultation != other.isPaidConsultation) return false
        return true
    }

    override fun hashCode(): Int {
        // Example: serviceId 7 with true gives 31 * 7 + 1231 = 1448, and with false gives 217 +
        // 1237 = 1454, since Boolean hash codes are 1231 and 1237.
        var result = this.serviceId
        result = 31 * result + this.isPaidConsultation.hashCode()
        return result
    }

    override fun toString(): String {
        return "ThanksAttendingViewArgs(serviceId=${serviceId}, isPaidConsultation=${isPaidConsultation})"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ThanksAttendingViewArgs {
            bundle.classLoader = ThanksAttendingViewArgs::class.java.classLoader
            val serviceId: Int
            // containsKey is checked first because getInt returns 0 for a missing key, which would
            // look like a real id of 0.
            if (bundle.containsKey("serviceId")) {
                serviceId = bundle.getInt("serviceId")
            } else {
                throw IllegalArgumentException("Required argument \"serviceId\" is missing and does not have an android:defaultValue")
            }
            val isPaidConsultation: Boolean
            // getBoolean returns false for a missing key, so without this check a missing value
            // would look like an unpaid consultation.
            if (bundle.containsKey("isPaidConsultation")) {
                isPaidConsultation = bundle.getBoolean("isPaidConsultation")
            } else {
                throw IllegalArgumentException("Required argument \"isPaidConsultation\" is missing and does not have an android:defaultValue")
            }
            return ThanksAttendingViewArgs(serviceId, isPaidConsultation)
        }
    }
}
