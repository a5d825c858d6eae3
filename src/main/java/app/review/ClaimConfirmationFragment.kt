package app.review

import android.net.Uri
import androidx.fragment.app.Fragment
import app.common3.EmailSender
import app.dynamic.FragmentNavigator
import review.InAppReviewLauncher

class ClaimConfirmationFragment(
    private val reviewFlowManager: InAppReviewLauncher,
    fragment: Fragment
) : FragmentNavigator(fragment), EmailSender {

    /**
     * openEmail forwards every argument unchanged to this helper, including a null uri, so both
     * act on the same fragment.
     */
    private val emailComposer = EmailSender.FragmentEmailSender(fragment)

    fun navigateToHome() {
        navigateWithDirections(ClaimConfirmationDirections.actionToTordeTorHome())
    }

    fun launchReview() {
        reviewFlowManager.requestReview()
    }

    override fun openEmail(emailAddress: String, emailSubject: String, emailBody: String, chooserTitle: String, imageUri: Uri?) =
        emailComposer.openEmail(emailAddress, emailSubject, emailBody, chooserTitle, imageUri)
}
