package com.mivania.emergency.subfeature.international

import androidx.lifecycle.viewModelScope
import app.common3.BaseViewModel
import app.factories.SafeLauncher
import app.usecase.invoke
import emergencyinfo.GetInternationalInfoUseCase
import international.InternationalItem
import international.InternationalMapper
import international.InternationalViewState
import tordavel.NavType

class InternationalViewModel(
    private val internationalInfoUseCase: GetInternationalInfoUseCase,
    private val mapper: InternationalMapper,
    private val interactorRunner: SafeLauncher,
): BaseViewModel<InternationalViewState>() {

    override fun createInitialState(): InternationalViewState = InternationalViewState()

    fun loadInfo() {
        // State changes only on success; after a failure the screen keeps its initial state. A
        // null banner becomes an empty string.
        interactorRunner.execute(
        scope = viewModelScope,
        action = {
            internationalInfoUseCase()
        },
        onSuccess = {
            updateState(
                stateCopy = { state ->
                    state.copy(
                        announcementBanner = it.getItVetSprsEmergencyDataAnnouncementBanner() ?: "",
                        items = mapper.map2(it)
                    )
                }
            )
        },
        )
    }

    fun handleModel(model: InternationalItem){
        // Each tap sends two events: the per-type event first, then NavigateToRow with the target
        // this expression returns.
        val navType = when (model) {

            is InternationalItem.InternationalPhoneItem -> {
                sendNavEvent(InternationalNavEvent.Call2)
                NavType.NavTypeData(model.itemValue)
            }

            is InternationalItem.UsaTollFreeItem -> {
                sendNavEvent(InternationalNavEvent.Chat)
                NavType.NavTypeData(model.itemValue)
            }

            is InternationalItem.EmailItem -> {
                sendNavEvent(InternationalNavEvent.Email)
                // Email rows map to NavType.Email. Phone and toll-free rows both map to
                // NavTypeData.
                NavType.Email(model.itemValue)
            }
        }

        sendNavEvent(InternationalNavEvent.NavigateToRow(navType))

    }


    fun closeScreen(){
        sendNavEvent(InternationalNavEvent.Close)
    }
}
