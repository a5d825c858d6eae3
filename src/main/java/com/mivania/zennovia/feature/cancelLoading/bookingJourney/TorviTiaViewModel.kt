/*
 * Turns the screen's navigation arguments into one navigation event as soon as they arrive; it
 * keeps only a default UI state and does no other work.
 */
package com.mivania.zennovia.feature.cancelLoading.bookingJourney

import app.common3.BaseViewModel
import javax.inject.Inject
import app.activity2.WHTorviTiaLoadingViewArgs as CancelBookingLoadingArgs
import app.dialog.di.CancelBookingUiState

class TorviTiaViewModel @Inject constructor() : BaseViewModel<CancelBookingUiState>() {

    override fun createInitialState(): CancelBookingUiState {
        return CancelBookingUiState()
    }

    fun processNavArgs(args: CancelBookingLoadingArgs) {
        // Without a menu item just go back, otherwise open the given menu item
        val navDirection = if (args.menuItemId == 0) {
            LoadingNavigationEvent.NavigateBack
        } else {
            LoadingNavigationEvent.NavigateToMenuItem(args.menuItemId)
        }
        sendNavEvent(navDirection)
    }
}
