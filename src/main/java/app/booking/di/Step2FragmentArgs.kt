package app.booking.di

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Booking step 2's argument: the call type chosen on step 1 (WhStepNavigator puts it as "type"),
 * passed on to step 3.
 */
data class Step2FragmentArgs(val sessionId: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): Step2FragmentArgs {
            bundle.classLoader = Step2FragmentArgs::class.java.classLoader
            return Step2FragmentArgs(bundle.getString("type")
                ?: throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue"))
        }
    }
}
