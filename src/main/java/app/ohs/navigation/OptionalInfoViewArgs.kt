/*
 * Rebuilds the optional-info screen's arguments from a Bundle. It requires a non-null "model"
 * entry and throws IllegalArgumentException when the entry is absent or null.
 */
package app.ohs.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.mivania.app.model.OHSOptionalInfoIntentModel
import java.io.Serializable

data class OptionalInfoViewArgs(
    val model: OHSOptionalInfoIntentModel
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OptionalInfoViewArgs {
            // Setting the class loader first lets a Parcelable model be unmarshalled with this
            // app's classes.
            bundle.classLoader = OptionalInfoViewArgs::class.java.classLoader
            val __model : OHSOptionalInfoIntentModel?
            if (bundle.containsKey("model")) {
                // The declared-type check decides whether the raw value can be read at all. A
                // model class that is neither Parcelable nor Serializable throws
                // UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(OHSOptionalInfoIntentModel::class.java) ||
                        Serializable::class.java.isAssignableFrom(OHSOptionalInfoIntentModel::class.java)) {
                    __model = bundle.get("model") as OHSOptionalInfoIntentModel?
                } else {
                    throw UnsupportedOperationException(OHSOptionalInfoIntentModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present with a null value is rejected separately from a missing
                // key.
                if (__model == null) {
                    throw IllegalArgumentException("Argument \"model\" is marked as non-null but was passed a null" +
                            " value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"model\" is missing and does not have an android:defaultValue")
            }
            return OptionalInfoViewArgs(__model)
        }
    }
}
