package web.customtabs

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Abstraction for navigating to external web URLs from the app.
 *
 * This interface allows callers to open a URL either:
 * - in a Custom Tab when supported by the device/browser, or
 * - using a fallback strategy (by default, an external browser intent).
 *
 * Implementations are expected to handle Custom Tabs availability detection.
 *
 * If you need a different fallback behavior for a specific call, provide a custom fallback.
 */
interface WebNavigationHandler {


    /**
     * Omitting fallback opens the URI with an ACTION_VIEW intent in an external browser.
     */
    fun openUrl(
        url: String,
        activity: Activity? = null,
        fallback: (Context, Uri) -> Unit = { context, uri ->
            defaultFallback(context, uri)
        },
    )


    private fun defaultFallback(context: Context, uri: Uri) {
        openInBrowser(context, uri)
    }

    private fun openInBrowser(context: Context, uri: Uri) {
        context.startActivity(
            Intent(Intent.ACTION_VIEW, uri).apply {
                // The context may not be an Activity, and starting an activity from one that is
                // not requires a new task.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
        )
    }
}
