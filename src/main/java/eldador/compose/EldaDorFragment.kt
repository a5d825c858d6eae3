/*
 * A navigator tied to a fragment that opens the phone dialer for a given number and moves to login
 * through the generated directions.
 */
package eldador.compose

import androidx.fragment.app.Fragment
import app.common3.BaseNavigator
import app.common3.PhoneDialer

class EldaDorFragment(private val fragment: Fragment): BaseNavigator(fragment) {
    private val phoneCaller: PhoneDialer = PhoneDialer(fragment)

    fun dial(number: String) {
        phoneCaller.dialNumber(number)
    }

    fun navigateToLogin() {
        navigateWithDirections(EldaDorDirections.actionAddYouNumberToLogin())
    }
}
