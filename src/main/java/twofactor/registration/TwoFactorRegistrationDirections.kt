/*
 * Defines the navigation actions out of two-factor registration as NavDirections. The companion
 * factories wrap a model in an action class, and NavController reads each action's actionId and
 * arguments Bundle to move. Each action packs its single model under a fixed key. It picks
 * putParcelable or putSerializable by checking at runtime which interface the model class
 * implements, and throws if it implements neither.
 */
package twofactor.registration

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.mivania.app.model.MaintenanceIntentModel
import com.mivania.app.model.TwoFactorFailureIntentModel
import app.resources2.ResourceIds
import java.io.Serializable

abstract class TwoFactorRegistrationDirections {
    companion object {
        fun toMaintenance(maintenanceModel: MaintenanceIntentModel): NavDirections {
            return ActionTwoFactorRegistrationToMaintenance(maintenanceModel)
        }

        fun toTwoFactorFailures(twoFactorFailureModel: TwoFactorFailureIntentModel): NavDirections {
            return ActionTwoFactorRegistrationToTwoFactorFailures(twoFactorFailureModel)
        }
    }

    /**
     * As a data class, two actions holding equal models compare equal.
     */
    data class ActionTwoFactorRegistrationToMaintenance(
        val maintenanceModel: MaintenanceIntentModel
    ) : NavDirections {
        override val actionId: Int = ResourceIds.action_two_factor_registration_to_maintenance

        override val arguments: Bundle
            get() {
                // A fresh Bundle is built on every read of arguments.
                val result = Bundle()
                // The check is on the declared class, not the instance, so every call takes the
                // same branch. If the class implements both interfaces, Parcelable wins.
                if (Parcelable::class.java.isAssignableFrom(MaintenanceIntentModel::class.java)) {
                    // This key has to match the argument name the maintenance destination reads.
                    result.putParcelable("maintenanceModel", this.maintenanceModel as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(MaintenanceIntentModel::class.java)) {
                    result.putSerializable("maintenanceModel", this.maintenanceModel as Serializable)
                } else {
                    // This is thrown whenever arguments is read, not when the action is created,
                    // so an unsupported model type only fails at navigation time.
                    throw UnsupportedOperationException(MaintenanceIntentModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    data class ActionTwoFactorRegistrationToTwoFactorFailures(
        val twoFactorFailureModel: TwoFactorFailureIntentModel
    ) : NavDirections {
        /**
         * Uses the same packing scheme as the maintenance action.
         */
        override val actionId: Int = ResourceIds.action_two_factor_registration_to_two_factor_failures

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The key here is the snake_case "two_factor_failure_model", unlike
                // "maintenanceModel". The receiving screen must read this exact key.
                if (Parcelable::class.java.isAssignableFrom(TwoFactorFailureIntentModel::class.java)) {
                    result.putParcelable(
                        "two_factor_failure_model",
                        this.twoFactorFailureModel as Parcelable
                    )
                } else if (Serializable::class.java.isAssignableFrom(TwoFactorFailureIntentModel::class.java)) {
                    result.putSerializable(
                        "two_factor_failure_model",
                        this.twoFactorFailureModel as Serializable
                    )
                } else {
                    throw UnsupportedOperationException(TwoFactorFailureIntentModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }
}
