/*
 * Rebuilds navigation arguments from a Bundle by reading the required "model" entry, checking that
 * OHSDataIntentModel can be stored in a Bundle, casting the value and wrapping it. A missing key
 * or a null value raises IllegalArgumentException, so no half-built object is returned.
 */
package addpharmacy

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.mivania.app.model.OHSDataIntentModel
import java.io.Serializable

data class AddPharmacyViewArgs(
	val model: OHSDataIntentModel
) : NavArgs {
	companion object {
		@JvmStatic
		fun fromBundle(bundle: Bundle): AddPharmacyViewArgs {
			// The class loader is set before reading so the bundle can unmarshal the stored model
			// class.
			bundle.classLoader = AddPharmacyViewArgs::class.java.classLoader
			val __model : OHSDataIntentModel?
			if (bundle.containsKey("model")) {
				if (Parcelable::class.java.isAssignableFrom(OHSDataIntentModel::class.java) ||
						Serializable::class.java.isAssignableFrom(OHSDataIntentModel::class.java)) {
					__model = bundle.get("model") as OHSDataIntentModel?
				} else {
					throw UnsupportedOperationException(OHSDataIntentModel::class.java.name +
							" must implement Parcelable or Serializable or must be an Enum.")
				}
				if (__model == null) {
					throw IllegalArgumentException("Argument \"model\" is marked as non-null but was passed a null value.")
				}
			} else {
				throw IllegalArgumentException("Required argument \"model\" is missing and does not have an android:defaultValue")
			}
			return AddPharmacyViewArgs(__model)
		}
	}
}
