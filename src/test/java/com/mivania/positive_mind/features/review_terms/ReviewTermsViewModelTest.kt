/*
 * Tests ReviewTermsViewModel under Robolectric with a plain Application, so the app's own start-up
 * does not run. One test observes the navigation-events LiveData through a lifecycle owner held
 * resumed. It checks the terms, declines them, then clears the alert and follows a link, reading
 * the state after each step. The other test shows that the events LiveData refuses a second
 * observer.
 */
package com.mivania.positive_mind.features.review_terms

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.common3.NavEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ReviewTermsViewModelTest {

    /**
     * Because the registry is set to RESUMED at construction, the observer counts as active at
     * once and receives each event synchronously, with no activity or fragment.
     */
    private val owner = object : LifecycleOwner {
        override val lifecycle = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
    }

    @Test
    fun declineRaisesTheAlertAndSendsOneNavEvent() {
        val viewModel = ReviewTermsViewModel()
        val received = mutableListOf<NavEvent>()
        viewModel.navEventsLiveData.observe(owner) { received += it }

        // Checking and then declining leaves the checked flag true. It raises the validation alert
        // and emits exactly one Declined event, as the three asserts below expect.
        viewModel.setChecked(true)
        viewModel.onAcceptChanged(false)

        assertTrue(viewModel.currentState().isTermsChecked)
        assertTrue(viewModel.currentState().showValidationAlert)
        assertEquals(listOf<NavEvent>(ReviewTermsViewNavEvent.Declined), received)

        // After the alert is cleared, a link click adds a LaunchBrowser event carrying the same
        // URL, which becomes the last received event.
        viewModel.clearError()
        viewModel.onLinkClicked("https://example.org/terms")
        assertFalse(viewModel.currentState().showValidationAlert)
        assertEquals(ReviewTermsViewNavEvent.LaunchBrowser("https://example.org/terms"), received.last())
    }

    @Test
    fun navEventsAllowOneObserver() {
        val viewModel = ReviewTermsViewModel()
        viewModel.navEventsLiveData.observe(owner) {}
        // The second observe uses the same owner but a new lambda. The test expects
        // IllegalArgumentException here, so navEventsLiveData allows only one observer.
        assertThrows(IllegalArgumentException::class.java) {
            viewModel.navEventsLiveData.observe(owner) {}
        }
    }
}
