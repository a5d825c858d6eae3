package web.customtabs

/**
 * Holds the [CustomTabsPackageHelper] used for Custom Tabs.
 */
class CustomTabsActivityHelper(
    private val packageHelper: CustomTabsPackageHelper
)
