/*
 * Declares the tracking calls that screens make. Every call returns nothing and takes only strings
 * or booleans, so callers must pass values that are already formatted. An implementation decides
 * how each call becomes an event.
 */
package app.analytics

/**
 * The app's tracking calls; analytics.EventTracker maps them onto analytics events.
 */
interface Analytics {
    fun setUserProperties(eligibilities: String)

    fun logoutUserProperties()

    /**
     * The logged-in state is passed as a string, not a boolean.
     */
    fun setLoggedIn(isLoggedIn: String)

    fun setAnalyticEnabled(isEnable: Boolean)

    fun tabBarClick(tabName: String)

    /**
     * These four calls share one shape of type, action, target. All three are plain strings, so
     * the compiler won't catch swapped arguments.
     */
    fun myTeamCta(type: String, action: String, target: String)

    fun logEvent(type: String, action: String, target: String)

    fun myTeamScreenCta(type: String, action: String, target: String)

    fun leaveFeedbackCta(type: String, action: String, target: String)

    fun buttonCta(target: String)

    fun buttonClickCta(target: String)

    fun shareAppAnalyticsClick(accepted: Boolean)

    fun systemPermissionRequested(permissionName: String, state: String)

    fun notificationPermissionState(state: String, action: String, target: String)

    fun deregisterDevice()

    fun dashboardCarouselView(cardPriority: String, cardName: String, featureName: String, type: String)

    fun syviNorReceiptMethodSelected(receiptMethod: String)

    fun appointmentHistoryDocumentListed(documentName: String)

    fun appointmentHistoryDocumentDownloading(documentName: String)

    fun webchatEnter(location: String)

    fun webchatExit(location: String)
}
