/*
 * Lets a fragment navigate and send e-mail. openEmail passes its arguments unchanged to a
 * FragmentEmailSender built for the same fragment in init. sendEmailTo reuses openEmail with only
 * an address, and openDalroDorTerms navigates to the terms destination.
 */
package app.contact

import android.net.Uri
import androidx.fragment.app.Fragment
import app.common3.BaseNavigator
import app.common3.EmailSender
import app.resources2.ResourceIds

/**
 * Navigates away from the [fragment] and sends e-mails through it.
 */
class EmailNavigator(fragment: Fragment) : BaseNavigator(fragment),
    EmailSender {


    private val hostFragment: Fragment

    private val emailSender: EmailSender.FragmentEmailSender

    override fun openEmail(
        emailAddress: String,
        emailSubject: String,
        emailBody: String,
        chooserTitle: String,
        imageUri: Uri?
    ) {
        emailSender.openEmail(
            emailAddress,
            emailSubject,
            emailBody,
            chooserTitle,
            imageUri
        )
    }

    fun openDalroDorTerms() {
        navigateToDestination(ResourceIds.action_positive_mind_registered_dashboard_to_positive_mind_terms_condition)
    }

    fun sendEmailTo(email: String) {
        // Subject, body and chooser title are empty strings, and imageUri falls back to the
        // default declared by EmailSender.
        openEmail(
            email,
            "",
            "",
            ""
        )
    }

    /**
     * Keeps the fragment and creates the [emailSender] for it.
     */
    init {
        hostFragment = fragment
        // Both vals are assigned here, so they are set before any method can run.
        emailSender = EmailSender.FragmentEmailSender(fragment)
    }
}
