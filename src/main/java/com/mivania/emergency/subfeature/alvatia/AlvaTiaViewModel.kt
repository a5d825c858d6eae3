/*
 * Holds the Alvatia screen state and decides which navigation events each user action emits.
 * loadInfo runs the info use case through the SafeLauncher in viewModelScope and, on success,
 * copies the banner and the mapped contact items into state; handleModel and closeScreen only emit
 * events for the fragment to act on.
 */
package com.mivania.emergency.subfeature.alvatia

import androidx.lifecycle.viewModelScope
import app.common3.BaseViewModel
import app.factories.SafeLauncher
import app.zalratix.ContactItem
import app.zalratix.AlvaTiaViewState
import app.zalratix.AlvatiaItemsMapper
import app.usecase2.invoke
import app.emergency.usecase.GetAlvaTiaInfoUseCase
import tordavel.NavType

class AlvaTiaViewModel(
    private val alvaTiaInfoUseCase: GetAlvaTiaInfoUseCase,
    private val mapper: AlvatiaItemsMapper,
    private val interactorRunner: SafeLauncher,
) : BaseViewModel<AlvaTiaViewState>() {

    override fun createInitialState(): AlvaTiaViewState = AlvaTiaViewState()

    fun loadInfo() {
        interactorRunner.launchSafely(
            scope = viewModelScope,
            block = {
                alvaTiaInfoUseCase()
            },
            onSuccess = {
                updateState { state ->
                    state.copy(
                        announcementBanner = it.emergencyDataAnnouncementBanner,
                        items = mapper.toContactItems(it)
                    )
                }
            },
        )
    }

    /**
     * Both contact kinds navigate with NavTypeData of their phone and differ only in which
     * analytics event they send, and that analytics event is always sent before
     * NavigateToRowNavAction.
     */
    fun handleModel(model: ContactItem) {
        val navType = when (model) {

            is ContactItem.Ireland -> {
                sendNavEvent(AlvaTiaNavEvent.AnalyticsCallNavAction)
                NavType.NavTypeData(model.phone)
            }

            is ContactItem.World -> {
                sendNavEvent(AlvaTiaNavEvent.AnalyticsBackNavAction)
                NavType.NavTypeData(model.phone)
            }
        }

        sendNavEvent(AlvaTiaNavEvent.NavigateToRowNavAction(navType = navType))
    }

    fun closeScreen() {
        sendNavEvent(AlvaTiaNavEvent.HomeNavAction)
    }
}
