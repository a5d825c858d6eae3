/*
 * Implements the app's Analytics interface by turning each hook into AnalyticsManager calls with
 * fixed event names and parameter keys. User-property methods go through setUserProperty, toggling
 * goes through setAnalyticsCollectionEnabled, and each tracking method goes through
 * pushAnalyticsEvent with a lambda that fills the bundle. The class holds no state, so gating, the
 * added identifier and logging all happen in the manager. Keys and names are private top-level
 * constants, and several repeat strings declared in the other analytics files.
 */
package analytics

import app.analytics.Analytics

class EventTracker(
    private val analyticsManager: AnalyticsManager
) : Analytics {

    // Set/remove user properties
    override fun setUserProperties(eligibilities: String) {
        // FirebaseAnalyticsManager drops a non-null value while collection is off, and nothing
        // here resends it once collection is turned back on.
        analyticsManager.setUserProperty(USER_PROPERTY_ELIGIBILITY, eligibilities)
    }

    /**
     * Only these six properties are cleared, and eligibilities and isLoggedIn keep their last
     * values. A null value requests removal, which the manager passes on even while collection is
     * off.
     */
    override fun logoutUserProperties() {
        analyticsManager.setUserProperty(USER_PROPERTY_MENTAL_HEALTH_TYPE, null)
        analyticsManager.setUserProperty(USER_PROPERTY_CURRENT_MAINTENANCE, null)
        analyticsManager.setUserProperty(USER_PROPERTY_CHILD_DEPENDANT, null)
        analyticsManager.setUserProperty(USER_PROPERTY_IS_POLICY_HOLDER, null)
        analyticsManager.setUserProperty(USER_PROPERTY_OD_BENEFIT_TYPE, null)
        analyticsManager.setUserProperty(USER_PROPERTY_CORPORATE, null)
    }

    override fun setLoggedIn(isLoggedIn: String) {
        // The property takes whatever text the caller passes, since the parameter is a String and
        // not a Boolean.
        analyticsManager.setUserProperty(USER_PROPERTY_IS_LOGGED_IN, isLoggedIn)
    }

    override fun setAnalyticEnabled(isEnable: Boolean) {
        // This only flips the manager's gate and SDK setting. FirebaseAnalyticsManager reads
        // AppPreferences once, at construction, so the caller must store the choice for it to
        // survive a restart.
        analyticsManager.setAnalyticsCollectionEnabled(isEnable)
    }

    // Tracking events
    override fun tabBarClick(tabName: String) {
        // force is left false, so nothing is recorded while collection is off.
        analyticsManager.pushAnalyticsEvent(EVENT_TAB_BAR_CLICK, {
            it.putString(CUSTOM_PARAM_TAB_BAR_ICON_NAME, tabName)
        }, logMessage = "Tab bar clicked - $tabName")
    }

    override fun myTeamCta(type: String, action: String, target: String) {
        // myTeamCta and myTeamScreenCta send the same event with the same log prefix, so the event
        // data cannot tell them apart.
        trackCta(MY_TEAM_CTA_MESSAGE, type, action, target)
    }

    override fun myTeamScreenCta(type: String, action: String, target: String) {
        trackCta(MY_TEAM_CTA_MESSAGE, type, action, target)
    }

    /**
     * Any tracker's button event: the same call_to_action event as the CTAs above.
     */
    override fun logEvent(type: String, action: String, target: String) {
        trackCta("Event", type, action, target)
    }

    override fun leaveFeedbackCta(type: String, action: String, target: String) {
        trackCta("Leave Feedback", type, action, target)
    }

    /**
     * All the CTA overrides share this method, and each call emits one call_to_action event with
     * three string parameters. logMessage only prefixes the debug line: trackCta("Leave Feedback",
     * "link", "tap", "faq") logs "Leave Feedback CTA: Type - link, Action - tap, Target - faq".
     */
    private fun trackCta(logMessage: String, type: String, action: String, target: String) {
        analyticsManager.pushAnalyticsEvent(EVENT_CALL_TO_ACTION, {
            it.putString(CUSTOM_PARAM_CTA_TYPE, type)
            it.putString(CUSTOM_PARAM_CTA_ACTION, action)
            it.putString(CUSTOM_PARAM_CTA_TARGET, target)
        }, logMessage = "$logMessage CTA: Type - $type, Action - $action, Target - $target")
    }

    override fun buttonCta(target: String) {
        // Type is fixed to button and action to click, so only target varies. buttonCta and
        // buttonClickCta put the same parameters in the bundle.
        analyticsManager.pushAnalyticsEvent(EVENT_CALL_TO_ACTION, {
            it.putString(CUSTOM_PARAM_CTA_TYPE, "button")
            it.putString(CUSTOM_PARAM_CTA_ACTION, "click")
            it.putString(CUSTOM_PARAM_CTA_TARGET, target)
        }, logMessage = "logMessage CTA: Type - button, Action - click, Target - $target")
    }

    override fun buttonClickCta(target: String) {
        analyticsManager.pushAnalyticsEvent(EVENT_CALL_TO_ACTION, {
            it.putString(CUSTOM_PARAM_CTA_TYPE, "button")
            it.putString(CUSTOM_PARAM_CTA_ACTION, "click")
            it.putString(CUSTOM_PARAM_CTA_TARGET, target)
        }, logMessage = "logMessage CTA: Type - button, Action - click, Target - $target")
    }

    override fun shareAppAnalyticsClick(accepted: Boolean) {
        val state = if (accepted) "Accepted" else "Declined"
        // force is true, so a Declined toggle recorded right after setAnalyticEnabled(false) still
        // reaches analytics.logEvent.
        analyticsManager.pushAnalyticsEvent(EVENT_SHARE_APP_ANALYTICS, {
            it.putString(CUSTOM_PARAM_SHARE_APP_ANALYTICS, state)
        }, true, "Share app analytics toggle - $state")
    }

    override fun systemPermissionRequested(permissionName: String, state: String) {
        // This method and notificationPermissionState share one event name and fill the same
        // Permission and State keys.
        analyticsManager.pushAnalyticsEvent(EVENT_SYSTEM_PERMISSION_STATES, {
            it.putString(CUSTOM_PARAM_PERMISSION, permissionName)
            it.putString(CUSTOM_PARAM_STATE, state)
        }, logMessage = "System Permission States - Permission - $permissionName, State - $state")
    }

    override fun notificationPermissionState(state: String, action: String, target: String) {
        // Permission is fixed to Notifications, and the State key takes target.
        analyticsManager.pushAnalyticsEvent(EVENT_SYSTEM_PERMISSION_STATES, {
            it.putString(CUSTOM_PARAM_PERMISSION, "Notifications")
            it.putString(CUSTOM_PARAM_STATE, target)
        }, logMessage = "Notification setting screen - Permission - Notifications, State - $target")
    }

    override fun deregisterDevice() {
        // This call uses every default: no extras, no force, and the log line "Sending Analytics
        // event: settings_deregister_device". FirebaseAnalyticsManager still adds
        // analytics_identifier to the bundle.
        analyticsManager.pushAnalyticsEvent(EVENT_SETTINGS_DEREGISTER_DEVICE)
    }

    override fun dashboardCarouselView(cardPriority: String, cardName: String, featureName: String, type: String) {
        // cardPriority is sent under the position key. featureName goes into the bundle but not
        // into the log line.
        analyticsManager.pushAnalyticsEvent(EVENT_DASHBOARD_CAROUSEL, {
            it.putString(CUSTOM_PARAM_POSITION, cardPriority)
            it.putString(CUSTOM_PARAM_TYPE, type)
            it.putString(CUSTOM_PARAM_CARD_NAME, cardName)
            it.putString(CUSTOM_PARAM_FEATURE_NAME, featureName)
        }, logMessage = "AppDashboard Card Displayed - type $type - cardPriority - $cardPriority - cardName $cardName")
    }

    override fun syviNorReceiptMethodSelected(receiptMethod: String) {
        analyticsManager.pushAnalyticsEvent(EVENT_SNAP_AND_SEND_RECEIPT_METHOD_SELECTED, {
            it.putString(CUSTOM_PARAM_SNAP_AND_SEND_RECEIPT_METHOD, receiptMethod)
        }, logMessage = "Snap and Send :: Receipt method - $receiptMethod")
    }

    override fun appointmentHistoryDocumentListed(documentName: String) {
        // The listed and downloading events share the document-name key and differ only in event
        // name. The debug line omits documentName, which appears only in the bundle.
        analyticsManager.pushAnalyticsEvent(EVENT_APPOINTMENT_HISTORY_DOCUMENT_LISTED, {
            it.putString(CUSTOM_PARAM_APPOINTMENT_HISTORY_DOCUMENT_NAME, documentName)
        }, logMessage = "Appointment History :: Document listed")
    }

    override fun appointmentHistoryDocumentDownloading(documentName: String) {
        analyticsManager.pushAnalyticsEvent(EVENT_APPOINTMENT_HISTORY_DOCUMENT_DOWNLOADING, {
            it.putString(CUSTOM_PARAM_APPOINTMENT_HISTORY_DOCUMENT_NAME, documentName)
        }, logMessage = "Appointment History :: Document downloading")
    }

    override fun webchatEnter(location: String) {
        analyticsManager.pushAnalyticsEvent(EVENT_WEBCHAT_ENTER, {
            it.putString(CUSTOM_PARAM_LOCATION, location)
        }, logMessage = "Webchat :: Opened Webchat from location: $location")
    }

    override fun webchatExit(location: String) {
        analyticsManager.pushAnalyticsEvent(EVENT_WEBCHAT_EXIT, {
            it.putString(CUSTOM_PARAM_LOCATION, location)
        }, logMessage = "Webchat :: Exited Webchat from location: $location")
    }
}

