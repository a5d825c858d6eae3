/*
 * Converts ContactDetailsDTO to and from a JSON object with six properties, of which only
 * openHours is required. fromJson reads the properties in any order into locals, keyed by their
 * index in options, and builds the DTO once the object ends. toJson writes all six names in one
 * fixed order. The five text fields share one nullable string adapter, and openHours has its own
 * map adapter.
 */
package ie.mivania.commonData.entities.myteam

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ContactDetailsDTOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ContactDetailsDTO>() {
    /**
     * The index of each name here must line up with the when branches in fromJson, so reordering
     * or inserting a name means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "name",
        "openHours",
        "contactNumber",
        "description",
        "emailAddress",
        "emailSubject"
    )

    /**
     * Shared by name, contactNumber, description, emailAddress and emailSubject, even though it is
     * requested under the field name name.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "name")

    private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> = moshi.adapter(
        Types.newParameterizedType(Map::class.java, String::class.java, String::class.java),
        emptySet(), "openHours"
    )

    override fun fromJson(reader: JsonReader): ContactDetailsDTO {
        var name: String? = null
        var openHours: Map<String, String>? = null
        var contactNumber: String? = null
        var description: String? = null
        var emailAddress: String? = null
        var emailSubject: String? = null

        reader.beginObject()
        while (reader.hasNext()) {

            when (reader.selectName(options)) {
                // For the text fields, an absent property and an explicit null both end as null,
                // so the two cases cannot be told apart afterwards.
                0 -> { name = nullableStringAdapter.fromJson(reader) }
                // A present but null openHours fails here with unexpectedNull, while an absent one
                // fails after endObject with missingProperty.
                1 -> { openHours =  mapOfStringStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("openHours", "openHours", reader) }
                2 -> { contactNumber = nullableStringAdapter.fromJson(reader) }
                3 -> { description = nullableStringAdapter.fromJson(reader) }
                4 -> { emailAddress = nullableStringAdapter.fromJson(reader) }
                5 -> { emailSubject = nullableStringAdapter.fromJson(reader) }
                -1 -> { reader.skipName(); reader.skipValue() }
            }

        }
        reader.endObject()
        return ContactDetailsDTO(
            name = name,
            openHours = openHours ?: throw Util.missingProperty("openHours", "openHours", reader),
            contactNumber = contactNumber,
            description = description,
            emailAddress = emailAddress,
            emailSubject =  emailSubject
        )
    }

    override fun toJson(writer: JsonWriter, value_: ContactDetailsDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        // Null fields are still passed to the writer, and the writer's serializeNulls setting
        // decides whether the name and null appear in the output.
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("openHours")
        mapOfStringStringAdapter.toJson(writer, value_.openHours)
        writer.name("contactNumber")
        nullableStringAdapter.toJson(writer, value_.contactNumber)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("emailAddress")
        nullableStringAdapter.toJson(writer, value_.emailAddress)
        writer.name("emailSubject")
        nullableStringAdapter.toJson(writer, value_.emailSubject)
        writer.endObject()
    }

    /**
     * Capacity 39 is the exact length: 21 prefix characters, 17 for the type name and the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("ContactDetailsDTO").append(')')
    }
}
