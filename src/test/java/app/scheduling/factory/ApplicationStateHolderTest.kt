/*
 * Drives CurrentActivityTracker by hand and checks that ApplicationStateHolder derives its
 * AuthState from the tracked activity and reports each change to its observers.
 */
package app.scheduling.factory

import android.app.Activity
import app.session.AuthState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ApplicationStateHolderTest {
    class SignedInActivity : Activity(), AuthenticatedActivity

    @Test
    fun authStateFollowsTheCurrentActivity() {
        val tracker = CurrentActivityTracker()
        val holder = ApplicationStateHolder(tracker)
        val seen = mutableListOf<AuthState>()
        // The list gathers only changes, because the starting Background state is never reported
        // to it.
        holder.observeState { seen.add(it) }
        assertEquals(AuthState.Background, holder.authState)

        tracker.onActivityResumed(Robolectric.buildActivity(Activity::class.java).get())
        assertEquals(AuthState.Foreground, holder.authState)

        // A started activity also becomes the current one. This one carries the
        // AuthenticatedActivity marker, which raises the state to ForegroundAuthenticated.
        tracker.onActivityStarted(Robolectric.buildActivity(SignedInActivity::class.java).get())
        assertEquals(AuthState.ForegroundAuthenticated, holder.authState)
        assertEquals(true, holder.authState.isAuthenticated)

        // Clearing the current activity brings the state back to Background.
        tracker.setCurrentActivity(null)
        assertEquals(listOf(AuthState.Foreground, AuthState.ForegroundAuthenticated, AuthState.Background), seen)
    }
}
