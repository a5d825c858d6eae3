/*
 * Holds the international contact screen state and emits navigation events for the fragment that
 * observes it. loadInfo fetches data through the sync interactor on viewModelScope via
 * SafeLauncher and, on success, stores the banner text and the builder's items; handleModel and
 * closeScreen only send events.
 */
package com.mivania.emergency.subfeature.international

import androidx.lifecycle.viewModelScope
import app.common3.BaseViewModel
import app.factories.SafeLauncher
import app.emergency.usecase.EmergencyContactSyncInteractor
import app.usecase2.invoke
import international.InternationalItem
import international.InternationalItemsBuilder
import international.InternationalViewState
import tordavel.NavType

internal class InternationalViewModel(
    private val internationalInfoUseCase: EmergencyContactSyncInteractor,
    private val mapper: InternationalItemsBuilder,
    private val interactorRunner: SafeLauncher,
): BaseViewModel<InternationalViewState>() {

    override fun createInitialState(): InternationalViewState = InternationalViewState()

    fun loadInfo() {
        // A null announcementBannerText is stored as an empty string, so the banner this path
        // writes is never null.
        interactorRunner.launchSafely(
        scope = viewModelScope,
        block = {
            internationalInfoUseCase()
        },
        onSuccess = {
            updateState(
                stateCopy = { state ->
                    state.copy(
                        announcementBanner = it.announcementBannerText ?: "",
                        items = mapper.buildItems(it)
                    )
                }
            )
        },
        )
    }

    /**
     * Each item kind first sends its own event (Call, Chat or Email) and then
     * NavigateToRowNavAction. International and USATollFree both yield NavTypeData of itemValue,
     * while Email yields NavType.Email.
     */
    fun handleModel(model: InternationalItem){
        val navType = when (model) {

            is InternationalItem.International -> {
                sendNavEvent(InternationalNavEvent.Call)
                NavType.NavTypeData(model.itemValue)
            }

            is InternationalItem.USATollFree -> {
                sendNavEvent(InternationalNavEvent.Chat)
                NavType.NavTypeData(model.itemValue)
            }

            is InternationalItem.Email -> {
                sendNavEvent(InternationalNavEvent.Email)
                NavType.Email(model.itemValue)
            }
        }

        sendNavEvent(InternationalNavEvent.NavigateToRowNavAction(navType))

    }


    fun closeScreen(){
        sendNavEvent(InternationalNavEvent.Close)
    }
}
