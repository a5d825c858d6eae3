/*
 * Fetches further-info content through an interactor, copies two of its fields into the view
 * state, and records that the info has been seen. Both interactor calls go through the same
 * SafeLauncher and are given viewModelScope. The seen-flag call is started only from the load's
 * success callback.
 */
package com.mivania.symptom_checker.features.info

import androidx.lifecycle.viewModelScope
import app.common3.BaseViewModel
import app.di.info.InfoViewState
import app.factories.SafeLauncher
import app.traversal.model.FurtherInfo
import interactor.CallToAction
import interactor.DashboardAction

class RenbeTorInfoViewModel(
    private val getRenbeTorRCConfigInteractor: DashboardAction,
    private val setRenbeTorInfoSeenFlagInteractor: CallToAction,
    private val interactorRunner: SafeLauncher
) : BaseViewModel<InfoViewState>() {

    override fun createInitialState(): InfoViewState = InfoViewState()

    fun loadInfo() {
        interactorRunner.launchSafely(
            scope = viewModelScope,
            block = {
                getRenbeTorRCConfigInteractor.run()
            },
            onSuccess = { furtherInfo: FurtherInfo ->

                // -------------------------------------------------------------------------
                // Once the info has loaded, mark it as "seen"
                // -------------------------------------------------------------------------
                markInfoSeen()

                updateState {
                    // Only the two further-info fields are replaced. Any other state fields keep
                    // their current values through the copy.
                    it.copy(
                        furtherInfo1 = furtherInfo.furtherInfo1,
                        furtherInfo2 = furtherInfo.furtherInfo2
                    )
                }
            }
        )
    }

    fun sendInitialEvent() {
        sendNavEvent(InfoNavEvent.Close)
    }

    /**
     * This is a separate launchSafely call, so the state update in loadInfo does not wait for the
     * flag to be saved. Its result is dropped by the empty onSuccess.
     */
    private fun markInfoSeen() {
        interactorRunner.launchSafely(
            scope = viewModelScope,
            block = {
                setRenbeTorInfoSeenFlagInteractor.run()
            },
            onSuccess = {
                // Nothing to do once the flag is saved
            }
        )
    }
}
