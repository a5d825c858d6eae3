/*
 * Drives the consents view model without a UI: the state starts at DefaultState, each show call
 * replaces it, and link taps become navigation events.
 */
package com.mivania.tordetor.subfeature.consents

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The consents screen shows the last consent type chosen and hands links to its router. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SyviNorConsentsViewModelTest {

    @Test
    fun theLastChosenConsentTypeIsShownAndAPhoneLinkGoesToTheRouter() {
        val viewModel = SyviNorConsentsViewModel()
        assertEquals(ConsentState.DefaultState.INSTANCE, viewModel.currentState())

        // Only the last call decides the state: marketing is replaced by withdrawal, which maps
        // four channel keys to their texts.
        viewModel.showMarketing()
        viewModel.showWithdraw()
        val withdrawal = viewModel.currentState() as ConsentState.WithdrawalOfConsent
        assertEquals(setOf("_post", "_phone", "_email", "_online"), withdrawal.channelTexts.keys)

        // The number reaches the event unchanged.
        viewModel.openPhoneLink("+353 1 000 0000")
        assertEquals(ConsentsNavEvent.OpenPhoneLink("+353 1 000 0000"), viewModel.navEventsLiveData.value)
    }
}
