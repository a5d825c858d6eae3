/*
 * Builds the navigation action from the bank account destination to submission, carrying the
 * masked IBAN in a Bundle. The action class is private, so callers can reach it only through
 * actionToSubmission.
 */
package app.bankaccount

import android.os.Bundle
import androidx.navigation.NavDirections
import app.resources2.R

abstract class TordeTorDirections {
    private data class ActionTordeTorBankAccountToTordeTorSubmission(
        val maskedIban: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_snap_send_bank_account_to_snap_send_submission

        /**
         * A fresh Bundle is built on every read, so no two callers share the same instance.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("maskedIban", this.maskedIban)
                return result
            }
    }

    companion object {
        fun actionToSubmission(maskedIban: String): NavDirections =
            ActionTordeTorBankAccountToTordeTorSubmission(maskedIban)
    }
}
