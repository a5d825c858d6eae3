/*
 * Shows an EligibilityLoadingView fragment full screen in a fresh task. createIntent clears any
 * existing task and attaches an optional bundle and URI. onCreate registers the feature with the
 * app's registry, then adds the fragment with the intent extras as its arguments.
 */
package com.mivania.app.navigation.eligibilityloading

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.mivania.app.AndroidApp
import com.mivania.app.ext.InjectionActivity
import app.di.providers.EligibilityLoadingView
import app.feature.registry.FeatureRegistry
import app.scheduling.factory.AuthenticatedActivity

class EligibilityLoadingActivity : InjectionActivity(), AuthenticatedActivity {
    companion object {
        fun createIntent(context: Context, bundle: Bundle? = null, uri: Uri? = null): Intent {
            val intent = Intent(context, EligibilityLoadingActivity::class.java)
            intent.addFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
            )
            // Extras and data are set only when given, so null arguments leave the intent bare.
            bundle?.let { intent.putExtras(bundle) }
            uri?.let { intent.data = uri }
            return intent
        }
    }

    /**
     * Registration runs before super.onCreate, so it is in place before the base class's onCreate
     * executes.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        (applicationContext as AndroidApp).featureRegistry.register(
            FeatureRegistry.F_ELIGIBILITY_LOADING
        )
        super.onCreate(savedInstanceState)
        // On recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, EligibilityLoadingView::class.java, intent.extras)
                .commit()
        }
    }

    override fun onPause() {
        // Zero animation resources suppress the transition when leaving.
        overridePendingTransition(0, 0)
        super.onPause()
    }
}
