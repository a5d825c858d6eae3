/*
 * Drives the conclusion screen: it logs an entry on creation, loads a traversal's report into
 * ConclusionViewState, and turns close-dialog choices into navigation events. Loading runs through
 * SafeLauncher, with onStart setting LoadingState and the result becoming either ErrorState with
 * the exception's code or SuccessState built from the report sections. The dialog shares state
 * with navigation: the show and set methods store a destination or menu item and open the dialog,
 * and handleDestination later reads that state, hides the dialog and sends the matching event.
 */
package com.mivania.symptom_checker.features.conclusion

import androidx.lifecycle.viewModelScope
import app.common3.BaseViewModel
import app.conclusion.BulletSectionViewState
import app.conclusion.ConclusionSectionViewState
import app.conclusion.MessageViewState
import app.conclusion2.ReportId
import app.factories.SafeLauncher
import conclusionscreen.GetDataForConclusionScreenInteractor
import logging.SendLogInteractor
import logging.SendLogRequest

class ConclusionViewModel(
    private val getDataForConclusionScreenInteractor: GetDataForConclusionScreenInteractor,
    private val sendLogInteractor: SendLogInteractor,
    private val interactorRunner: SafeLauncher,
) : BaseViewModel<ConclusionViewState>() {
    override fun createInitialState(): ConclusionViewState = ConclusionViewState()

    /**
     * Runs at construction, so each new view model sends the entry log before any other call.
     */
    init {
        sendEntryLog()
    }

    fun showCloseDialog() {
        // Clearing menuItemId makes handleDestination send the stored destination, here
        // PopToTraversal.
        updateState { copy(showCloseDialog = true, menuItemId = null, destination = ConclusionNavEvent.PopToTraversal) }
    }

    fun loadConclusionData(traversalId: String) {
        // Error and success both replace the whole state with a new ConclusionViewState, resetting
        // the dialog flag, menu item and destination to defaults. onStart copies and keeps them.
        // onSuccess empties the bullets of every reason conclusion, leaving a null conclusions
        // list null, since reason bullets are carried separately in reasonBulletSection.
        interactorRunner.launchSafely(
            scope = viewModelScope,
            block = { getDataForConclusionScreenInteractor.withDispatcher(ReportId(traversalId)) },
            onError = { exception ->
                updateState { ConclusionViewState(viewState = ConclusionContent.ErrorState(exception.errorCode)) }
            },
            onSuccess = { report ->
                val reasonConclusionSection = report.reasonConclusionSection.let { section ->
                    section.copy(conclusions = section.conclusions?.map { conclusion ->
                        conclusion.copy(bullets = emptyList())
                    })
                }

                updateState {
                    // Only the reason conclusion section is set to start expanded; the others use
                    // ConclusionSectionViewState's default.
                    ConclusionViewState(
                        viewState = ConclusionContent.SuccessState(
                            messageViewState = MessageViewState(report.message),
                            reasonConclusionSection = ConclusionSectionViewState(
                                data = reasonConclusionSection,
                                initiallyExpanded = true,
                            ),
                            reasonBulletSection = BulletSectionViewState(report.reasonBulletSection),
                            dangerBulletSection = BulletSectionViewState(report.dangerBulletSection),
                            contactBulletSection = BulletSectionViewState(report.contactBulletSection),
                            otherConclusionSection = ConclusionSectionViewState(report.otherConclusionSection),
                            informationConclusionSection = ConclusionSectionViewState(report.informationConclusionSection),
                        ),
                    )
                }

            },
            onStart = {
                updateState { copy(viewState = ConclusionContent.LoadingState) }
            },
        )
    }

    /**
     * Leaves destination unchanged, but handleDestination will prefer this menu item over it.
     */
    fun setMenuItemId(menuItemId: Int) {
        updateState { copy(showCloseDialog = true, menuItemId = menuItemId) }
    }

    /**
     * Sets exactly the same state as showCloseDialog.
     */
    fun openDestinationDialog() {
        updateState { copy(showCloseDialog = true, menuItemId = null, destination = ConclusionNavEvent.PopToTraversal) }
    }

    fun handleDestination() {
        // Nothing here clears menuItemId, so a later call without a new show call would select the
        // same tab again.
        withState {
            hideCloseDialog()

            // A selected menu item takes priority over the stored destination.
            if (it.menuItemId != null) {
                sendNavEvent(ConclusionNavEvent.SelectTab(it.menuItemId))
                return@withState
            }

            sendNavEvent(it.destination)
        }
    }

    fun hideCloseDialog() {
        updateState { copy(showCloseDialog = false) }
    }

    fun postMessage(message: String) {
        sendNavEvent(ConclusionNavEvent.Explanation(message))
    }

    fun postClose() {
        sendNavEvent(ConclusionNavEvent.NavigateToInfo)
    }

    fun onTraversalIdReceived(traversalId: String) {
        loadConclusionData(traversalId)
    }

    /**
     * Success is ignored and no onError is passed, so a failed log is handled only by SafeLauncher
     * itself.
     */
    fun sendEntryLog() {
        interactorRunner.launchSafely(
            scope = viewModelScope,
            block = {
                sendLogInteractor.withDispatcher(
                    SendLogRequest(
                        logCode = 137,
                    ),
                )
            },
            onSuccess = { },
        )
    }

    fun showFinalDestination() {
        // Same as showCloseDialog, except handleDestination will then send NavigateToTraversal.
        updateState { copy(showCloseDialog = true, menuItemId = null, destination = ConclusionNavEvent.NavigateToTraversal) }
    }
}
