/*
 * Checks that RpSetup.awaitInitialized completes with false when the SDK reports an install error
 * that has no cause.
 */
package app.setup

import com.mirinix.hyprandroidcommon.uiadapter.adapters.HyprApp
import com.mivania.app.AndroidApp
import com.mivania.app.navigation.authenticated.idleUntil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class RpSetupTest {

    @Test
    fun failedInstallWithoutCauseEndsTheWaitWithFalse() {
        val app = RuntimeEnvironment.getApplication() as AndroidApp
        // Kept so that the wait below can tell when RpSetup has registered its own trust callback.
        val earlier = HyprApp.getTrustCallback(HyprApp.getInstance())
        val setup = RpSetup(app, app.appComponent.environmentService, "app")
        // Unconfined runs the wait on this thread up to its first suspension, so it is already
        // waiting when the error is fired.
        val initialized = CoroutineScope(Dispatchers.Unconfined).async { setup.awaitInitialized() }
        // The SDK takes the callback on its own thread.
        idleUntil { HyprApp.getTrustCallback(HyprApp.getInstance()) !== earlier }
        // The null cause is the case under test, and it must still end the wait.
        HyprApp.getTrustCallback(HyprApp.getInstance()).onInstallError("init failed", null)
        assertFalse(runBlocking { initialized.await() })
    }
}
