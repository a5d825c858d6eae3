/*
 * Holds the maintenance screen's navigation argument and rebuilds it from a Bundle. fromBundle
 * returns only a non-null model and throws otherwise.
 */
package maintenance

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import com.mivania.app.model.MaintenanceIntentModel

import java.io.Serializable

public data class MaintenanceViewArgs(
  public val maintenanceModel: MaintenanceIntentModel,
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): MaintenanceViewArgs {
      // The class loader is set before reading so that a parcelled model can be restored with this
      // module's classes.
      bundle.setClassLoader(MaintenanceViewArgs::class.java.classLoader)
      val __maintenanceModel : MaintenanceIntentModel?
      if (bundle.containsKey("maintenanceModel")) {
        // This is a runtime check that the model type is Parcelable or Serializable; if it is
        // neither, reading fails with UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(MaintenanceIntentModel::class.java) ||
            Serializable::class.java.isAssignableFrom(MaintenanceIntentModel::class.java)) {
          __maintenanceModel = bundle.get("maintenanceModel") as MaintenanceIntentModel?
        } else {
          throw UnsupportedOperationException(MaintenanceIntentModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected, just as a missing key is rejected
        // below.
        if (__maintenanceModel == null) {
          throw IllegalArgumentException("Argument \"maintenanceModel\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"maintenanceModel\" is missing and does not have an android:defaultValue")
      }
      return MaintenanceViewArgs(__maintenanceModel)
    }
  }
}
