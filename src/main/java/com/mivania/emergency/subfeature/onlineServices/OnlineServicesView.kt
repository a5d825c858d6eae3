package com.mivania.emergency.subfeature.onlineServices

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import app.assistance.BaseTypedFeature
import app.common.observeAsState
import dynamic.OnlineServicesViewModel
import dynamicui.DynamicUiItem
import onlineservices.OnlineServicesRouter
import onlineservices.onlineServicesComposeView

/**
 * Every screen callback is forwarded to a view-model method; the dialog's primary action confirms
 * leaving the app, and dismissing the dialog cancels it.
 */
class OnlineServicesView : BaseTypedFeature<OnlineServicesViewModel>(DynamicUiItem.OnlineServices) {
    /**
     * Must be assigned before anything reads it, or access throws.
     */
    override lateinit var router: OnlineServicesRouter

    @Composable
    override fun RootView() {
        val dynamicViewState by observeAsState(viewModel)
        onlineServicesComposeView(
            dynamicViewState = dynamicViewState,
            onGoBack = viewModel::onBackClicked,
            onCallToAction = viewModel::onCallToActionClicked,
            onPrimaryAction = viewModel::onLeavingAppConfirmClicked,
            onDismissDialog = viewModel::onLeavingAppCancelClicked,
            onRetry = viewModel::onTryAgainClicked,
            onLinkClicked = viewModel::onLinkClick,
        )
    }
}
