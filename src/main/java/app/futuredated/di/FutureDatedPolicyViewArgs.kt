/*
 * Rebuilds the screen's navigation arguments from a Bundle and requires a non-null intentModel
 * entry.
 */
package app.futuredated.di

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.mivania.app.model.FutureDatedPolicyIntentModel
import java.io.Serializable

data class FutureDatedPolicyViewArgs(
    val intentModel: FutureDatedPolicyIntentModel
) : NavArgs {

    companion object {
        @JvmStatic
        public final fun fromBundle(bundle: Bundle):
                app.futuredated.di.FutureDatedPolicyViewArgs {
            // Sets this class's loader on the bundle before reading, so the stored model's class
            // can be resolved when the entry is unmarshalled.
            bundle.setClassLoader(FutureDatedPolicyViewArgs::class.java.getClassLoader())
            val intentModel: FutureDatedPolicyIntentModel
            // A missing key and a null value both throw IllegalArgumentException, because the
            // argument has no default value.
            if (bundle.containsKey("intentModel")) {
                // When the model class is neither Parcelable nor Serializable, this check throws
                // UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(FutureDatedPolicyIntentModel::class.java)
                        || Serializable::class.java.isAssignableFrom(FutureDatedPolicyIntentModel::class.java))
                        {
                    intentModel = bundle.get("intentModel") as FutureDatedPolicyIntentModel? ?:
                            throw IllegalArgumentException("Argument \"intentModel\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(FutureDatedPolicyIntentModel::class.java.getName()
                            + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"intentModel\" is missing and does not have an android:defaultValue")
            }
            return app.futuredated.di.FutureDatedPolicyViewArgs(intentModel)
        }
    }
}
