package com.mivania.app

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext

/**
 * Before each test, Compose's main-thread dispatcher forgets the work the last test's screens had queued.
 *
 * The dispatcher is one per sandbox and outlives a test. Robolectric clears the main looper and the Choreographer's
 * frame callbacks after each test, but the dispatcher still counts the frame it asked for as scheduled. So a test that
 * ended with a frame pending (an endless spinner, a recomposition not yet run) left the screens of every test after it
 * unable to recompose, and which tests failed hung on the order the classes ran in.
 */
class ComposeFrameReset : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        val type = Class.forName("androidx.compose.ui.platform.AndroidUiDispatcher", true, Thread.currentThread().contextClassLoader)
        fun field(name: String) = type.getDeclaredField(name).apply { isAccessible = true }
        val main = field("Main\$delegate").get(null) as Lazy<*>
        if (!main.isInitialized()) return
        val dispatcher = (main.value as CoroutineContext)[ContinuationInterceptor]
        synchronized(field("lock").get(dispatcher)!!) {
            (field("toRunOnFrame").get(dispatcher) as MutableList<*>).clear()
            (field("toRunTrampolined").get(dispatcher) as MutableCollection<*>).clear()
            field("scheduledFrameDispatch").setBoolean(dispatcher, false)
            field("scheduledTrampolineDispatch").setBoolean(dispatcher, false)
        }
    }
}
