/*
 * Opens web links, map directions and phone numbers in other apps through ACTION_VIEW intents. The
 * private constructor leaves create as the way to get an instance. Each instance method builds a
 * URI string and passes it to open. When no activity can handle the intent, open shows an error
 * dialog.
 */
package app.common

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import app.resources.R

class ExternalLinkOpener private constructor(
    private val activity: Activity
) {
    companion object {
        fun create(activity: Activity): ExternalLinkOpener =
            ExternalLinkOpener(activity)

        fun open(activity: Activity, url: String) {
            try {
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            } catch (ex: ActivityNotFoundException) {
                showActivityNotFoundError(activity)
            }
        }

        fun showActivityNotFoundError(activity: Activity) {
            AlertDialog.Builder(activity)
                .setMessage(R.string.error_open_external_activity_dialog_message)
                .setTitle(R.string.error_open_external_activity_dialog_title)
                .setPositiveButton(R.string.ok, null)
                .show()
        }
    }

    fun openUrl(url: String) {
        open(activity, url)
    }

    fun openMap(destinationAddress: String) {
        val urlValue = buildString {
            append("https://www.google.com/maps/dir/?api=1&destination=")
            // The address is percent-encoded so that spaces and separators such as & stay inside
            // the destination value; for example, "1 Main St" becomes 1%20Main%20St.
            append(Uri.encode(destinationAddress))
        }
        open(activity, urlValue)
    }

    fun dial(number: String) {
        val urlValue = buildString {
            append("tel:")
            append(number)
        }
        open(activity, urlValue)
    }
}
