/*
 * Opens an email composer through the system chooser, optionally attaching a content Uri.
 * Instances wrap an Activity and forward to dispatchEmail, which picks the send path by API level:
 * Android 10 (Q) and later use sendViaChooserWithUri, older versions use sendViaSendTo. Both paths
 * fill the same recipient, subject and text extras. Both show an error dialog when starting the
 * chooser throws.
 */
package app.common

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.appcompat.app.AlertDialog
import app.resources.R
import timber.log.Timber

class EmailIntents(
    private val activity: Activity,
) {
    companion object {
        fun create(activity: Activity): EmailIntents = EmailIntents(activity)

        fun dispatchEmail(
            activity: Activity,
            emailAddresses: Array<String>,
            subject: String,
            text: String,
            chooserTitle: String,
            uri: Uri?,
        ) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                sendViaChooserWithUri(
                    activity,
                    emailAddresses,
                    subject,
                    text,
                    chooserTitle,
                    uri
                )
            } else {
                sendViaSendTo(activity, emailAddresses, subject, text, chooserTitle, uri)
            }
        }

        fun sendViaChooserWithUri(
            activity: Activity,
            emailAddresses: Array<String>,
            subject: String,
            text: String,
            chooserTitle: String,
            uri: Uri?,
        ) {
            // A Uri counts as an attachment only when it is neither null nor Uri.EMPTY. sendEmail
            // passes null, so it always takes the ACTION_SENDTO branch.
            val attachmentFlag = uri != null && uri != Uri.EMPTY
            // With an attachment the intent becomes ACTION_SEND, which carries EXTRA_STREAM;
            // without one it stays ACTION_SENDTO.
            val intent = Intent(if (attachmentFlag) Intent.ACTION_SEND else Intent.ACTION_SENDTO)
            intent.data = Uri.parse("mailto:")

            intent.putExtra(Intent.EXTRA_EMAIL, emailAddresses)
            intent.putExtra(Intent.EXTRA_SUBJECT, subject)
            intent.putExtra(Intent.EXTRA_TEXT, text)

            if (attachmentFlag) {
                // Read permission on the Uri is granted to the app that receives the intent, so it
                // can open the attachment.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                // The MIME type comes from the content resolver; if the resolver reports none,
                // text/plain is used.
                val type = uri?.let { activity.contentResolver.getType(it) } ?: "text/plain"
                intent.type = type
                intent.putExtra(Intent.EXTRA_STREAM, uri)
            }

            try {
                activity.startActivity(Intent.createChooser(intent, chooserTitle))
            } catch (ex: Exception) {
                Timber.e(ex)
                showNoEmailClientError(activity)
            }
        }

        fun sendViaSendTo(
            activity: Activity,
            emailAddresses: Array<String>,
            subject: String,
            text: String,
            chooserTitle: String,
            uri: Uri?,
        ) {
            val intent = Intent(Intent.ACTION_SENDTO)
            intent.data = Uri.parse("mailto:")

            intent.putExtra(Intent.EXTRA_EMAIL, emailAddresses)
            intent.putExtra(Intent.EXTRA_SUBJECT, subject)
            intent.putExtra(Intent.EXTRA_TEXT, text)

            // On this path the attachment is added only as an extra; no read permission flag or
            // MIME type is set.
            if (uri != null && uri != Uri.EMPTY) {
                intent.putExtra(Intent.EXTRA_STREAM, uri)
            }

            try {
                activity.startActivity(Intent.createChooser(intent, chooserTitle))
            } catch (ex: Exception) {
                Timber.e(ex)
                showNoEmailClientError(activity)
            }
        }

        fun showNoEmailClientError(activity: Activity) {
            AlertDialog.Builder(activity)
                .setMessage(R.string.error_open_email_client_dialog_message)
                .setTitle(R.string.error_open_email_client_dialog_title)
                .setPositiveButton(R.string.ok, null)
                .show()
        }
    }

    fun sendEmail(
        email: String,
        subject: String = "",
        body: String = "",
        chooserTitle: String = "",
    ) {
        // The single recipient is wrapped in an array because EXTRA_EMAIL is read as a string
        // array.
        dispatchEmail(activity, arrayOf(email), subject, body, chooserTitle, null)
    }

    fun sendEmailWithAttachment(
        email: String,
        subject: String,
        body: String,
        chooserTitle: String,
        attachments: Uri,
    ) {
        dispatchEmail(activity, arrayOf(email), subject, body, chooserTitle, attachments)
    }
}
