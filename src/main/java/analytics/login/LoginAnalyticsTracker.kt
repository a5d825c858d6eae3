/*
 * Turns authentication callbacks into analytics. Each of the two callbacks pushes one "login"
 * event through the injected AnalyticsManager, puts the method's string and a status string into
 * the event bundle, and logs a matching message.
 */
package analytics.login

import analytics.AnalyticsManager
import auth.result.AuthCallback

class LoginAnalyticsTracker(private val analyticsManager: AnalyticsManager) : AuthCallback {

    override fun onAuthStarted(signUpMethod: AuthCallback.AuthMethod) {
        analyticsManager.pushAnalyticsEvent(eventName = "login",
            extras = {bundle ->
                bundle.putString("sign_up_method", signUpMethod.method)
                bundle.putString("login_status", AuthCallback.AuthResult.ERROR.status)
            },
            logMessage = "Login method and status: Method - $signUpMethod Status - ${AuthCallback.AuthResult.ERROR.status}")
    }

    /**
     * Sends the same event shape as onAuthStarted and differs only in login_status. The log text
     * interpolates signUpMethod itself rather than its method string.
     */
    override fun onAuthCompleted(signUpMethod: AuthCallback.AuthMethod) {
        analyticsManager.pushAnalyticsEvent(eventName = "login",
            extras = {bundle ->
                bundle.putString("sign_up_method", signUpMethod.method)
                bundle.putString("login_status", AuthCallback.AuthResult.SUCCESS.status)
            },
            logMessage = "Login method and status: Method - $signUpMethod Status - ${AuthCallback.AuthResult.SUCCESS.status}")
    }
}
