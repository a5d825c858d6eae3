/*
 * Shows the online-services page by passing the dynamic view model's state into
 * OnlineServicesComposeView and sending each of that view's callbacks (back, item click,
 * leaving-app confirm or dismiss, retry, text link) to a view-model method.
 */
package com.mivania.emergency.subfeature.onlineServices

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import app.assistance.BaseTypedFeature
import app.common.observeAsState
import app.dynamicui.DynamicUiItem
import app.onlineservices.FragmentHost
import app.onlineservices.OnlineServicesComposeView

class OnlineServicesView : BaseTypedFeature(DynamicUiItem.OnlineServices) {
    /**
     * Being lateinit, it must be assigned before navigator is first read, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var fragmentHost: FragmentHost

    override val navigator: FragmentHost get() = fragmentHost

    // The page's view model, which BaseTypedFeature (DynamicViewFragment) loads for this type.
    private val viewModel get() = dynamicViewModel()

    @Composable
    override fun RootView() {
        // Read through a Compose State delegate, so each new state recomposes RootView.
        val dynamicViewState by viewModel.observeAsState()
        OnlineServicesComposeView(
            vmState = dynamicViewState,
            onBack = viewModel::goBack,
            onItemClick = viewModel::onCallToAction,
            onLeavingAppConfirm = viewModel::onPrimaryAction,
            onLeavingAppDismiss = viewModel::dismissDialog,
            onRetry = viewModel::retryFetch,
            onTextClick = viewModel::onLinkClicked,
        )
    }
}
