package zz_startprobe

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ProbeTest {
    @Test
    fun app() {
        println("APPCLASS=" + RuntimeEnvironment.getApplication().javaClass.name)
    }
}
