/*
 * Shows a themed alert dialog asking the user to register on a website. Confirming records a
 * screen-view event and opens a URL, read from string resources, in the hosting activity.
 * Dismissing or cancelling pops the navigation back stack. Dependencies are field-injected in
 * onCreate before the superclass runs, and a redirect event is tracked on every creation.
 */
package com.mivania.meldavex.registeronwebsite.mvvm

import app.analytics2.MeldavexRedirectTracker
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.fragment.findNavController
import com.mivania.components.VhiAlertDialog
import app.meldavex.join.AppComponent
import app.common3.BaseComposeDialogFragment
import javax.inject.Inject
import app.resources3.StringIds
import app.ui.theme.VhiTheme
import web.customtabs.WebNavigationHandler

class RegisterOnWebsiteView : BaseComposeDialogFragment() {

    @Inject
    lateinit var webNavigator: WebNavigationHandler

    @Inject
    lateinit var analytics: MeldavexRedirectTracker

    @Composable
    override fun Content() {
        VhiTheme {
            VhiAlertDialog(
                onDismissRequest = { findNavController().popBackStack() },
                title = StringIds.meldavex_title_register_popup,
                message = StringIds.meldavex_content_register_popup_info,
                buttonText = StringIds.meldavex_button_register_popup_ok,
                onConfirm = {
                    analytics.trackScreenView()
                    webNavigator.openUrl(
                        url = requireContext().getString(StringIds.meldavex_content_register_popup_url),
                        activity = requireActivity()
                    )
                },
                destructiveButtonText = StringIds.common_button_cancel,
                onDestructiveConfirm = { findNavController().popBackStack() }
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so the lateinit fields are set before anything
        // later reads them. Reading an unset lateinit throws UninitializedPropertyAccessException.
        AppComponent.inject(this)
        super.onCreate(savedInstanceState)
        // This runs on each fragment creation, including recreation after a configuration change,
        // so the event can be recorded more than once per visit.
        analytics.trackMeldavexRegisterRedirect()
    }
}
