/*
 * Maps each launch outcome to a navigate call on BaseNavigator, using directions from
 * LaunchDirections. Forced upgrade and service unavailable go to the same maintenance destination
 * and differ only in the MaintenanceReason they pass.
 */
package app.launch

import androidx.fragment.app.Fragment
import app.common3.BaseNavigator
import com.mivania.app.model.MaintenanceIntentModel
import maintenance2.MaintenanceReason

class LaunchNavigator(
  fragment: Fragment,
) : BaseNavigator(fragment) {
  fun launchForcedUpgrade() = navigate(LaunchDirections.maintenance(MaintenanceIntentModel(MaintenanceReason.FORCED_UPGRADE)))

  fun launchError(errorCode: String) = navigate(LaunchDirections.launchError(errorCode = errorCode))

  fun launchServiceUnavailable() = navigate(LaunchDirections.maintenance(MaintenanceIntentModel(MaintenanceReason.SERVICE_UNAVAILABLE)))

  fun launchNoInternet() = navigate(LaunchDirections.noInternet())

  /**
   * Always opens the PIN screen with both failure flags false, passing only the deep link through.
   */
  fun launchEnterPin(deepLinkUri: String?) = navigate(LaunchDirections.enterPin(isPinFailure = false,
    isBiometricCancellation = false,
    deepLinkUri,))

  fun launchStart(deepLinkUri: String?) = navigate(LaunchDirections.start(deepLinkUri))
}
