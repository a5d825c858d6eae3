/*
 * Loads SwiftCare contact details into SwiftCareViewState and turns user clicks into navigation
 * events for the view to carry out. loadData runs the interactor through SafeLauncher in
 * viewModelScope. On success, the mapper builds the item list and the banner is stored alongside
 * it.
 */
package com.mivania.emergency.subfeature.swiftcare

import androidx.lifecycle.viewModelScope
import app.common3.BaseViewModel
import app.contacts.ContactItems
import app.contacts.SwiftCareItem
import app.contacts.SwiftCareViewState
import app.factories.SafeLauncher
import app.emergency.usecase.EmergencyContactDetailInteractor
import app.usecase2.execute

class SwiftCareViewModel(
    private val getSwiftCareInfo: EmergencyContactDetailInteractor,
    private val mapper: ContactItems,
    private val interactorRunner: SafeLauncher,
) : BaseViewModel<SwiftCareViewState>() {

    override fun createInitialState() = SwiftCareViewState()

    fun loadData() {
        interactorRunner.launchSafely(
            viewModelScope,
            { execute(getSwiftCareInfo) },
            onSuccess = { safeData ->
                updateState {
                    it.copy(
                        items = mapper.map(safeData),
                        announcementBanner = safeData.announcementBanner.orEmpty(),
                    )
                }
            },
        )
    }

    fun onItemClick(model: SwiftCareItem) {
        // Only the item's navigation type travels with the event, and the view hands it to the
        // router.
        sendNavEvent(SwiftCareNavEvent.NavigateToRowNavAction(model.navigation))
    }
    fun onToolbarBackClick() {
        sendNavEvent(SwiftCareNavEvent.NavigateBack)
    }
}
