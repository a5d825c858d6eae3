/*
 * Holds the OHSDataIntentModel passed to the update-doctor screen and reads it back from a Bundle.
 * fromBundle throws IllegalArgumentException when the key is missing or its value is null. It
 * throws UnsupportedOperationException when the model type is neither Parcelable nor Serializable.
 */
package doctor.nav

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.mivania.app.model.OHSDataIntentModel
import java.io.Serializable

data class UpdateDoctorViewArgs(
  val model: OHSDataIntentModel
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): UpdateDoctorViewArgs {
      // The class loader is set so the bundle can unparcel the app's own model class.
      bundle.setClassLoader(UpdateDoctorViewArgs::class.java.classLoader)
      val __model : OHSDataIntentModel?
      if (bundle.containsKey("model")) {
        if (Parcelable::class.java.isAssignableFrom(OHSDataIntentModel::class.java) ||
            Serializable::class.java.isAssignableFrom(OHSDataIntentModel::class.java)) {
          // bundle.get returns Any?, so the value is cast to the nullable model type, which lets a
          // stored null reach the check below instead of failing the cast.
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
      return UpdateDoctorViewArgs(__model)
    }
  }
}