/**
 * This log prefix is shared by both My Team CTA methods and never reaches the event bundle.
 */
private const val MY_TEAM_CTA_MESSAGE = "My Team :: Button and link actions in the My Team screen"

/**
 * Property names are sent exactly as written, so mixed casing such as MentalHealthType is part of
 * the name, and renaming one starts a new property.
 */
private const val USER_PROPERTY_ELIGIBILITY = "eligibilities"
private const val USER_PROPERTY_CORPORATE = "corporateName"
private const val USER_PROPERTY_CHILD_DEPENDANT = "hasChildDependant"
private const val USER_PROPERTY_MENTAL_HEALTH_TYPE = "MentalHealthType"
private const val USER_PROPERTY_OD_BENEFIT_TYPE = "ODBenefitType"
private const val USER_PROPERTY_IS_POLICY_HOLDER = "isPolicyHolder"
private const val USER_PROPERTY_CURRENT_MAINTENANCE = "currentMaintenance"
private const val USER_PROPERTY_IS_LOGGED_IN = "isLoggedIn"

/**
 * Reports are grouped by these values, not by the method names; for example,
 * syviNorReceiptMethodSelected sends tordetor_add_receipt_photo. Changing a value records
 * under a different event name.
 */
private const val EVENT_TAB_BAR_CLICK = "tab_bar_click"
private const val EVENT_CALL_TO_ACTION = "call_to_action"
private const val EVENT_SHARE_APP_ANALYTICS = "share_app_analytics"
private const val EVENT_DASHBOARD_CAROUSEL = "dashboard_carousel"
private const val EVENT_SYSTEM_PERMISSION_STATES = "system_permission_states"
private const val EVENT_SETTINGS_DEREGISTER_DEVICE = "settings_deregister_device"
private const val EVENT_SNAP_AND_SEND_RECEIPT_METHOD_SELECTED = "tordetor_add_receipt_photo"
private const val EVENT_APPOINTMENT_HISTORY_DOCUMENT_LISTED = "ah_document_listed"
private const val EVENT_APPOINTMENT_HISTORY_DOCUMENT_DOWNLOADING = "ah_document_downloading"
private const val EVENT_WEBCHAT_ENTER = "covered_enter_chat"
private const val EVENT_WEBCHAT_EXIT = "covered_exit_chat"

