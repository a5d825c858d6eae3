/*
 * Builds the navigation directions for the launch screen's outgoing actions, each pairing an
 * action id from ResourceIds with a Bundle of arguments. The companion's factory methods are the
 * only way in, because the constructor and the action classes are private, and callers get back
 * plain NavDirections. Each arguments getter makes a fresh Bundle on every read, keyed by argument
 * name, so these keys must match the ones the destination reads.
 */
package app.launch

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.resources2.ResourceIds
import com.mivania.app.model.MaintenanceIntentModel
import java.io.Serializable

abstract class LaunchDirections private constructor() {
  companion object {
    fun enterPin(
      isPinFailure: Boolean,
      isBiometricCancellation: Boolean,
      deepLinkUri: String?
    ): NavDirections = ActionLaunchToEnterPin(isPinFailure, isBiometricCancellation, deepLinkUri)

    fun start(deepLinkUri: String?): NavDirections = ActionLaunchToStart(deepLinkUri)

    fun launchError(errorCode: String): NavDirections = ActionLaunchToLaunchError(errorCode)

    /**
     * This action needs no arguments, so the library's ActionOnlyNavDirections carries just the
     * action id.
     */
    fun noInternet(): NavDirections = ActionOnlyNavDirections(ResourceIds.action_launch_to_no_internet)

    fun maintenance(maintenanceModel: MaintenanceIntentModel): NavDirections = ActionLaunchToMaintenance(maintenanceModel)
  }

  private data class ActionLaunchToEnterPin(
    private val isPinFailure: Boolean,
    private val isBiometricCancellation: Boolean,
    private val deepLinkUri: String?
  ) : NavDirections {
    override val actionId: Int = ResourceIds.action_launch_to_enter_pin

    override val arguments: Bundle
      get() {
        var _result: Bundle = Bundle()
        _result.putBoolean("isPinFailure", this@ActionLaunchToEnterPin.isPinFailure)
        _result.putBoolean("isBiometricCancellation", this@ActionLaunchToEnterPin.isBiometricCancellation)
        // A null deepLinkUri is still stored under its key, so a reader's containsKey check
        // returns true and getString gives null.
        _result.putString("deepLinkUri", this@ActionLaunchToEnterPin.deepLinkUri)
        return _result
      }

  }

  private data class ActionLaunchToStart(
    private val deepLinkUri: String?
  ) : NavDirections {
    override val actionId: Int = ResourceIds.action_launch_to_start

    override val arguments: Bundle
      get() {
        var _result: Bundle = Bundle()
        _result.putString("deepLinkUri", this@ActionLaunchToStart.deepLinkUri)
        return _result
      }

  }

  private data class ActionLaunchToLaunchError(
    private val errorCode: String
  ) : NavDirections {
    override val actionId: Int = ResourceIds.action_launch_to_launch_error

    override val arguments: Bundle
      get() {
        var _result: Bundle = Bundle()
        _result.putString("errorCode", this@ActionLaunchToLaunchError.errorCode)
        return _result
      }

  }

  private data class ActionLaunchToMaintenance(
    private val maintenanceModel: MaintenanceIntentModel
  ) : NavDirections {
    override val actionId: Int = ResourceIds.action_launch_to_maintenance

    override val arguments: Bundle
      get() {
        var _result: Bundle = Bundle()
        // The check runs on the model's class at runtime. Parcelable is tried first and
        // Serializable second, and each cast matches the branch that checked it.
        if (Parcelable::class.java.isAssignableFrom(MaintenanceIntentModel::class.java)) {
          _result.putParcelable("maintenanceModel", this@ActionLaunchToMaintenance.maintenanceModel as
              Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MaintenanceIntentModel::class.java)) {
          _result.putSerializable("maintenanceModel", this@ActionLaunchToMaintenance.maintenanceModel
              as Serializable)
        } else {
          // Reached only if the model class implements neither interface. The exception is thrown
          // when arguments is read, not when the directions object is created.
          throw UnsupportedOperationException(MaintenanceIntentModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return _result
      }

  }
}
