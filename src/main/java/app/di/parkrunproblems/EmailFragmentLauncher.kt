/*
 * Handles navigation and email from one fragment: launchEmail navigates to the SupportDirections
 * target, and openEmail passes its arguments unchanged to a FragmentEmailSender.
 */
package app.di.parkrunproblems

import android.net.Uri
import androidx.fragment.app.Fragment
import app.common3.BaseNavigator
import app.common3.EmailSender

class EmailFragmentLauncher(fragment: Fragment) : BaseNavigator(fragment), EmailSender {
    /**
     * Built once from the constructor fragment and reused by every openEmail call.
     */
    private val emailIntentHelper = EmailSender.FragmentEmailSender(fragment)

    fun launchEmail() {
        navigateWithDirections(SupportDirections.toWhyArntMyRunsUpdating())
    }

    override fun openEmail(
        emailAddress: String,
        emailSubject: String,
        emailBody: String,
        chooserTitle: String,
        imageUri: Uri?,
    ) {
        emailIntentHelper.openEmail(emailAddress, emailSubject, emailBody, chooserTitle, imageUri)
    }
}
