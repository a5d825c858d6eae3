package app.fragments.factory

import android.net.Uri
import androidx.fragment.app.Fragment
import app.common3.BaseNavigator
import app.common3.EmailSender
import app.common3.PhoneDialer

/**
 * Handles navigation and external launches for Contact Us screen.
 */
class ContactUsLauncher(
    private val fragment: Fragment,
) : BaseNavigator(fragment), EmailSender {
    /**
     * Both helpers are bound to the same fragment when the launcher is built.
     */
    private val emailLauncher = EmailSender.FragmentEmailSender(fragment)
    private val phoneLauncher = PhoneDialer(fragment)

    /**
     * Implementation of EmailSender interface.
     * Delegates to EmailIntentHelper for email sending.
     */
    override fun openEmail(
        emailAddress: String,
        emailSubject: String,
        emailBody: String,
        chooserTitle: String,
        imageUri: Uri?
    ) {
        emailLauncher.openEmail(
            emailAddress = emailAddress,
            emailSubject = emailSubject,
            emailBody = emailBody,
            chooserTitle = chooserTitle,
            imageUri = imageUri
        )
    }

    // Phone dialer.
    // Delegates to PhoneDialer.
    fun callPhone(phoneNumber: String) {
        // Dialling goes through dialNumber, so callPhone and dialNumber both reach PhoneDialer.
        dialNumber(phoneNumber)
    }

    open fun dialNumber(number: String) {
        phoneLauncher.dialNumber(number)
    }

    // Email launcher with an empty chooser title.
    fun sendSupportEmail(emailAddress: String, emailSubject: String, emailBody: String) {
        // Passes an empty chooser title and leaves activityToStart to the EmailSender default.
        openEmail(emailAddress, emailSubject, emailBody, "")
    }
}
