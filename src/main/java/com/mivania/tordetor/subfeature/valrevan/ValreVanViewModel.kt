/*
 * Backs a claim-submission screen. It keeps consent checkboxes, terms acceptance, the masked bank
 * account, the bottom-sheet action, the selected menu item and two progress flags in one state
 * object that is replaced through copy. A submit request passes through checkConsents or
 * permissionGranted into submitClaim. submitClaim loads the receipts, starts a separate consent
 * update, then stores and submits the claim under a fresh UUID. Every asynchronous call runs
 * through interactorRunner.launchSafely on viewModelScope with start, success and error callbacks.
 * Outcomes become navigation or tracking events, or a new bottom-sheet action.
 */
package com.mivania.tordetor.subfeature.valrevan

import androidx.lifecycle.viewModelScope
import app.claim.SubmitClaimUseCase
import app.claims.ReceiptModel
import app.claims.StoreAndSubmitParams
import app.claims.SubmitResult
import app.common3.BaseViewModel
import app.factories.CrashReporter
import app.factories.SafeLauncher
import ie.mivania.commonDomain.exceptions.BaseException
import ie.mivania.tordetor.domain.exceptions.SSEmptyReceiptsSubmittedException
import java.util.UUID
import app.claims.nav.ValreVanViewArgs
import text.numbers.parseDoubleOrDefault
import app.person.LoadPersonUseCase
import app.receipt2.ClearReceiptsUseCase
import app.receipt2.GetAllReceiptsUseCase2
import app.usecase.PersonIdSubmitUseCase
import session.UpdateConsentsParams
import app.usecase2.invoke

