/*
 * Recovers the single required model argument, an OHSDataIntentModel, from a Bundle, and throws
 * IllegalArgumentException when the key is absent or mapped to null.
 */
package app.ui.pharmacy

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.mivania.app.model.OHSDataIntentModel
import java.io.Serializable

data class UpdatePharmacyViewArgs(
        val model: OHSDataIntentModel
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): UpdatePharmacyViewArgs {
            bundle.setClassLoader(UpdatePharmacyViewArgs::class.java.classLoader)
            val model: OHSDataIntentModel?
            if (bundle.containsKey("model")) {
                // This check tests the model class itself, not the stored value, so in a given
                // build it either always passes or always throws UnsupportedOperationException.
                if (!Parcelable::class.java.isAssignableFrom(OHSDataIntentModel::class.java) && !Serializable::class.java.isAssignableFrom(OHSDataIntentModel::class.java))
                    throw UnsupportedOperationException(OHSDataIntentModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")

                // The cast throws ClassCastException if the key holds a value of any other type.
                model = bundle.get("model") as OHSDataIntentModel?
                if (model == null)
                    throw IllegalArgumentException("Argument \"model\" is marked as non-null but was passed a null value.")
            } else
                throw IllegalArgumentException("Required argument \"model\" is missing and does not have an android:defaultValue")

            return UpdatePharmacyViewArgs(model)
        }
    }
}
