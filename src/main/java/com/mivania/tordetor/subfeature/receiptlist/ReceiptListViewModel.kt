/*
 * Drives the receipt list screen by holding a ReceiptListViewState and turning UI callbacks into
 * either state updates or one-shot navigation events sent through sendNavEvent. Receipts are
 * loaded, deleted and cleared through use cases run by SafeLauncher in viewModelScope, and their
 * results are folded back into state on success or error. The receipt part of the state is either
 * IdleState or ReceiptAdded, and most handlers branch on it, several acting only in ReceiptAdded
 * through observeReceiptAdded. Deleting takes two calls: onReceiptRemoved stores an index, then
 * updateReceiptState deletes or drops it. A pending bottom-nav target is parked in menuItemId
 * until submitReceipt navigates to it.
 */
package com.mivania.tordetor.subfeature.receiptlist

import androidx.lifecycle.viewModelScope
import app.common3.BaseViewModel
import app.factories.SafeLauncher
import app.receipt2.ClearReceiptsUseCase
import app.receipt2.DeleteReceiptUseCase
import app.receipt2.GetAllReceiptsUseCase2
import app.usecase2.execute
import app.usecase2.withDispatcher

/**
 * Every use case call in this class goes through interactorRunner.launchSafely, so results arrive
 * only in its onSuccess or onError callbacks.
 */
