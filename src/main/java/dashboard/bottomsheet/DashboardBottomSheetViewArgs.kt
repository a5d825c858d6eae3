/*
 * Holds the five arguments the dashboard bottom sheet receives and rebuilds them from a Bundle.
 * fromBundle checks each key in turn and throws IllegalArgumentException naming the first missing
 * one, so no instance is built from a partial bundle. The four ints are read with getInt, and the
 * screen name must be both present and non-null.
 */
package dashboard.bottomsheet

import android.os.Bundle
import androidx.annotation.IntegerRes
import androidx.annotation.StringRes
import androidx.navigation.NavArgs

data class DashboardBottomSheetViewArgs(
    @param:IntegerRes val title: Int,
    @param:StringRes val text: Int,
    @param:IntegerRes val serviceId: Int,
    @param:IntegerRes val ticketId: Int,
    val analyticalScreenName: String
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): DashboardBottomSheetViewArgs {
            // Sets the class loader before any read so the Bundle can unparcel its contents with
            // this app's classes.
            bundle.classLoader = DashboardBottomSheetViewArgs::class.java.classLoader
            // title is checked before the constructor call and the rest inside its argument list,
            // so failures surface in declaration order: title, text, serviceId, ticketId,
            // analyticalScreenName.
            return if (bundle.containsKey("title").not()) {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            } else {
                DashboardBottomSheetViewArgs(
                    title = bundle.getInt("title"),
                    text = if (bundle.containsKey("text").not()) {
                        throw IllegalArgumentException("Required argument \"text\" is missing and does not have an android:defaultValue")
                    } else {
                        bundle.getInt("text")
                    },
                    serviceId = if (bundle.containsKey("serviceId").not()) {
                        throw IllegalArgumentException("Required argument \"serviceId\" is missing and does not have an android:defaultValue")
                    } else {
                        bundle.getInt("serviceId")
                    },
                    ticketId = if (bundle.containsKey("ticketId").not()) {
                        throw IllegalArgumentException("Required argument \"ticketId\" is missing and does not have an android:defaultValue")
                    } else {
                        bundle.getInt("ticketId")
                    },
                    analyticalScreenName = bundle.let {
                        val name = "analyticalScreenName"
                        if (it.containsKey(name).not()) {
                            throw IllegalArgumentException("Required argument \"analyticalScreenName\" is missing and does not have an android:defaultValue")
                        } else {
                            // containsKey is true even when the stored value is null, so a key
                            // stored with putString(name, null) passes the check above and fails
                            // here instead.
                            it.getString(name)
                                ?: throw IllegalArgumentException("Argument \"analyticalScreenName\" is marked as non-null but was passed a null value.")
                        }
                    }
                )
            }
        }
    }
}
