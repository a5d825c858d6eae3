/*
 * Holds a person's policy entry as parsed from JSON and converts it to PersonModelV2, renaming
 * surname to lastName and links to urls. The plan, the gender and each link are passed to their
 * own transform.
 */
package ie.mivania.commonData.entities.policy

import app.model2.PersonModelV2
import app.transform.Transformer
import com.squareup.moshi.JsonClass
import gender.Gender

@JsonClass(generateAdapter = true)
data class PersonDTOV2(
    val personId: String,
    val firstName: String?,
    val surname: String?,
    val gender: Gender?,
    val dateOfBirth: String?,
    val plan: PlanDTOV2,
    val age: Int,
    val links: List<LinkDTOV2>
) : Transformer<PersonModelV2> {

    /**
     * An absent or null gender stays null in the model. links keep their order through map.
     */
    override fun transform(): PersonModelV2 {
        // plan is non-null, so its transform runs on every call, and any exception from a nested
        // transform escapes this one.
        return PersonModelV2(
            personId = personId,
            firstName = firstName,
            lastName = surname,
            gender = gender?.transform(),
            dateOfBirth = dateOfBirth,
            age = age,
            plan = plan.transform(),
            urls = links.map { it.transform() }
        )
    }
}
