/*
 * Reads and writes a PersonDTOV2 as one JSON object with Moshi. fromJson walks the object's keys
 * and matches each one against a fixed name table. It hands each value to a per-type adapter that
 * is built once in the constructor, and it collects the results in local variables. The person is
 * built only after the whole object has been consumed, so absent required fields are checked at
 * the end. toJson writes the same eight keys in a fixed order, and nested plan and links values go
 * to Moshi's adapters for PlanDTOV2 and List of LinkDTOV2.
 */
package ie.mivania.commonData.entities.policy

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import gender.Gender

internal class PersonDTOV2JsonAdapter(moshi: Moshi) : JsonAdapter<PersonDTOV2>() {
    /**
     * Key order here fixes the indexes that selectName returns, and fromJson's when branches rely
     * on them, so adding or reordering a name means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("personId", "firstName",
            "surname", "gender", "dateOfBirth", "plan", "age", "links")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "personId")

    /**
     * Same String lookup as stringAdapter but typed nullable, so a JSON null for firstName,
     * surname or dateOfBirth is kept instead of rejected.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "firstName")

    private val nullableGenderAdapter: JsonAdapter<Gender?> = moshi.adapter(Gender::class.java,
            emptySet(), "gender")

    private val planDTOV2Adapter: JsonAdapter<PlanDTOV2> = moshi.adapter(PlanDTOV2::class.java,
            emptySet(), "plan")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "age")

    private val listOfLinkDTOV2Adapter: JsonAdapter<List<LinkDTOV2>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, LinkDTOV2::class.java),
                    emptySet(), "links")

    override fun fromJson(reader: JsonReader): PersonDTOV2 {
        reader.beginObject()
        var personId: String? = null
        var firstName: String? = null
        var surname: String? = null
        var gender: Gender? = null
        var dateOfBirth: String? = null
        var plan: PlanDTOV2? = null
        var age: Int? = null
        var links: List<LinkDTOV2>? = null
        // A repeated key overwrites the earlier value, so the last occurrence wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Required field: a present key holding a JSON null fails here with a JSON data
                // error, while an absent key is only caught after the loop.
                0 -> personId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("personId",
                        "personId", reader)
                1 -> firstName = nullableStringAdapter.fromJson(reader)
                2 -> surname = nullableStringAdapter.fromJson(reader)
                3 -> gender = nullableGenderAdapter.fromJson(reader)
                4 -> dateOfBirth = nullableStringAdapter.fromJson(reader)
                5 -> plan = planDTOV2Adapter.fromJson(reader) ?: throw Util.unexpectedNull("plan",
                        "plan",
                        reader)
                6 -> age = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("age", "age",
                        reader)
                7 -> links = listOfLinkDTOV2Adapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "links", "links", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"personId":"p1","plan":{...},"age":30,"links":[]} builds a person with null
        // firstName, surname, gender and dateOfBirth; dropping "links" fails here as a missing
        // property.
        return PersonDTOV2(
                personId = personId ?: throw Util.missingProperty("personId", "personId", reader),
                firstName = firstName,
                surname = surname,
                gender = gender,
                dateOfBirth = dateOfBirth,
                plan = plan ?: throw Util.missingProperty("plan", "plan", reader),
                age = age ?: throw Util.missingProperty("age", "age", reader),
                links = links ?: throw Util.missingProperty("links", "links", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PersonDTOV2?) {
        // The parameter must not be null, so callers that may hold a null must use this adapter
        // through nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("personId")
        stringAdapter.toJson(writer, value_.personId)
        writer.name("firstName")
        nullableStringAdapter.toJson(writer, value_.firstName)
        writer.name("surname")
        nullableStringAdapter.toJson(writer, value_.surname)
        writer.name("gender")
        nullableGenderAdapter.toJson(writer, value_.gender)
        writer.name("dateOfBirth")
        nullableStringAdapter.toJson(writer, value_.dateOfBirth)
        writer.name("plan")
        planDTOV2Adapter.toJson(writer, value_.plan)
        writer.name("age")
        intAdapter.toJson(writer, value_.age)
        writer.name("links")
        listOfLinkDTOV2Adapter.toJson(writer, value_.links)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "PersonDTOV2" + ')'
    }
}
