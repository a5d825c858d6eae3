package app.common3

import android.app.Activity
import android.text.style.ClickableSpan
import android.view.View
import app.common.EmailIntents
import app.common.ExternalLinkOpener
import web.customtabs.WebNavigationHandler

internal class LinkClickableSpan(
    private val link: String,
    private val activity: Activity,
    private val urlNavigator: WebNavigationHandler,
) : ClickableSpan() {

    override fun onClick(widget: View) {
        // Checked in order: mailto: links and bare addresses containing @ are sent as email before
        // the tel: or web handling is tried.
        when {
            link.startsWith("mailto:") || (link.contains("@") && !link.contains("/")) -> EmailIntents
                .create(activity)
                .sendEmail(link.replace("mailto:", ""), chooserTitle = "Choose mail client")

            link.contains("tel:") -> ExternalLinkOpener
                .create(activity)
                .dial(link.replace("tel://", ""))

            else -> {
                urlNavigator.openUrl(link, activity)
            }
        }
    }

}
