/*
 * Builds the navigation actions that leave the two-factor authorization screen, each pairing a
 * fixed action id with the arguments its destination reads. The companion factories are the entry
 * points; each returns a NavDirections value, and the nested data classes turn their fields into a
 * Bundle only when arguments is read. The deregistration action carries no arguments, so it uses
 * ActionOnlyNavDirections instead of a data class.
 */
package app.twofactor

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.resources2.ResourceIds
import com.mivania.app.model.MaintenanceIntentModel
import com.mivania.app.model.TwoFactorFailureIntentModel
import java.io.Serializable

abstract class TwoFactorAuthorizationDirections private constructor() {
  companion object {
    /**
     * Argument order here is isPinFailure first, then isBiometricCancellation; callers passing
     * positional booleans must keep that order.
     */
    fun toEnterPinAction(
      isPinFailure: Boolean,
      isBiometricCancellation: Boolean,
      deepLinkUri: String?
    ): NavDirections =
      ActionTwoFactorAuthorizationToEnterPin(isPinFailure, isBiometricCancellation, deepLinkUri)

    /**
     * deepLinkUri defaults to null, which the destination receives as a present key holding a null
     * value.
     */
    fun toStartAction(deepLinkUri: String? = null): NavDirections =
      ActionTwoFactorAuthorizationToStart(deepLinkUri)

    fun toDeregistrationAction(): NavDirections =
      ActionOnlyNavDirections(ResourceIds.action_two_factor_authorization_to_deregistration)

    fun toTwoFactorFailuresAction(twoFactorFailureModel: TwoFactorFailureIntentModel): NavDirections =
      ActionTwoFactorAuthorizationToTwoFactorFailures(twoFactorFailureModel)

    fun toMaintenanceAction(maintenanceModel: MaintenanceIntentModel): NavDirections =
      ActionTwoFactorAuthorizationToMaintenance(maintenanceModel)
  }

  data class ActionTwoFactorAuthorizationToEnterPin(
    val isPinFailure: Boolean,
    val isBiometricCancellation: Boolean,
    val deepLinkUri: String?
  ) : NavDirections {
    override val actionId: Int = ResourceIds.action_two_factor_authorization_to_enter_pin

    /**
     * A new Bundle is built on each read; its keys must match the names the enter-PIN destination
     * looks up, and deepLinkUri is stored even when null.
     */
    override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putBoolean("isPinFailure", this.isPinFailure)
      result.putBoolean("isBiometricCancellation", this.isBiometricCancellation)
      result.putString("deepLinkUri", this.deepLinkUri)
      return result
    }
  }

  data class ActionTwoFactorAuthorizationToStart(
    val deepLinkUri: String?
  ) : NavDirections {
    override val actionId: Int = ResourceIds.action_two_factor_authorization_to_start

    override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putString("deepLinkUri", this.deepLinkUri)
      return result
    }
  }

  data class ActionTwoFactorAuthorizationToTwoFactorFailures(
    val twoFactorFailureModel: TwoFactorFailureIntentModel
  ) : NavDirections {
    override val actionId: Int =
        ResourceIds.action_two_factor_authorization_to_two_factor_failures

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The model type is checked at runtime, Parcelable before Serializable, so a type
        // implementing both is written as a Parcelable; the key two_factor_failure_model must
        // match what the failures destination reads.
        if (Parcelable::class.java.isAssignableFrom(TwoFactorFailureIntentModel::class.java)) {
          result.putParcelable("two_factor_failure_model", this.twoFactorFailureModel as
              Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TwoFactorFailureIntentModel::class.java)) {
          result.putSerializable("two_factor_failure_model", this.twoFactorFailureModel as
              Serializable)
        } else {
          // Reached only when the model type implements neither interface, and thrown each time
          // arguments is read, not when the action is created.
          throw UnsupportedOperationException(TwoFactorFailureIntentModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  data class ActionTwoFactorAuthorizationToMaintenance(
    val maintenanceModel: MaintenanceIntentModel
  ) : NavDirections {
    override val actionId: Int = ResourceIds.action_two_factor_authorization_to_maintenance

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Same Parcelable-first check as the failures action, stored under the maintenanceModel
        // key.
        if (Parcelable::class.java.isAssignableFrom(MaintenanceIntentModel::class.java)) {
          result.putParcelable("maintenanceModel", this.maintenanceModel as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MaintenanceIntentModel::class.java)) {
          result.putSerializable("maintenanceModel", this.maintenanceModel as Serializable)
        } else {
          throw UnsupportedOperationException(MaintenanceIntentModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }
}
