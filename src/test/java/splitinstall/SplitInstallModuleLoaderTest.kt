/*
 * Checks how SplitInstallModuleLoader.installModule ends for a sequence of session statuses, or
 * for a start task that fails. It uses a SplitInstallManager proxy that hands each status to the
 * registered listeners synchronously, inside startInstall itself. The call runs in a coroutine on
 * the main dispatcher, which only moves when the test idles Robolectric's main looper.
 */
package splitinstall

import android.app.Application
import android.os.Looper
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.play.core.splitinstall.SplitInstallManager
import com.google.android.play.core.splitinstall.SplitInstallSessionState
import com.google.android.play.core.splitinstall.SplitInstallStateUpdatedListener
import com.google.android.play.core.splitinstall.model.SplitInstallSessionStatus
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Installing an on-demand module, with Play's install session going through the given statuses as soon as it starts
 * and startInstall giving startTask; null if the install has not ended once the main looper is idle.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SplitInstallModuleLoaderTest {

    private fun install(vararg statuses: Int, startTask: Task<Int> = Tasks.forResult(1)): Boolean? {
        val listeners = mutableListOf<SplitInstallStateUpdatedListener>()
        // Only registerListener, unregisterListener and startInstall act; startInstall returns
        // startTask and every other method returns null.
        val manager = Proxy.newProxyInstance(SplitInstallManager::class.java.classLoader, arrayOf(SplitInstallManager::class.java)) { _, method, args ->
            when (method.name) {
                "registerListener" -> listeners += args[0] as SplitInstallStateUpdatedListener
                "unregisterListener" -> listeners -= args[0] as SplitInstallStateUpdatedListener
                "startInstall" -> statuses.forEach { status ->
                    val state = SplitInstallSessionState.create(1, status, 0, 0, 0, listOf("f_employee_extras"), emptyList())
                    // A copy is iterated, so a listener may unregister itself inside onStateUpdate
                    // without a ConcurrentModificationException.
                    listeners.toList().forEach { it.onStateUpdate(state) }
                }
            }
            // All statuses are sent before startTask is returned, so only listeners registered
            // before startInstall is called see them.
            if (method.name == "startInstall") startTask else null
        } as SplitInstallManager
        var installed: Boolean? = null
        CoroutineScope(Dispatchers.Main).launch { installed = SplitInstallModuleLoader(manager).installModule("f_employee_extras", null) }
        // Runs everything posted to the main looper, including the launched coroutine and whatever
        // it posts while finishing.
        shadowOf(Looper.getMainLooper()).idle()
        return installed
    }

    @Test
    fun aCancelledSessionReturnsFalse() {
        assertEquals(false, install(SplitInstallSessionStatus.PENDING, SplitInstallSessionStatus.CANCELED))
    }

    @Test
    fun anInstalledReportedRightAfterInstallingReturnsTrue() {
        assertEquals(true, install(SplitInstallSessionStatus.INSTALLING, SplitInstallSessionStatus.INSTALLED))
    }

    @Test
    fun aFailedStartInstallReturnsFalse() {
        // No status arrives, so the failed start task alone must end the install with false.
        assertEquals(false, install(startTask = Tasks.forException(Exception("no network"))))
    }
}
