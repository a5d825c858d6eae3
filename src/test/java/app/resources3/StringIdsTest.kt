/*
 * Checks that ids kept in the StringIds and ColorRes holders resolve to packaged entries of the
 * same name, and that the primary colour has the expected value.
 */
package app.resources3

import org.robolectric.RuntimeEnvironment
import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StringIdsTest {

    @Test
    fun holderIdsReachTheirResources() {
        val resources = RuntimeEnvironment.getApplication().resources
        // Ids kept in the holders (merged from the numbered StringIds files) are the packaged ones.
        assertEquals("common_all_done", resources.getResourceEntryName(StringIds.common_all_done))
        assertEquals("wh_custom_error_title", resources.getResourceEntryName(StringIds.wh_custom_error_title))
        assertEquals("primary", resources.getResourceEntryName(ColorRes.primary))
        // The literal is a Long above Int.MAX_VALUE, so toInt() gives the signed ARGB int that
        // getColor returns.
        assertEquals(0xFF1B3C87.toInt(), resources.getColor(ColorRes.primary, null))
    }
}
