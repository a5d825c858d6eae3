/*
 * Turns a Bundle into the policy detail screen's optional policyId argument.
 */
package app.policy.navigation

import android.os.Bundle
import androidx.navigation.NavArgs

data class PolicyDetailViewArgs(val policyId: String?) : NavArgs {
    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): PolicyDetailViewArgs {
            bundle.classLoader = PolicyDetailViewArgs::class.java.classLoader
            val __policyId : String?
            if (bundle.containsKey("policyId")) {
                __policyId = bundle.getString("policyId")
            } else {
                // Unlike a required argument, a missing key yields null rather than throwing, so
                // the screen must handle an absent policyId.
                __policyId = null
            }
            return PolicyDetailViewArgs(__policyId)
        }
    }
}
