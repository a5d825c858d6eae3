/*
 * Turns each AuthCallbacks callback into exactly one event pushed to the injected
 * AnalyticsManager, which is its only state. Each method fixes an event name, an optional extras
 * lambda that writes string keys into a bundle, and a log message. The code sets which event each
 * callback sends, and the callback names do not describe it, so check the event name before
 * reusing a method. Several callbacks share one event name and differ only in a status extra, so
 * the reported status depends on which of the pair is invoked.
 */
package app.analytics.auth

import analytics.AnalyticsManager
import app.auth4.AuthCallbacks

class AuthAnalyticsTracker(
    private val analyticsManager: AnalyticsManager
) : AuthCallbacks {
    override fun setButtonEnabled(enabled: Boolean) {
        // true maps to "accepted" and false to "declined"; this is the only push in the class that
        // passes force = true.
        val value = if (enabled) "accepted" else "declined"
        analyticsManager.pushAnalyticsEvent(
            eventName = "share_data_consent",
            extras = { bundle -> bundle.putString("data_consent", value) },
            force = true,
            logMessage = "Share usage data dialog consent - $value"
        )
    }

    override fun setVisible(visible: Boolean) {
        // true reports "allowed" and false "not_allowed" under the future_notification_status key.
        val status = if (visible) "allowed" else "not_allowed"
        analyticsManager.pushAnalyticsEvent(
            eventName = "future_dated_push_notification",
            extras = { bundle -> bundle.putString("future_notification_status", status) },
            logMessage = "Sending future dated policy push notification status analytics"
        )
    }

    /**
     * Paired with showMethodSelection: both send the same login event and sign_up_method, and this
     * one always reports the SUCCESS status.
     */
    override fun selectMethod(signUpMethod: AuthCallbacks.AuthMethod) {
        // The bundle gets signUpMethod.method, while the log message interpolates the object
        // itself, so the two texts match only if its string form equals method.
        analyticsManager.pushAnalyticsEvent(
            eventName = "login",
            extras = { bundle ->
                bundle.putString("sign_up_method", signUpMethod.method)
                bundle.putString("login_status", AuthCallbacks.ResultStatus.SUCCESS.status)
            },
            logMessage = "Login method and status: Method - $signUpMethod " +
                "Status - ${AuthCallbacks.ResultStatus.SUCCESS.status}"
        )
    }

    /**
     * Events pushed without an extras lambda carry only their name and log message.
     */
    override fun showPinScreen() {
        analyticsManager.pushAnalyticsEvent(
            eventName = "authentication_continue_reg",
            logMessage = "Two Factor Authentication :: One Time Password - continue registration"
        )
    }

    /**
     * Shares the authentication_submit event with resetForm; this one sets authentication_status
     * to "error", and resetForm sets "success".
     */
    override fun clearInput() {
        analyticsManager.pushAnalyticsEvent(
            eventName = "authentication_submit",
            extras = { bundle -> bundle.putString("authentication_status", "error") },
            logMessage = "Two Factor Authentication :: One Time Password: Submitted - error"
        )
    }

    override fun navigateBack() {
        analyticsManager.pushAnalyticsEvent(
            eventName = "authentication_request_callback",
            logMessage = "Two Factor Authentication :: One Time Password - request callback"
        )
    }

    /**
     * errorMessage goes unchanged into both the error_message extra and the log text.
     */
    override fun showMessage(errorMessage: String) {
        analyticsManager.pushAnalyticsEvent(
            eventName = "authentication_error",
            extras = { bundle -> bundle.putString("error_message", errorMessage) },
            logMessage = "Two Factor Authentication :: error - $errorMessage"
        )
    }

    override fun finish() {
        analyticsManager.pushAnalyticsEvent(
            eventName = "share_data_displayed",
            logMessage = "Share usage data dialog displayed"
        )
    }

    /**
     * Mirrors selectMethod with ERROR in place of SUCCESS; otherwise the event is identical.
     */
    override fun showMethodSelection(signUpMethod: AuthCallbacks.AuthMethod) {
        analyticsManager.pushAnalyticsEvent(
            eventName = "login",
            extras = { bundle ->
                bundle.putString("sign_up_method", signUpMethod.method)
                bundle.putString("login_status", AuthCallbacks.ResultStatus.ERROR.status)
            },
            logMessage = "Login method and status: Method - $signUpMethod " +
                "Status - ${AuthCallbacks.ResultStatus.ERROR.status}"
        )
    }

    override fun clearError() {
        analyticsManager.pushAnalyticsEvent(
            eventName = "sign_up_enable_touch_id",
            logMessage = "Touch ID enabled"
        )
    }

    override fun retry() {
        analyticsManager.pushAnalyticsEvent(
            eventName = "authentication_resend_sms",
            logMessage = "Two Factor Authentication :: One Time Password - resend SMS requested"
        )
    }

    override fun submit() {
        analyticsManager.pushAnalyticsEvent(
            eventName = "welcome_screen_email",
            logMessage = "Welcome screen email field focus"
        )
    }

    override fun resetForm() {
        analyticsManager.pushAnalyticsEvent(
            eventName = "authentication_submit",
            extras = { bundle -> bundle.putString("authentication_status", "success") },
            logMessage = "Two Factor Authentication :: One Time Password: Submitted - success"
        )
    }

    override fun hideLoading() {
        analyticsManager.pushAnalyticsEvent(
            eventName = "authentication_call_vhi",
            logMessage = "Two Factor Authentication :: One Time Password - call Acme support"
        )
    }

    override fun showLoading() {
        analyticsManager.pushAnalyticsEvent(
            eventName = "authentication_not_your_number",
            logMessage = "Two Factor Authentication :: One Time Password - not your number"
        )
    }

    /**
     * target is the only varying extra; cta_type and cta_action are always "button" and "click".
     */
    override fun showTitle(target: String) {
        analyticsManager.pushAnalyticsEvent(
            eventName = "call_to_action",
            extras = { bundle ->
                bundle.putString("cta_type", "button")
                bundle.putString("cta_action", "click")
                bundle.putString("cta_target", target)
            },
            logMessage = "logMessage CTA: Type - button, Action - click, Target - $target"
        )
    }

    override fun showError() {
        analyticsManager.pushAnalyticsEvent(
            eventName = "authentication_is_your_number",
            logMessage = "Two Factor Authentication :: One Time Password - is your number"
        )
    }
}
