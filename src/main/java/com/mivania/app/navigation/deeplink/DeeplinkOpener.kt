/*
 * Opens a deeplink string. The fragment-backed version wraps the link in DeeplinkForwardActivity's
 * intent, which decides the destination.
 */
package com.mivania.app.navigation.deeplink

import androidx.fragment.app.Fragment

interface DeeplinkOpener {
    /**
     * Defaults to true, so callers that omit the flag rely only on the app's auth state.
     */
    fun openDeeplink(deeplink: String, isAuthenticated: Boolean = true)

    class FragmentDeeplinkOpener(private val fragment: Fragment) : DeeplinkOpener {
        override fun openDeeplink(deeplink: String, isAuthenticated: Boolean) {
            // requireContext throws if the fragment is not attached.
            fragment.requireContext().let { context ->
                fragment.startActivity(
                    DeeplinkForwardActivity.createIntent(
                        context, deeplink, isAuthenticated
                    )
                )
            }
        }
    }
}
