/*
 * Takes a deeplink URI, forwards it to either the login flow or the authenticated navigation
 * container, then finishes itself. createIntent puts the link in the intent data and an
 * authenticated flag in the extras. onCreate and onNewIntent both pass their intent to
 * routeDeeplink, which picks the destination from that flag and the app's current auth state.
 */
package com.mivania.app.navigation.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.mivania.app.AndroidApp
import com.mivania.app.ext.InjectionActivity
import com.mivania.app.navigation.authenticated.AuthenticatedNavigationContainerActivity
import com.mivania.app.navigation.unauthenticated.UnAuthenticatedNavigationActivity
import javax.inject.Inject
import app.scheduling.factory.ActionCallback
import app.scheduling.factory.AuthenticatedActivity
import app.session.AuthState

class DeeplinkForwardActivity : InjectionActivity(), AuthenticatedActivity {
    companion object {
        fun createIntent(
            context: Context,
            deeplink: String,
            isAuthenticated: Boolean
        ): Intent =
            Intent(context, DeeplinkForwardActivity::class.java).apply {
                // CLEAR_TOP with SINGLE_TOP means that when an instance is already on top, it
                // receives the link through onNewIntent instead of being created again.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or
                        Intent.FLAG_ACTIVITY_SINGLE_TOP
                data = Uri.parse(deeplink)
                putExtras(Bundle().apply {
                    putBoolean(IS_AUTHENTICATED, isAuthenticated)
                })
            }

        /**
         * Extras key that createIntent writes and routeDeeplink reads.
         */
        private const val IS_AUTHENTICATED = "isAuthenticated"
    }

    @Inject lateinit var injector: ActionCallback

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        routeDeeplink(intent = intent)
    }

    /**
     * Runs when a SINGLE_TOP instance is reused, so a later link is also routed.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        intent?.let { routeDeeplink(intent = it) }
    }

    // Forwards the deeplink to the authenticated container, or to the unauthenticated flow when not signed in.
    private fun routeDeeplink(intent: Intent) {
        // A missing extra reads as false, so an intent not built by createIntent is treated as
        // unauthenticated unless the auth state says otherwise.
        val isAuthenticated = intent.extras?.getBoolean(IS_AUTHENTICATED, false) ?: false
        val authState = (applicationContext as AndroidApp).authStateProvider.authState

        // The login flow is chosen only when both checks fail. For example, a false flag with a
        // ForegroundAuthenticated state still goes to the container.
        if (!isAuthenticated && authState != AuthState.ForegroundAuthenticated) {
            val loginIntent = UnAuthenticatedNavigationActivity.createIntent(
                context = this
            ).apply {
                // CLEAR_TASK with NEW_TASK empties the task before login starts, and the deeplink
                // URI is passed along as data.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or
                        Intent.FLAG_ACTIVITY_CLEAR_TOP or
                        Intent.FLAG_ACTIVITY_NEW_TASK
                data = intent.data
            }
            startActivity(loginIntent)
        } else {
            val navigationContainerIntent = Intent(this, AuthenticatedNavigationContainerActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or
                        Intent.FLAG_ACTIVITY_SINGLE_TOP
                data = intent.data
            }
            startActivity(navigationContainerIntent)
        }

        // Finishing in both branches keeps this activity out of the back stack.
        finish()
    }
}
