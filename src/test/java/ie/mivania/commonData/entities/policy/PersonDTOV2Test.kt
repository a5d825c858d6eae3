/*
 * Reads a person JSON without a gender field through plain Moshi and expects transform() to keep
 * the person id and give a null gender rather than fail.
 */
package ie.mivania.commonData.entities.policy

import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class PersonDTOV2Test {
    @Test
    fun aPersonWithoutAGenderBecomesAModelWithNoGender() {
        val json = """{"personId": "1002", "firstName": "Cian", "surname": "Byrne", "dateOfBirth": "2015-06-20",
            "plan": {"planCode": "HPB", "name": "Health Plan B", "covers": []}, "age": 9, "links": []}"""

        val person = Moshi.Builder().build().adapter(PersonDTOV2::class.java).fromJson(json)!!.transform()

        assertEquals("1002", person.personId)
        assertNull(person.gender)
    }
}
