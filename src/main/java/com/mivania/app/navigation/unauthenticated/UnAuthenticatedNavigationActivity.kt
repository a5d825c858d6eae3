package com.mivania.app.navigation.unauthenticated

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import app.biometric.FeatureRegistry
import app.nav.auth.AuthNavigator
import app.nav.auth.UnauthenticatedStep
import app.resources2.LayoutRes
import app.resources2.NavigationRes
import app.resources2.ResourceIds
import com.mivania.app.ext.InjectionActivity

/**
 * The launcher: hosts the signed-out graph (launch gate, start, login, PIN, two-factor) and opens
 * it at the step its intent asks for.
 */
class UnAuthenticatedNavigationActivity : InjectionActivity() {

    lateinit var navigationTarget: AuthNavigator

    /** Loads the feature a step belongs to; each screen loads its own feature as well. */
    lateinit var authState: FeatureRegistry

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutRes.activity_unauthenticated_navigation)
        if (savedInstanceState == null) {
            // The deep link rides along as the launch screen's argument until sign-in is done.
            val host = supportFragmentManager.findFragmentById(ResourceIds.un_authenticated_nav_host_fragment) as NavHostFragment
            host.navController.setGraph(
                NavigationRes.un_authenticated_nav_graph,
                bundleOf(DEEP_LINK_URI to (intent.getStringExtra(DEEP_LINK_URI) ?: intent.data?.toString()))
            )
        }
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // The nav host's view is attached once the activity has started, so AuthNavigator finds it here.
        if (savedInstanceState == null) openStep(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        openStep(intent)
    }

    private fun openStep(intent: Intent) {
        when (intent.getSerializableExtra(STEP) as? UnauthenticatedStep) {
            UnauthenticatedStep.ENTER_PIN -> navigationTarget.navigateToEnterPin()
            UnauthenticatedStep.REGISTER_BIOMETRIC -> navigationTarget.navigateToRegisterBiometric()
            UnauthenticatedStep.DEREGISTER_TWO_FACTOR -> navigationTarget.navigateToTwoFactorDeregistration()
            UnauthenticatedStep.START, null -> {}
        }
    }

    companion object router {
        private const val STEP = "unauthenticatedStep"
        private const val DEEP_LINK_URI = "deepLinkUri"

        fun createIntent(context: Context, step: UnauthenticatedStep = UnauthenticatedStep.START): Intent =
            Intent(context, UnAuthenticatedNavigationActivity::class.java)
                .putExtra(STEP, step)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)

        fun create(activityContext: Context): Intent = createIntent(activityContext)

        fun newIntent(activity: Context): Intent = createIntent(activity)

        fun enterPinIntent(context: Context): Intent = createIntent(context, UnauthenticatedStep.ENTER_PIN)

        fun registerBiometricIntent(context: Context): Intent =
            createIntent(context, UnauthenticatedStep.REGISTER_BIOMETRIC)

        fun twoFactorDeRegistrationIntent(context: Context): Intent =
            createIntent(context, UnauthenticatedStep.DEREGISTER_TWO_FACTOR)
    }
}
