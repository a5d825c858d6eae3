/*
 * Screen for entering and saving bank account details. It loads the details once at start and
 * renders a Compose view from the view model's observed state, forwarding every user action to a
 * view model method. Navigation events from the view model are mapped to router calls or an
 * analytics event. Bottom menu taps on the hosting activity are routed into the view model as
 * well.
 */
package com.mivania.tordetor.subfeature.bankaccount

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import app.common.observeAsState
import app.feature.BaseFeature
import app.bankaccount.BankAccountAnalytics
import app.bankaccount.BankAccountNavigator
import com.mivania.app.navigation.authenticated.AuthenticatedNavigationContainerActivity
import javax.inject.Inject

public class BankAccountView : BaseFeature(FEATURE_NAME) {

    @Inject
    internal lateinit var router: BankAccountNavigator

    @Inject
    internal lateinit var analytics: BankAccountAnalytics

    override fun loadInitialData() {
        viewModel.loadBankDetails()
    }

    @Composable
    override fun RootView() {
        val state = viewModel.observeAsState()
        // Several callbacks share one handler: save and submit-retry both call saveBankDetails,
        // and load-retry reuses loadBankDetails.
        BankAccountComposeView(
            vmState = state.value,
            onBackClick = viewModel::showLoading,
            onCloseClick = viewModel::onAccountTypeCleared,
            onFirstNameChange = viewModel::onFirstNameChanged,
            onSurnameChange = viewModel::onLastNameChanged,
            onIbanChange = viewModel::onIbanChanged,
            onBicChange = viewModel::onBicChanged,
            onSaveClick = viewModel::saveBankDetails,
            onLoadTryAgainClick = viewModel::loadBankDetails,
            onSubmitTryAgainClick = viewModel::saveBankDetails,
            onCancelClaimDialogResult = viewModel::submitAccount,
            onAccountDetailsClick = viewModel::clearBankDetails,
            onNextClick = viewModel::loadPartnerDetails,
            onCancelClick = viewModel::dismissError,
            onUpdateDialogOkClick = viewModel::onNoPartnerDetails,
        )
    }

    override fun observeLiveData() {
        // Observing with the feature itself as lifecycle owner limits delivery to while it is
        // active.
        viewModel.navEventsLiveData.observe(this) { navEvent ->
            val event = navEvent as BankAccountNavEvent
            // Object cases are matched by equality, the others by type so their payload, the
            // masked IBAN or the menu item id, can be read.
            when (event) {
                BankAccountNavEvent.NavigateToClaims -> router.navigateBackOrFinish()
                is BankAccountNavEvent.NavigateBack -> analytics.trackCompleted()
                is BankAccountNavEvent.NavigateToValreVan -> router.navigateToSubmission(event.maskedIban)
                BankAccountNavEvent.NavigateToHome -> router.popToHome()
                is BankAccountNavEvent.NavigateToBottomNavItem -> router.popToHomeAndNavigateTo(event.menuItemId)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as AuthenticatedNavigationContainerActivity).also {
            // Forwards the tapped item's id to the view model, and the lambda always returns true.
            it.menuItemInterceptor = { item -> viewModel.onAccountTypeChanged(item.itemId); true }
        }
    }

    /**
     * Created lazily through the factory on first access, so it can be declared after the methods
     * that use it.
     */
    private val viewModel: BankAccountViewModel by viewModels { factory }

    public companion object {

        /**
         * Passed to the BaseFeature constructor as this feature's name.
         */
        private const val FEATURE_NAME = "SyviNorBankDetails"
    }
}