class ReceiptListViewModel(
    private val getReceiptsInteractor: GetAllReceiptsUseCase2,
    private val deleteReceiptInteractor: DeleteReceiptUseCase,
    private val clearAllReceiptsInteractor: ClearReceiptsUseCase,
    private val interactorRunner: SafeLauncher,

    ) : BaseViewModel<ReceiptListViewState>() {

    fun loadReceipts() {
        // An empty result leaves the state as it was, so the screen keeps its current
        // receiptState, for example the initial one. A non-empty list replaces receiptState with a
        // new ReceiptAdded built from the receipts alone.
        interactorRunner.launchSafely(scope = viewModelScope,
            block = {
                getReceiptsInteractor.execute()
            },
            onSuccess = { receipts ->
                if (receipts.isNotEmpty()) {
                    updateState {
                        copy(
                            receiptState = ReceiptListState.ReceiptAdded(receipts = receipts),
                        )
                    }
                }
            },
        )
    }

    override fun createInitialState(): ReceiptListViewState {
        return ReceiptListViewState()
    }

    fun onSearchQuery(query: String?) {
        // A null query sends nothing.
        if (query != null) {
            sendNavEvent(ReceiptListAction.StartReceiptFormNav(query))
        }
    }

    fun setEditMode(enabled: Boolean) {
        // True sends Cancel and false sends Close. setEditModeFlag below only forwards here.
        if (enabled) {
            sendNavEvent(ReceiptListAction.Cancel)
        } else {
            sendNavEvent(ReceiptListAction.Close)
        }
    }

    fun onCancel() {
        sendNavEvent(navEvent = ReceiptListAction.Refresh)
    }

    /**
     * Navigates to the given menu item right away, or remembers it and asks
     * for confirmation first when receipts have been added.
     */
    fun onReceiptChecked(menuItemId: Int) {
        // In IdleState navigation happens at once. In ReceiptAdded the id is parked in menuItemId
        // so that submitReceipt can use it after the dialog is answered.
        val state = currentState().receiptState
        when (state) {
            is ReceiptListState.IdleState -> {
                sendNavEvent(
                    navEvent = ReceiptListAction.NavigateToBottomNavItem(menuItemId = menuItemId)
                )
            }

            is ReceiptListState.ReceiptAdded -> {

                updateState {
                    copy(
                        menuItemId = menuItemId,
                        receiptState = state.copy(showCancelClaimDialog = true)
                    )
                }
            }
        }
    }

    fun onItemSelectionChanged(selectedCount: Boolean) {
        // Only true changes state, setting showMissingPermissionDialog through ShowEditState.
        // False is ignored.
        if (selectedCount) {
            updateState { ShowEditState(it) }
        }
    }

    fun setEditModeFlag(enabled: Boolean) {
        setEditMode(enabled)
    }

    fun onClearAll() {
        sendNavEvent(ReceiptListAction.Back)
    }

    fun onReceiptClicked(index: Int) {
        sendNavEvent(ReceiptListAction.NavigateToReceiptDetail(index))
    }

    /**
     * Marks the receipt at [index] for deletion.
     */
    fun onReceiptRemoved(index: Int) {
        // This does nothing unless receiptState is ReceiptAdded. The stored index is read later by
        // updateReceiptState(true).
        observeReceiptAdded { state ->
            updateState {
                copy(receiptState = state.copy(deleteReceiptIndex = index))
            }
        }
    }

    fun onReceiptAdded() {
        // This resets deleteReceiptIndex to -1, the same value updateReceiptState writes after a
        // delete finishes or is declined. It does nothing outside ReceiptAdded.
        observeReceiptAdded { state ->
            updateState {
                copy(
                    receiptState = state.copy(
                        deleteReceiptIndex = -1,
                    ),
                )
            }
        }
    }

    fun onDismiss(confirm: Boolean) {
        // The dialog flag is reset on both paths, and only a confirm also sends Submit.
        updateState { ClearDialogState(it) }
        if (confirm) {
            sendNavEvent(ReceiptListAction.Submit)
        }
    }

    fun onSelectionCleared() {

        val state = currentState().receiptState
        // This mirrors onReceiptChecked without a menu item. Idle sends Dismiss at once, otherwise
        // the cancel dialog is shown and menuItemId is left as it was.
        when (state) {
            is ReceiptListState.IdleState -> {
                sendNavEvent(
                    navEvent = ReceiptListAction.Dismiss
                )
            }

            is ReceiptListState.ReceiptAdded -> {
                updateState {
                    copy(
                        receiptState = state.copy(showCancelClaimDialog = true)
                    )
                }
            }
        }

    }

    fun updateSelectionState() {


        val state = currentState().receiptState

        // In IdleState only menuItemId is cleared. In ReceiptAdded the cancel dialog flag is
        // cleared as well.
        when (state) {
            is ReceiptListState.IdleState -> {
                updateState { ClearErrorState(it) }
            }

            is ReceiptListState.ReceiptAdded -> {
                updateState {
                    copy(
                        menuItemId = null,
                        receiptState = state.copy(showCancelClaimDialog = false),
                    )
                }
            }
        }

    }

    fun submitReceipt(isCancel: Boolean) {
        if (isCancel) {
            // The target is read before the launch because updateSelectionState clears menuItemId
            // before the navigation event is sent.
            val menuItemId = currentState().menuItemId

            // A parked id of 3 gives NavigateToBottomNavItem(3), and no parked id gives Dismiss.
            val navAction: ReceiptListAction = menuItemId?.let {
                ReceiptListAction.NavigateToBottomNavItem(menuItemId)
            } ?: ReceiptListAction.Dismiss

            // Success and error run the same two steps, so the screen navigates away even when
            // clearing fails.
            interactorRunner.launchSafely(
                scope = viewModelScope,
                block = {
                    clearAllReceiptsInteractor.execute()
                },
                onError = {
                    updateSelectionState()
                    sendNavEvent(navEvent = navAction)
                },
                onSuccess = {
                    updateSelectionState()
                    sendNavEvent(navEvent = navAction)
                }
            )
        } else {
            // Declining closes the dialog and forgets the parked menu item without navigating.
            updateSelectionState()
        }
    }

    fun updateReceiptState(isDelete: Boolean) {
        observeReceiptAdded { state ->
            if (isDelete) {
                // The index and state come from the snapshot taken when this call began, and the
                // callbacks below copy from that snapshot rather than from a later state.
                val index = state.deleteReceiptIndex
                interactorRunner.launchSafely(
                    scope = viewModelScope,
                    block = {
                        deleteReceiptInteractor.withDispatcher(index)
                    }, onError = {
                        updateState {
                            // On failure the receipts are kept, and the dialog and delete index
                            // are reset as if the deletion had been declined.
                            copy(
                                receiptState = state.copy(
                                    showCancelClaimDialog = false,
                                    deleteReceiptIndex = -1,
                                )
                            )
                        }
                    }, onSuccess = {
                        // Drop the deleted receipt locally; an empty list means back to idle
                        val receipts = state.receipts.toMutableList().also { list ->
                            list.removeAt(index)
                        }.toList()
                        if (receipts.isNotEmpty()) {
                            // For example, receipts [a, b, c] with index 1 become [a, c] and the
                            // dialog closes. A single receipt at index 0 leaves an empty list,
                            // which takes the else branch.
                            updateState {
                                copy(
                                    receiptState = state.copy(
                                        showCancelClaimDialog = false,
                                        receipts = receipts,
                                        deleteReceiptIndex = -1,
                                    )
                                )
                            }
                        } else {
                            updateState {
                                copy(
                                    receiptState = ReceiptListState.IdleState,
                                )
                            }
                        }

                    })
            } else {
                // Declining keeps the receipts and only clears the dialog flag and the index.
                updateState {
                    copy(
                        receiptState = state.copy(
                            showCancelClaimDialog = false,
                            deleteReceiptIndex = -1,
                        )
                    )
                }
            }

        }

    }

    /**
     * Runs the block with the ReceiptAdded value from the state handed over by withState. In
     * IdleState the block is not run, which makes callers do nothing there.
     */
    fun observeReceiptAdded(function: (ReceiptListState.ReceiptAdded) -> Unit) {
        withState { state ->
            if (state.receiptState is ReceiptListState.ReceiptAdded) {
                function(state.receiptState)
            }
        }
    }


    fun onDismissError() {
        // Applies HideEditState; see that object for the field it sets.
        updateState { HideEditState(it) }
    }

    /**
     * These objects are state transforms passed to updateState, and each one copies the view state
     * with one field changed.
     */
    private object ClearDialogState : (ReceiptListViewState) -> ReceiptListViewState {
        override fun invoke(state: ReceiptListViewState): ReceiptListViewState {
            return state.copy(
                showMissingPermissionDialog = false
            )
        }
    }

    /**
     * Only menuItemId is cleared, so a parked navigation target is forgotten.
     */
    private object ClearErrorState : (ReceiptListViewState) -> ReceiptListViewState {
        override fun invoke(state: ReceiptListViewState): ReceiptListViewState {
            return state.copy(
                menuItemId = null
            )
        }
    }

    private object ShowEditState : (ReceiptListViewState) -> ReceiptListViewState {
        override fun invoke(state: ReceiptListViewState): ReceiptListViewState {
            return state.copy(
                showMissingPermissionDialog = true
            )
        }
    }

    private object HideEditState : (ReceiptListViewState) -> ReceiptListViewState {
        override fun invoke(state: ReceiptListViewState): ReceiptListViewState {
            // This sets showMissingPermissionDialog to true, the same change ShowEditState makes.
            return state.copy(
                showMissingPermissionDialog = true
            )
        }
    }
}
