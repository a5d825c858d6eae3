/*
 * Exposes the one navigation action to the login destination as NavDirections, and the class
 * cannot be instantiated.
 */
package eldador.compose

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import resources.R

abstract class EldaDorDirections private constructor() {
  companion object {
    fun actionAddYouNumberToLogin(): NavDirections =
        ActionOnlyNavDirections(R.id.action_add_you_number_to_login)
  }
}
