package web.customtabs

import android.app.Activity
import android.content.Context
import android.net.Uri
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.graphics.drawable.toBitmap
import androidx.core.net.toUri
import app.common.color
import app.common.drawable
import app.resources3.ColorRes
import app.resources3.DrawableRes2 as DrawableRes

/**
 * Default implementation of [WebNavigationHandler].
 *
 * It opens the provided URL in a Custom Tab when a Custom Tabs package is available,
 * and otherwise hands the URL to the given fallback.
 *
 * A fallback action can be provided per call to [openUrl] to override the default behavior.
 */
class CustomTabsNavigator(
    private val context: Context,
    private val customTabsActivityHelper: CustomTabsActivityHelper,
    private val customTabsPackageHelper: CustomTabsPackageHelper,
) : WebNavigationHandler {


    override fun openUrl(
        url: String,
        activity: Activity?,
        fallback: (Context, Uri) -> Unit,
    ) {
        // A null package means no Custom Tabs provider is available, which sends the URL to the
        // fallback below.
        val packageName = customTabsPackageHelper.preferredPackage(context)

        val toolbarColor = context.color(ColorRes.indigo2)
        val closeIcon = context.drawable(DrawableRes.ic_arrow_back)?.toBitmap()

        val customTabsIntentBuilder =
            androidx.browser.customtabs.CustomTabsIntent.Builder()
                .setDefaultColorSchemeParams(
                    CustomTabColorSchemeParams.Builder()
                        .setToolbarColor(toolbarColor)
                        .build()
                )


        // Without a resolvable icon the builder keeps the browser's default close button.
        closeIcon?.let {
            customTabsIntentBuilder.setCloseButtonIcon(it)
        }

        val customTabsIntent = customTabsIntentBuilder.build()
        val parsedUri = url.toUri()

        if (packageName != null) {
            // Pins the intent to the preferred provider so another browser does not resolve it.
            customTabsIntent.intent.setPackage(packageName)
            // The activity is used when supplied; otherwise the tab is launched from the
            // constructor context.
            activity?.let { customTabsIntent.launchUrl(it, parsedUri) }
                ?: customTabsIntent.launchUrl(context, parsedUri)
        } else {
            fallback(context, parsedUri)
        }
    }
}
