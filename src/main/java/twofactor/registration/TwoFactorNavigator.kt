/*
 * Routes the two-factor registration screen onward in three ways. Maintenance and failure screens
 * go through navigation directions passed to BaseNavigator.navigate. A full restart goes through
 * AppRestarter. An eligibility loading activity is started directly from the fragment given at
 * construction.
 */
package twofactor.registration

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.mivania.app.navigation.eligibilityloading.EligibilityLoadingActivity as TransitionActivity
import com.mivania.app.model.MaintenanceIntentModel
import com.mivania.app.model.TwoFactorFailureIntentModel
import maintenance2.MaintenanceReason
import app.common3.AppRestarter
import app.common3.BaseNavigator

internal class TwoFactorNavigator(private val fragment: Fragment) :
    BaseNavigator(fragment) {

    private val navigator: AppRestarter = AppRestarter(fragment)

    fun navigateToMaintenance() {
        // Maintenance is always opened with SERVICE_UNAVAILABLE as the reason.
        navigate(
            TwoFactorRegistrationDirections.toMaintenance(
                MaintenanceIntentModel(
                    MaintenanceReason.SERVICE_UNAVAILABLE,
                ),
            ),
        )
    }

    fun navigateToTwoFactorFailures(model: TwoFactorFailureIntentModel) =
        navigate(
            TwoFactorRegistrationDirections.toTwoFactorFailures(
                model,
            ),
        )

    /**
     * Restarts the whole app through the AppRestarter built for this fragment.
     */
    fun release() {
        navigator.restartApp()
    }

    /**
     * Starts the loading activity with the optional extras and no transition animation.
     * requireContext throws if the fragment is detached at this point.
     */
    fun openTransition(navigationExtras: Bundle?) {
        fragment.startActivity(
            TransitionActivity.createIntent(fragment.requireContext(), navigationExtras)
                .addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION),
        )
    }
}
