/*
 * Shows a list of support services and contacts, and turns each tap on it into a view model
 * action, some of them preceded by an analytics event. loadInitialData starts the view model's
 * eligibility checks and observers, which feed the UI state that RootView renders. Taps go to the
 * view model, which emits navigation events on navEventsLiveData. observeLiveData maps each event
 * to a router call, so screens are never opened straight from the composable.
 */
package com.mivania.myteam.features.myteamlist

import analytics.Analytics.ServiceCategory
import analytics.Analytics.ServiceItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import app.feature.base.BaseFeatureScreen
import app.common.observeAsState
import javax.inject.Inject
import app.model.SupportService
import app.navigation.myteam.MyTeamAnalyticsTracker
import app.navigation.myteam.MyTeamNavigator
import app.resources3.StringIds

internal class MyTeamView: BaseFeatureScreen("MyTeam") {
    /**
     * Both injected fields are lateinit, so they must be injected before RootView's callbacks or
     * observeLiveData's handler use them; reading either one earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject lateinit var router: MyTeamNavigator
    @Inject lateinit var analytics: MyTeamAnalyticsTracker

    /**
     * The viewModels delegate creates the view model lazily on first access, building it with the
     * factory property.
     */
    val viewModel by viewModels<MyTeamListViewModel> { factory }

    @Composable
    override fun RootView() {
        val uiState by viewModel.observeAsState()
        // The callbacks are passed by position, so their order must match myTeamList's parameter
        // list; swapping two lambdas of the same shape would still compile but wire taps to the
        // wrong handlers.
        myTeamList(
            uiState,
            {
                viewModel.onBackClicked()
            }, {
                viewModel.onLinkClicked(it)
            },
            {
                viewModel.onRenbeTorClicked()
            },
            {
                viewModel.onPrimaryActionClicked()
            },
            {
                viewModel.onSwiftCareClicked()
            },
            {
                // The analytics label comes from a string resource and is sent before the view
                // model handles the tap.
                analytics.trackCallIcon(getString(StringIds.myteam_content_womens_health_analytics_tracker))
                viewModel.onZennoViaClicked()
            },
            {
                analytics.trackCallIcon(getString(StringIds.myteam_galsarex_analytics))
                viewModel.onGalsarexClicked()
            },
            {
                viewModel.onGalsarexErrorClicked()
            },
            {
                analytics.trackServiceCategory(ServiceCategory.EXPERTS, ServiceItem.NURSE_LINE)
                viewModel.onAlvaTiaClicked()
            },
            {
                // Several callbacks share onPhoneNumberClicked and differ only in the analytics
                // event they send first (screen view, secondary action, primary action, dismiss),
                // so the event records which entry point was used while the dialling logic stays
                // shared.
                analytics.trackScreenView()
                viewModel.onPhoneNumberClicked(it)
            },
            {
                analytics.trackServiceCategory(ServiceCategory.EXPERTS, ServiceItem.MIDWIFE)
                viewModel.onMidwifeClicked()
            },
            {
                analytics.trackServiceCategory(ServiceCategory.EXPERTS, ServiceItem.SCREENING)
                viewModel.onScreeningClicked()
            },
            {
                analytics.trackSecondaryAction()
                viewModel.onPhoneNumberClicked(it)
            },
            {
                // Four service rows share onServiceClicked and pass the matching SupportService
                // value instead of each having its own handler.
                viewModel.onServiceClicked(SupportService.OnlineDoctor)
            },
            {
                viewModel.onServiceClicked(SupportService.Physio)
            },
            {
                viewModel.onServiceClicked(SupportService.Dietitian)
            },
            {
                viewModel.onServiceClicked(SupportService.SpeechLanguage)
            },
            {
                viewModel.onMentalHealthClicked()
            },
            {
                viewModel.onEapLegalFinancialClicked()
            },
            {
                viewModel.onDermatologyClicked()
            },
            {
                viewModel.onEapCoachingClicked()
            },
            {
                viewModel.onWorldAssistanceClicked()
            },
            {
                analytics.trackServiceCategory(ServiceCategory.POLICY, ServiceItem.CLAIMS)
                viewModel.onClaimsTeamClicked()
            },
            {
                analytics.trackPrimaryAction()
                viewModel.onPhoneNumberClicked(it)
            },
            {
                analytics.trackPrimaryAction()
                // The plural handler receives the callback's argument as well; the view model
                // decides what it emits for it.
                viewModel.onPhoneNumbersClicked(it)
            },
            {
                analytics.trackServiceCategory(ServiceCategory.POLICY, ServiceItem.POLICY_TEAM)
                viewModel.onEvneVikClicked()
            },
            {
                analytics.trackDismiss()
                viewModel.onPhoneNumberClicked(it)
            },
            {
                analytics.trackDismiss()
                viewModel.onPhoneNumbersClicked(it)
            },
            {
                analytics.trackMyTeamScreen()
                viewModel.onAppChatClicked()
            },
        )
    }

