/*
 * Reads a plan whose only cover has no mandatory field and expects transform() to map that cover
 * to not mandatory.
 */
package ie.mivania.commonData.entities.policy

import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Test

class PlanDTOV2Test {
    @Test
    fun aCoverWithoutTheMandatoryFlagIsNotMandatory() {
        val json = """{"planCode": "HPB", "name": "Health Plan B", "covers": [{"coverCode": "C1", "name": "Day care"}]}"""

        val plan = Moshi.Builder().build().adapter(PlanDTOV2::class.java).fromJson(json)!!.transform()

        assertEquals(listOf(false), plan.covers.map { it.mandatory })
    }
}
