/*
 * Hides email sending behind EmailSender. FragmentEmailSender builds EmailIntents from the hosting
 * activity and passes the fields through; the interface defaults are empty strings and Uri.EMPTY.
 */
package app.common3

import android.net.Uri
import androidx.fragment.app.Fragment
import app.common.EmailIntents

interface EmailSender {
    fun openEmail(
        emailAddress: String = "",
        emailSubject: String = "",
        emailBody: String = "",
        chooserTitle: String = "",
        imageUri: Uri? = Uri.EMPTY,
    )

    class FragmentEmailSender(private val fragment: Fragment) : EmailSender {

        override fun openEmail(
            emailAddress: String,
            emailSubject: String,
            emailBody: String,
            chooserTitle: String,
            imageUri: Uri?,
        ) {
            // A null imageUri becomes Uri.EMPTY, so the attachment is never null; requireActivity
            // throws if the fragment is detached.
            EmailIntents.create(fragment.requireActivity())
                .sendEmailWithAttachment(
                    email = emailAddress,
                    subject = emailSubject,
                    body = emailBody,
                    chooserTitle = chooserTitle,
                    attachments = imageUri ?: Uri.EMPTY,
                )
        }
    }
}
