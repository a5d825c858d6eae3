/*
 * Rebuilds the screen's single required argument from a navigation Bundle. A missing key or a null
 * value throws IllegalArgumentException, and a model type that is neither Parcelable nor
 * Serializable throws UnsupportedOperationException.
 */
package features.twofactorfailures

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.mivania.app.model.TwoFactorFailureIntentModel
import java.io.Serializable

data class TwoFactorFailuresViewArgs(
    val twoFactorFailureModel: TwoFactorFailureIntentModel,
) : NavArgs {
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TwoFactorFailuresViewArgs {
            // The Bundle needs this class's loader so it can instantiate the app's own Parcelable
            // or Serializable type when it unpacks the value.
            bundle.classLoader = TwoFactorFailuresViewArgs::class.java.classLoader
            val __twoFactorFailureModel: TwoFactorFailureIntentModel?
            if (bundle.containsKey("two_factor_failure_model")) {
                // This check runs on the class at runtime on every call, before the value is read.
                if (Parcelable::class.java.isAssignableFrom(TwoFactorFailureIntentModel::class.java) ||
                    Serializable::class.java.isAssignableFrom(TwoFactorFailureIntentModel::class.java)
                ) {
                    // The cast is to the nullable type, so a null value passes here and is
                    // rejected just below. A value of another type fails with ClassCastException.
                    __twoFactorFailureModel =
                        bundle.get("two_factor_failure_model") as TwoFactorFailureIntentModel?
                } else {
                    throw UnsupportedOperationException(
                        TwoFactorFailureIntentModel::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                if (__twoFactorFailureModel == null) {
                    throw IllegalArgumentException("Argument \"two_factor_failure_model\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"two_factor_failure_model\" is missing and does not have an android:defaultValue")
            }
            return TwoFactorFailuresViewArgs(__twoFactorFailureModel)
        }
    }
}