class ValreVanViewModel(
    private val storeAndSubmitClaimInteractor: SubmitClaimUseCase,
    private val clearAllReceiptsInteractor: ClearReceiptsUseCase,
    private val getReceiptsInteractor: GetAllReceiptsUseCase2,
    private val getConsentsInteractor: LoadPersonUseCase,
    private val updateConsentsInteractor: PersonIdSubmitUseCase,
    private val logger: CrashReporter,
    private val interactorRunner: SafeLauncher,
) : BaseViewModel<ValreVanViewState>() {
    override fun createInitialState() = ValreVanViewState()

    /**
     * Copies the three consent flags from the loaded person into state. consentCheckInProgress is
     * cleared on success and on error, so a failed load leaves the checkboxes at their previous
     * values.
     */
    fun loadConsents() {
        interactorRunner.launchSafely(
            viewModelScope,
            block = getConsentsInteractor::invoke,
            onError = { updateState { it.copy(consentCheckInProgress = false) } },
            onSuccess = { userDomain ->
                updateState {
                    it.copy(
                        advisoryCheck = userDomain.consentAdvisory,
                        surveyCheck = userDomain.consentSurveys,
                        marketingCheck = userDomain.consentMarketing,
                        consentCheckInProgress = false,
                    )
                }
            },
            onStart = { updateState { it.copy(consentCheckInProgress = true) } },
        )
    }

    /**
     * Passes the receipts to block only on success. On failure it shares onClaimSubmitError with
     * submission, so an empty-receipts exception ends on the home screen and the loading flag is
     * reset.
     */
    private fun getReceipts(block: (receipts: List<ReceiptModel>) -> Unit) {
        interactorRunner.launchSafely(
            viewModelScope,
            block = { getReceiptsInteractor.invoke() },
            onError = ::onClaimSubmitError,
            onSuccess = { block(it) },
            onStart = { setLoading(true) },
        )
    }

    /**
     * The state is captured before the receipts load, so a checkbox change made while they load is
     * not part of this submission. Each attempt gets a new UUID. The total is the sum of the
     * parsed amounts: receipts of "12.50" and "7.50" give 20.0.
     */
    private fun submitClaim() {
        withState { state ->
            getReceipts { receipts ->
                val claimUuid = UUID.randomUUID().toString()
                // Runs as its own launch and is not awaited. Its result is ignored, so the claim
                // is submitted whether or not the consent update succeeds.
                updateConsentState()
                interactorRunner.launchSafely(
                    viewModelScope,
                    block = {
                        storeAndSubmitClaimInteractor.withDispatcher(
                            StoreAndSubmitParams(
                                claimUuid = claimUuid,
                                bankAccount = state.bankAccountNumber,
                                isAdvisoryConsent = state.advisoryCheck,
                                isSurveyConsent = state.surveyCheck,
                                isDirectConsent = state.marketingCheck,
                                receipts = receipts,
                                claimTotal = receipts.sumOf { it.amount.parseDoubleOrDefault() },
                            ),
                        )
                    },
                    onError = ::onClaimSubmitError,
                    onSuccess = { result -> onClaimSubmitResult(result, claimUuid) },
                    onStart = { setLoading(true) },
                )
            }
        }
    }

    /**
     * Success navigates to claims and then tracks. SentFailed keeps the claimUuid in state
     * together with the Back sheet. SaveFailed shows Retry and stores no UUID. Both failure
     * branches log the throwable.
     */
    private fun handleSubmitResult(result: SubmitResult, claimUuid: String) {
        when (result) {
            is SubmitResult.Success -> {
                sendNavEvent(ValreVanNavEvent.NavigateToClaims)
                sendNavEvent(ValreVanNavEvent.TrackSubmitClaim("success", result.receiptCount, result.patientType))
            }
            is SubmitResult.SentFailed -> {
                sendNavEvent(ValreVanNavEvent.TrackSubmitClaim("error", result.receiptCount, result.patientType))
                updateState {
                    it.copy(claimUuid = claimUuid, bottomSheetState = ValreVanAction.Back)
                }
                logger.logException(result.throwable)
            }
            is SubmitResult.SaveFailed -> {
                updateState { it.copy(bottomSheetState = ValreVanAction.Retry) }
                logger.logException(result.throwable)
            }
        }
    }

    /**
     * Also drops any remembered menu item, so a later confirmed cancel falls back to
     * NavigateToSupport.
     */
    private fun clearError() {
        updateState { it.copy(menuItemId = null, bottomSheetState = ValreVanAction.Cancel) }
    }

    /**
     * Sets the account number that submitClaim sends, then starts loading the consents.
     */
    fun getImmutableData(args: ValreVanViewArgs) {
        updateState { it.copy(bankAccountNumber = args.maskedIban) }
        loadConsents()
    }

    /**
     * Remembers the menu item so that a confirmed cancel can navigate to it.
     */
    fun showSubmitDialog(menuItemId: Int) {
        updateState { it.copy(menuItemId = menuItemId, bottomSheetState = ValreVanAction.Submit) }
    }

    /**
     * A false confirm only closes the sheet. A true confirm clears all receipts and then navigates
     * away.
     */
    fun cancelSubmitDialog(confirm: Boolean) {
        if (!confirm) {
            clearError()
            return
        }
        // Read before clearError, because clearError resets menuItemId to null.
        val menuItemId = currentState().menuItemId
        val navEvent = if (menuItemId != null) {
            ValreVanNavEvent.NavigateToBottomNavItem(menuItemId)
        } else {
            ValreVanNavEvent.NavigateToSupport
        }
        // Navigation happens whether clearing fails or succeeds. Only the success path resets
        // menuItemId.
        interactorRunner.launchSafely(
            viewModelScope,
            block = { clearAllReceiptsInteractor.invoke() },
            onError = {
                updateState { it.copy(bottomSheetState = ValreVanAction.Cancel) }
                sendNavEvent(navEvent)
            },
            onSuccess = {
                clearError()
                sendNavEvent(navEvent)
            },
        )
    }

    /**
     * Compares by identity against the exception object. Empty receipts lead home without logging.
     * Any other error shows the Back sheet and is logged.
     */
    private fun onClaimSubmitError(exception: BaseException) {
        setLoading(false)
        if (exception === SSEmptyReceiptsSubmittedException) {
            sendNavEvent(ValreVanNavEvent.NavigateToHome)
        } else {
            updateState { it.copy(bottomSheetState = ValreVanAction.Back) }
            logger.logException(exception)
        }
    }

    /**
     * Clears the loading flag that getReceipts and the submit launch set on start, then handles
     * the result.
     */
    private fun onClaimSubmitResult(result: SubmitResult, claimUuid: String) {
        setLoading(false)
        handleSubmitResult(result, claimUuid)
    }

    private fun setLoading(isLoading: Boolean) {
        updateState {
            it.copy(submissionInProgress = isLoading)
        }
    }

    /**
     * Submission needs the terms box to be checked. Otherwise the Dismiss sheet is shown and
     * nothing is sent.
     */
    fun checkConsents() {
        withState { state ->
            if (state.termsCheck) {
                sendNavEvent(ValreVanNavEvent.TrackClose)
                submitClaim()
            } else {
                updateState { it.copy(bottomSheetState = ValreVanAction.Dismiss) }
            }
        }
    }

    /**
     * Sends the three current consent flags. Both callbacks are empty, so a failure here never
     * changes the state.
     */
    private fun updateConsentState() {
        withState { state ->
            interactorRunner.launchSafely(
                viewModelScope,
                { updateConsentsInteractor.withDispatcher(
                    UpdateConsentsParams(
                        state.advisoryCheck,
                        state.surveyCheck,
                        state.marketingCheck,
                    ), false,
                ) },
                onError = {},
                onSuccess = {},
            )
        }
    }

    /**
     * Acceptance tracks and then submits. Refusal closes any sheet, tracks, and goes home without
     * submitting.
     */
    fun permissionGranted(isGranted: Boolean) {
        if (isGranted) {
            sendNavEvent(ValreVanNavEvent.TrackDismiss)
            submitClaim()
        } else {
            clearError()
            sendNavEvent(ValreVanNavEvent.TrackSave)
            sendNavEvent(ValreVanNavEvent.NavigateToHome)
        }
    }

    /**
     * Maps each UI event to a state change, a navigation event or a method above. The checkbox
     * events only change local state. The consents are sent only when submitClaim runs.
     */
    fun onEvent(event: ValreVanEvent) {
        when (event) {
            is ValreVanEvent.AdvisoryCheckedChanged -> updateState { it.copy(advisoryCheck = event.checked) }
            is ValreVanEvent.MarketingCheckedChanged -> updateState { it.copy(marketingCheck = event.checked) }
            is ValreVanEvent.SurveysCheckedChanged -> updateState { it.copy(surveyCheck = event.checked) }
            is ValreVanEvent.TermsCheckedChanged -> updateState { it.copy(termsCheck = event.checked) }
            is ValreVanEvent.NavigateUp -> sendNavEvent(ValreVanNavEvent.NavigateToDashboard)
            is ValreVanEvent.CloseClicked -> updateState { it.copy(bottomSheetState = ValreVanAction.Submit) }
            is ValreVanEvent.UploadClicked -> sendNavEvent(ValreVanNavEvent.NavigateToSettings)
            is ValreVanEvent.SubmitClicked -> checkConsents()
            is ValreVanEvent.RetryClicked -> sendNavEvent(ValreVanNavEvent.NavigateToProfile)
            is ValreVanEvent.TermsLinkClicked -> sendNavEvent(ValreVanNavEvent.NavigateToConfirmation)
            is ValreVanEvent.BackClicked -> sendNavEvent(ValreVanNavEvent.NavigateToHelp)
            is ValreVanEvent.ViewCreated -> sendNavEvent(ValreVanNavEvent.NavigateToSuccess)
            is ValreVanEvent.ContinueClicked -> clearError()
            is ValreVanEvent.UploadFailedAction -> permissionGranted(event.confirmAction)
            is ValreVanEvent.CancelDialogAction -> cancelSubmitDialog(event.confirmAction)
        }
    }
}
