/*
 * Hosts the one-time-password entry screen as a Compose view and wires it to
 * OneTimePasswordViewModel. RootView renders the view model's observed state and forwards each
 * user action to a view-model method. Navigation events from the view model return through
 * observeLiveData, which maps each one to a router call, an analytics call, or both. Back presses
 * go to router.navigateBack, and every resume calls viewModel.onSubmit.
 */
package com.mivania.usermgmt.features.onetimepassword

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.feature2.FeatureHostBase
import app.common.observeAsState
import javax.inject.Inject
import onetimepassword.OneTimePasswordAnalytics
import onetimepassword.OneTimePasswordComposeView
import onetimepassword.OneTimePasswordNavigator
import onetimepassword.OneTimePasswordViewArgs

class OneTimePasswordView : FeatureHostBase("EnterOTP") {
    private val viewModel: OneTimePasswordViewModel by viewModels { factory }
    private val navArgs: OneTimePasswordViewArgs by navArgs()
    @Inject internal lateinit var router: OneTimePasswordNavigator
    @Inject lateinit var analytics: OneTimePasswordAnalytics

    @Composable
    override fun RootView() {
        // Most callbacks forward straight to the view model, but resend first records
        // analytics.trackCompletion and then calls onPersonSelected.
        OneTimePasswordComposeView(
            vmState = viewModel.observeAsState().value,
            onResendCode = {
                analytics.trackCompletion()
                viewModel.onPersonSelected(it)
            },
            onPinChange = { viewModel.onOtpChanged(it) },
            onPinExpiredDialogResult = { viewModel.onPinChecked(it) },
            onSmsAlertDismiss = { viewModel.onClearAll() },
            onErrorAction = { viewModel.onClearError() },
            onTroubleLoggingClick = viewModel::onOtpSent,
            onBackClick = viewModel::onDismiss,
            onContinueClick = viewModel::validateOtp,
        )
    }

    override fun observeLiveData() {
        viewModel.navEventsLiveData.observe(this) {
            // The cast lets only OneTimePasswordNavEvent values through; any other NavEvent posted
            // here throws a ClassCastException.
            it as OneTimePasswordNavEvent
            // The branches cover all eight subclasses of the sealed event class.
            when (it) {
                is OneTimePasswordNavEvent.NavigateBack -> router.navigateBack()
                is OneTimePasswordNavEvent.EldaDor ->
                    router.navigateToEldaDor(
                        it.personId,
                        it.firstName,
                        it.lastName,
                        navArgs.deepLinkUri
                    )
                is OneTimePasswordNavEvent.TwoFactorFailure -> {
                    router.navigateToTwoFactorFailure(it.model)
                    // The error is logged only when the event carries a throwable, since it
                    // defaults to null.
                    it.throwable?.let { throwable -> analytics.logError(throwable) }
                }
                OneTimePasswordNavEvent.Completed -> {
                    analytics.trackDismiss()
                    router.navigateToTwoFactorDeregistration()
                }
                is OneTimePasswordNavEvent.ResendCode -> {
                    analytics.trackDismiss()
                    // Like the EldaDor branch, this passes the nav-argument deepLinkUri on to the
                    // next screen.
                    router.navigateToRegisterPin(navArgs.deepLinkUri)
                }
                is OneTimePasswordNavEvent.TrackError -> analytics.logError(it.throwable)
                OneTimePasswordNavEvent.TrackEvent -> analytics.trackBackPress()
                OneTimePasswordNavEvent.Close -> router.navigateToFeature()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView {
        // The system back press goes to the same router.navigateBack used for the NavigateBack
        // event.
        this.onBackPressed(router::navigateBack)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, including when returning from another screen, not only on
        // first display.
        viewModel.onSubmit()
    }
}
