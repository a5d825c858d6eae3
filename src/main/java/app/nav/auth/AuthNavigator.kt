/*
 * Navigates within the activity's unauthenticated nav host, with each method going to one fixed
 * destination id. The controller is looked up again on every access rather than cached, so the
 * host fragment must already be in the activity's view hierarchy when any method runs.
 */
package app.nav.auth

import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.findNavController
import app.resources2.ResourceIds

class AuthNavigator(
    private val activity: AppCompatActivity
) {
    val navController: NavController
        get() = activity.findNavController(ResourceIds.un_authenticated_nav_host_fragment)

    fun navigateToEnterPin() {
        navController.navigate(ResourceIds.enter_pin)
    }
    fun navigateToRegisterBiometric() {
        navController.navigate(ResourceIds.register_biometric)
    }
    fun navigateToTwoFactorDeregistration() {
        navController.navigate(ResourceIds.two_factor_deregistration)
    }
}
