package web.customtabs

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import androidx.browser.customtabs.CustomTabsClient

/**
 * Finds the browser package that serves Custom Tabs on this device.
 */
class CustomTabsPackageHelper {
    /** The default browser's package when it supports Custom Tabs, else another one, or null. */
    fun preferredPackage(context: Context): String? = CustomTabsClient.getPackageName(
        context,
        context.packageManager
            .queryIntentActivities(Intent(Intent.ACTION_VIEW, Uri.parse("http://")), PackageManager.MATCH_ALL)
            .map { it.activityInfo.packageName }
            .distinct()
    )
}
