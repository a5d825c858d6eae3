/*
 * Rebuilds the multidialer's navigation argument from a Bundle; fromBundle accepts only a present,
 * non-null "data" entry.
 */
package dialer

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.mivania.app.features.multidialer.ContactsModel
import java.io.Serializable

/** The multidialer's navigation argument: the numbers MyTeamNavDirections puts under "data". */
data class MultiDialerArgs(val data: ContactsModel) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MultiDialerArgs {
            // Sets the bundle's class loader to this class's loader before reading, so the
            // ContactsModel class can be found when the bundle's contents are unparcelled.
            bundle.classLoader = MultiDialerArgs::class.java.classLoader
            val __data: ContactsModel
            if (bundle.containsKey("data")) {
                // Checks the declared ContactsModel class, not the stored value, so if that class
                // were neither Parcelable nor Serializable, every call would fail here.
                if (Parcelable::class.java.isAssignableFrom(ContactsModel::class.java) || Serializable::class.java.isAssignableFrom(
                        ContactsModel::class.java
                    )
                ) {
                    // A key present with a null value is rejected, and a value of another type
                    // makes the cast throw ClassCastException.
                    __data = bundle.get("data") as ContactsModel?
                        ?: throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(ContactsModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
            }
            return MultiDialerArgs(__data)
        }
    }
}