/**
 * The three cta_ keys must match their copies in ActivityEventTracker and FirebaseAnalyticsManager
 * for CTA events to share parameters.
 */
private const val CUSTOM_PARAM_TAB_BAR_ICON_NAME = "tab_bar_icon_name"
private const val CUSTOM_PARAM_CTA_TYPE = "cta_type"
private const val CUSTOM_PARAM_CTA_ACTION = "cta_action"
private const val CUSTOM_PARAM_CTA_TARGET = "cta_target"
private const val CUSTOM_PARAM_SHARE_APP_ANALYTICS = "share_analytics"
/**
 * These two keys are capitalised, unlike the rest, and are sent that way.
 */
private const val CUSTOM_PARAM_PERMISSION = "Permission"
private const val CUSTOM_PARAM_STATE = "State"
private const val CUSTOM_PARAM_POSITION = "position"
private const val CUSTOM_PARAM_TYPE = "type"
private const val CUSTOM_PARAM_CARD_NAME = "card_name"
private const val CUSTOM_PARAM_FEATURE_NAME = "feature_name"
private const val CUSTOM_PARAM_SNAP_AND_SEND_RECEIPT_METHOD = "tordetor_receipt_method"
private const val CUSTOM_PARAM_APPOINTMENT_HISTORY_DOCUMENT_NAME = "appointment_history_document_name"
private const val CUSTOM_PARAM_LOCATION = "location"
