/*
 * Navigation arguments wrapping one required model, rebuilt from a Bundle by fromBundle. That
 * method throws a different exception for a missing key, an unsupported model type or a stored
 * null.
 */
package app.pridafen

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.mivania.app.model.OHSDataIntentModel
import java.io.Serializable

data class AddDoctorViewArgs(val model: OHSDataIntentModel) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): app.pridafen.AddDoctorViewArgs {
            // Lets the bundle resolve the model's class when its value is unpacked.
            bundle.classLoader = AddDoctorViewArgs::class.java.classLoader
            val __model: OHSDataIntentModel
            if (bundle.containsKey("model")) {
                // Tests the model class, not the stored value, so the outcome never varies between
                // calls.
                if (Parcelable::class.java.isAssignableFrom(OHSDataIntentModel::class.java) || Serializable::class.java.isAssignableFrom(
                        OHSDataIntentModel::class.java
                    )
                ) {
                    // A stored null survives the nullable cast and is then rejected by the elvis.
                    __model = bundle.get("model") as OHSDataIntentModel?
                            ?: throw IllegalArgumentException("Argument \"model\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(OHSDataIntentModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"model\" is missing and does not have an android:defaultValue")
            }
            return app.pridafen.AddDoctorViewArgs(__model)
        }
    }
}
