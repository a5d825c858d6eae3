/*
 * Moves from the bank account fragment to the submission destination, passing the masked IBAN as
 * the action's only argument.
 */
package app.bankaccount

import androidx.fragment.app.Fragment
import app.feature.FragmentNavigator

class BankAccountNavigator(fragment: Fragment) : FragmentNavigator(fragment) {

    fun navigateToSubmission(maskedIban: String) {
        navigate(
            TordeTorDirections.actionToSubmission(
                maskedIban
            )
        )
    }

}
