/*
 * Holds the loading screen's navigation arguments, reading an optional ticket id from a bundle.
 */
package loading.ui

import android.os.Bundle
import androidx.navigation.NavArgs

data class LoadingViewArgs(
    val ticketId: Int = -1
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LoadingViewArgs {
            bundle.setClassLoader(LoadingViewArgs::class.java.classLoader)
            val ticketId: Int
            // A bundle without the key yields -1, the same value as the constructor default.
            if (bundle.containsKey("ticketId")) {
                ticketId = bundle.getInt("ticketId")
            } else {
                ticketId = -1
            }
            return LoadingViewArgs(ticketId)
        }
    }
}
