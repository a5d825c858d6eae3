package zennovia

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Booking step 4's arguments, read under the keys that BookingNavDirections' step 3 to step 4
 * action writes (the slot's start and end as "start" and "end").
 */
data class Step4Args(
    val slotDate: String,
    val slotEndDate: String,
    val staffId: String,
    val mobile: String,
    val email: String,
    val type: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): Step4Args {
            bundle.classLoader = Step4Args::class.java.classLoader
            fun required(key: String): String = bundle.getString(key)
                ?: throw IllegalArgumentException("Required argument \"$key\" is missing or null.")
            return Step4Args(required("start"), required("end"), required("staffId"), required("mobile"),
                required("email"), required("type"))
        }
    }
}
