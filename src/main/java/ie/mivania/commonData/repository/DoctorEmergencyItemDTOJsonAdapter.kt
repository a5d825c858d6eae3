/*
 * Reads and writes DoctorEmergencyItemDTO as a JSON object with one callButtonEnabled key through
 * Moshi's streaming API. The value itself goes through a boxed-Boolean adapter fetched from Moshi
 * at construction.
 */
package ie.mivania.commonData.repository

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DoctorEmergencyItemDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DoctorEmergencyItemDTO>() {
    /**
     * Index 0 in selectName results refers to this single name, and any other name returns -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("callButtonEnabled")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, setOf(),
            "callButtonEnabled")

    override fun fromJson(reader: JsonReader): DoctorEmergencyItemDTO {
        var callButtonEnabled: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null and an absent key both leave the value null, which transform later
                // turns into true.
                0 -> callButtonEnabled = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DoctorEmergencyItemDTO(
            callButtonEnabled = callButtonEnabled
        )
    }

    override fun toJson(writer: JsonWriter, value: DoctorEmergencyItemDTO?) {
        if(value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("callButtonEnabled")
        // A null callButtonEnabled is handed to the nullable adapter as it is, not omitted by this
        // code.
        nullableBooleanAdapter.toJson(
            writer,
                value.callButtonEnabled)

        writer.endObject()
    }

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("DoctorEmergencyItemDTO").append(')')
    }
}