    /**
     * The base class setup runs first, then each check or observer is started once; the four
     * onOnline…Clicked calls run here at load time, not in response to a tap.
     */
    override fun loadInitialData() {
        super.loadInitialData()
        viewModel.checkRenbeTorEligibility()
        viewModel.observeSwiftcare()
        viewModel.observePaediatrics()
        viewModel.observeAlvatia()
        viewModel.observeMidwifeEligibility()
        viewModel.observeHealthScreening()
        viewModel.onOnlineDoctorClicked()
        viewModel.onOnlineSpeechLanguageClicked()
        viewModel.onOnlinePhysioClicked()
        viewModel.onOnlineDietitianClicked()
        viewModel.observeMentalHealth()
        // observePolicyContacts is passed as a lambda, so it starts only when
        // observePolicyClaimsInformation invokes it rather than straight away with the calls
        // around it.
        viewModel.observePolicyClaimsInformation {
            viewModel.observePolicyContacts()
        }
        viewModel.observeCoverCheckEligibility()
        viewModel.observeAppChatEligibility()
        viewModel.observeWorldAssistance()
        viewModel.checkWomenHealthEligibility()
        viewModel.observeDermatologyEligibility()
    }

    override fun observeLiveData() {
        super.observeLiveData()
        // Passing this as the lifecycle owner limits delivery to when the screen is active. The
        // cast throws ClassCastException if any event other than a MyTeamNavEvent arrives.
        viewModel.navEventsLiveData.observe(this) { navigationAction ->
            // The live data carries generic events; this screen only emits its own nav events
            when (val navEvent = navigationAction as MyTeamNavEvent) {
                MyTeamNavEvent.NavigateToClaimsTeam -> router.openClaimsView()
                MyTeamNavEvent.NavigateToEvneVik -> router.openEvneVik()
                MyTeamNavEvent.NavigateToRenbeTor -> router.openRenbeTor()
                is MyTeamNavEvent.NavigateToOHS -> router.openOhsDashboard(navEvent.serviceId)
                MyTeamNavEvent.NavigateToAlvaTia -> router.openAlvatia()
                MyTeamNavEvent.NavigateToGalsarex -> router.openGalsarexLoading()
                MyTeamNavEvent.NavigateToScreening -> router.openHealthScreening()
                MyTeamNavEvent.NavigateToSwiftCare -> router.openSwiftcareLoading()
                MyTeamNavEvent.NavigateToMidwife -> router.openMidwifeLoading()
                // The galsarex error path shows the clinics error message in a dialog instead of
                // navigating.
                MyTeamNavEvent.NavigateToGalsarexError -> router.openErrorDialog(
                    getString(StringIds.myteam_content_clinics_error_message)
                )
                MyTeamNavEvent.NavigateToChatSupport -> router.openQuadeVio()
                // Both cover check events open the same destination; the boolean is true for the
                // available event and false for the unavailable one.
                MyTeamNavEvent.NavigateToCoverCheck -> router.openCoverCheck(true)
                MyTeamNavEvent.NavigateToCoverCheckUnavailable -> router.openCoverCheck(false)
                MyTeamNavEvent.NavigateToZennoVia -> router.openZennoViaDashboard()
                // Back is routed through the router, which either goes back or finishes.
                MyTeamNavEvent.NavigateToBack -> router.navigateBackOrFinish()
                is MyTeamNavEvent.NavigateToPhoneDial -> router.callNumber(navEvent.number)
                is MyTeamNavEvent.NavigateToMaintenance -> router.openMaintenanceDialogView(navEvent.description)
                is MyTeamNavEvent.NavigateToDialPicker -> router.openMultidialer(navEvent.number)
                // The EAP, mental health, world assistance and dermatology events each map
                // straight to a router call with no arguments.
                MyTeamNavEvent.NavigateToEapLegalFinancial -> router.openEapLegalFinancial()
                MyTeamNavEvent.NavigateToEapCoaching -> router.openEapCoaching()
                MyTeamNavEvent.NavigateToMentalHealth -> router.openMentalHealthEap()
                MyTeamNavEvent.NavigateToWorldAssistance -> router.openWorldAssistance()
                MyTeamNavEvent.NavigateToDermatology -> router.openDermatologyDashboard()
            }
        }
    }
}
