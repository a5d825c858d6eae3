/*
 * Routes the two-factor authorization screen to its next destination by passing the factories'
 * NavDirections to the inherited navigate, with one method per outcome. The three enter-PIN
 * methods differ only in which flag they set: none, biometric cancellation or PIN failure. Going
 * back restarts the app through AppRestarter instead of returning to an earlier screen, and
 * launchTransition starts a separate activity outside the navigation graph.
 */
package app.twofactor

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.common3.AppRestarter
import app.common3.BaseNavigator
import maintenance2.MaintenanceReason
import com.mivania.app.navigation.eligibilityloading.EligibilityLoadingActivity as TransitionActivity
import com.mivania.app.model.MaintenanceIntentModel
import com.mivania.app.model.TwoFactorFailureIntentModel

internal class TwoFactorNavigator(
    private val fragment: Fragment
) : BaseNavigator(fragment) {

    private val navigator = AppRestarter(fragment)

    fun navigateToEnterPin(deepLinkUri: String?) = navigate(TwoFactorAuthorizationDirections
        .toEnterPinAction(isBiometricCancellation = false, isPinFailure = false, deepLinkUri = deepLinkUri))
    
    fun navigateToEnterPinAfterCancel(deepLinkUri: String?) = navigate(TwoFactorAuthorizationDirections
        .toEnterPinAction(isBiometricCancellation = true, isPinFailure = false, deepLinkUri = deepLinkUri))
    
    fun navigateToEnterPinAfterFailure(deepLinkUri: String?) = navigate(TwoFactorAuthorizationDirections
        .toEnterPinAction(isBiometricCancellation = false, isPinFailure = true, deepLinkUri = deepLinkUri))
    
    /**
     * The maintenance reason is always SERVICE_UNAVAILABLE here.
     */
    fun navigateToMaintenance() = navigate(TwoFactorAuthorizationDirections
        .toMaintenanceAction(MaintenanceIntentModel(MaintenanceReason.SERVICE_UNAVAILABLE)))
    
    fun navigateToStart() = navigate(TwoFactorAuthorizationDirections.toStartAction())
    
    fun navigateToDeregistration() = navigate(TwoFactorAuthorizationDirections.toDeregistrationAction())
    
    fun navigateToTwoFactorFailures(twoFactorFailureModel: TwoFactorFailureIntentModel) = navigate(
            TwoFactorAuthorizationDirections.toTwoFactorFailuresAction(twoFactorFailureModel))

    override fun navigateBack() = navigator.restartApp()
    
    /**
     * requireActivity throws IllegalStateException if the fragment is not attached to an activity.
     */
    fun launchTransition(deepLinkUri: String?) =
        with (fragment.requireActivity()) {
            // pass the deep link on to the transition screen
            val extras = intent?.extras ?: Bundle()
            // The host intent's extras, or an empty Bundle when there are none, carry over with
            // deepLinkUri added, and the intent's data URI is passed along too.
            extras.putString("deepLinkUri", deepLinkUri)
            
            val transitionIntent = TransitionActivity.createIntent(this, extras, intent?.data)
            
            // FLAG_ACTIVITY_NO_ANIMATION suppresses the window transition when the new activity
            // starts.
            fragment.startActivity(transitionIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION))
        }
}
