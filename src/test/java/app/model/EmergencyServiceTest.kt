/*
 * Checks that EmergencyService entries, read through getValue, give back every EmergencyData
 * constructor argument in parameter order.
 */
package app.model

import org.junit.Assert.assertEquals
import org.junit.Test

class EmergencyServiceTest {

    @Test
    fun everyItemOfTheDataHasItsService() {
        val constructor = EmergencyData::class.java.constructors.single()
        // Each item differs by its index text, so a swapped or repeated mapping fails.
        val items = constructor.parameterTypes.indices.map { EmergencyItem(true, "$it", true) }
        val data = constructor.newInstance(*items.toTypedArray()) as EmergencyData
        assertEquals(items, EmergencyService.entries.map { it.getValue(data) })
    }
}
