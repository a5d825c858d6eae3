/*
 * Drives a screen of dynamic content blocks and its leaving-app confirmation dialog. All changes
 * go through updateState on a single DynamicViewState, and navigation goes out as
 * DynamicViewNavEvent values. The state's type field is the shared key: fetching and retrying use
 * it, and so do both analytics senders. External links are parked in selectedCallToAction with the
 * dialog shown; onPrimaryAction or dismissDialog then clears that pair and sends the matching
 * tracking call.
 */
package app.dynamic

import androidx.lifecycle.viewModelScope
import app.common3.BaseViewModel
import app.factories.SafeLauncher
import app.usecase.DynamicUiUseCase
import logging.SendLogInteractor
import logging.SendLogRequest
import app.tracking.SendGoogleAnalyticsCtaInteractor
import app.dynamicui.DynamicUiItem
import app.dynamicui.LinkType
import model.DynamicModel

internal class DynamicViewModel(
    private val sendLogInteractor: SendLogInteractor,
    private val getDynamicUiInteractor: DynamicUiUseCase,
    private val dynamicViewStateMapper: DynamicViewModelMapper,
    private val sendGoogleAnalyticsCtaInteractor: SendGoogleAnalyticsCtaInteractor,
    private val interactorRunner: SafeLauncher
) : BaseViewModel<DynamicViewState>() {
    override fun createInitialState() = DynamicViewState()

    /**
     * Runs the use case through interactorRunner in viewModelScope, maps its result into view
     * states with the mapper, and stores the outcome in uiState.
     */
    fun fetchDynamicUi(type: DynamicUiItem) {
        interactorRunner.launchSafely(
            viewModelScope,
            block = {
                getDynamicUiInteractor(type).let { list ->
                    @Suppress("UNCHECKED_CAST")
                    dynamicViewStateMapper.mapModels(list as List<DynamicModel>)
                }
            },
            onError = { error ->
                updateState {
                    it.copy(uiState = DynamicViewUiState.Success(error.errorCode))
                }
            },
            onSuccess = { list ->
                updateState {
                    it.copy(uiState = DynamicViewUiState.Loaded(list))
                }
            },
            onStart = {
                updateState {
                    it.copy(uiState = DynamicViewUiState.Idle)
                }
            }
        )
    }


    /**
     * With no list, the type is stored before fetching so that retryFetch and the dialog trackers
     * can read it later. With a list, the given models are mapped on the spot and nothing is
     * loaded.
     */
    fun selectType(type: DynamicUiItem, list: List<DynamicModel>? = null) {
        when (list) {
            null -> {
                updateState {
                    it.copy(type = type)
                }
                // This runs after the type update, so the fetch starts with the new type already
                // in state.
                fetchDynamicUi(type)
            }

            else -> {
                updateState {
                    it.copy(
                        type = type,
                        uiState = DynamicViewUiState.Loaded(dynamicViewStateMapper.mapModels(list))
                    )
                }
            }
        }
    }

    /**
     * Shows the page's blocks as the screen built them; nothing is fetched.
     */
    @JvmName("selectTypeWithViewStates")
    fun selectType(dynamicUiItem: DynamicUiItem, centerViewState: List<ViewState>) {
        updateState { it.copy(type = dynamicUiItem, uiState = DynamicViewUiState.Loaded(centerViewState)) }
    }

    fun goBack() {
        sendNavEvent(DynamicViewNavEvent.NavigateBack)
    }

    /**
     * Only external links wait for confirmation. Internal and phone links are sent straight out as
     * navigation events, and the dialog state is left unchanged.
     */
    fun onCallToAction(callToAction: CallToAction) {
        when (callToAction) {
            // External links first ask the user to confirm leaving the app
            is CallToAction.ExternalLink -> updateState {
                it.copy(
                    selectedCallToAction = callToAction,
                    showLeavingAppDialog = true
                )
            }

            is CallToAction.InternalLink -> {
                sendNavEvent(DynamicViewNavEvent.OpenUrl(callToAction.url))
            }

            is CallToAction.PhoneLink -> {
                sendNavEvent(DynamicViewNavEvent.CallNumber(callToAction.number))
            }
        }
    }

    fun dismissDialog() {
        updateState {
            it.copy(
                selectedCallToAction = null,
                showLeavingAppDialog = false
            )
        }
        sendCancelLog()
    }

    fun onPrimaryAction() {
        // The URL is read before the state is cleared below, because clearing sets
        // selectedCallToAction to null.
        val destinationUrl = when (val currentCallToAction = currentState().selectedCallToAction) {
            is CallToAction.ExternalLink -> currentCallToAction.url
            else -> null
        }
        // The dialog is closed in every case, even when nothing external was selected.
        updateState {
            it.copy(
                selectedCallToAction = null,
                showLeavingAppDialog = false
            )
        }
        // When the selection was not an ExternalLink, or was empty, the dialog closes with no
        // continue log and no navigation.
        destinationUrl ?: return
        sendContinueLog()
        sendNavEvent(DynamicViewNavEvent.OpenUrl(destinationUrl))
    }

    fun onLinkClicked(link: String) {
        // Links that the mapper cannot parse are ignored without any state change.
        val parsedLink = dynamicViewStateMapper.parseLink(link) ?: return
        when (parsedLink.type) {
            // The raw link has no title, so the call to action gets an empty title and only its
            // target is carried through the dialog.
            LinkType.EXTERNAL -> updateState {
                it.copy(
                    selectedCallToAction = CallToAction.ExternalLink(
                        title = "",
                        url = parsedLink.target
                    ),
                    showLeavingAppDialog = true
                )
            }

            LinkType.INTERNAL -> sendNavEvent(DynamicViewNavEvent.OpenUrl(parsedLink.target))
            LinkType.DEEPLINK -> sendNavEvent(DynamicViewNavEvent.OpenDeeplink(parsedLink.target))
        }
    }

    fun retryFetch() {
        // Nothing is refetched until a type has been stored by selectType.
        currentState().type?.let {
            fetchDynamicUi(it)
        }
    }

    // Tracks the cancel click of the leaving-app dialog
    internal fun sendCancelLog() = currentState().type?.let {
        // When no type is stored this returns null and launches nothing. Inside the block, a
        // missing cancelTrackingId ends the work with no request sent.
        interactorRunner.launchSafely(
            viewModelScope,
            block = {
                val cancelClickTrackingId = it.cancelTrackingId ?: return@launchSafely
                sendGoogleAnalyticsCtaInteractor(
                    SendGoogleAnalyticsCtaInteractor.SendGoogleAnalyticsRequest(
                        cancelClickTrackingId,
                        "Leaving App Cancel Click"
                    )
                )
            },
            onSuccess = { }
        )
    }

    // Sends the log entry and tracks the continue click of the leaving-app dialog
    internal fun sendContinueLog() = currentState().type?.let {
        // The log request is sent first, with logId converted to Int, when logId is present.
        // Analytics is skipped when continueTrackingId is null, but a log already sent stays sent.
        interactorRunner.launchSafely(
            viewModelScope,
            block = {
                it.logId?.let { logId -> sendLogInteractor(SendLogRequest(logId.toInt())) }

                val continueClickTrackingId = it.continueTrackingId ?: return@launchSafely
                sendGoogleAnalyticsCtaInteractor(
                    SendGoogleAnalyticsCtaInteractor.SendGoogleAnalyticsRequest(
                        continueClickTrackingId,
                        "Leaving App Continue Click"
                    )
                )
            },
            onSuccess = { }
        )
    }
}
