/*
 * Reads and writes AvailableServicesDTO as a JSON object with the keys title, destination and
 * serviceId. fromJson walks the object's keys and fills local variables through the shared string
 * and int adapters. It builds the DTO only after the object closes. For any of the three fields, a
 * JSON null or an absent key raises an error, while unknown keys are skipped. toJson writes the
 * three fields in a fixed order.
 */
package ie.mivania.commonData.dto.healthcentres

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AvailableServicesDTOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AvailableServicesDTO>() {
    /**
     * The position of each name here is the branch number that selectName returns in fromJson, so
     * reordering this list changes which field gets filled.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "destination", "serviceId")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "title")
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "serviceId")

    override fun fromJson(reader: JsonReader): AvailableServicesDTO {
        var title: String? = null
        var destination: String? = null
        var serviceId: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)

                1 -> destination = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("destination", "destination", reader)

                2 -> serviceId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("serviceId", "serviceId", reader)

                -1 -> {
                    // Unknown keys are dropped together with their values, so extra fields in the
                    // payload do not make parsing fail.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If a key appears twice, the last value wins, because each match overwrites the local
        // variable.
        return AvailableServicesDTO(
            title = title ?: throw Util.missingProperty("title", "title", reader),
            destination = destination ?: throw Util.missingProperty("destination", "destination", reader),
            serviceId = serviceId ?: throw Util.missingProperty("serviceId", "serviceId", reader)
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: AvailableServicesDTO?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("destination")
        stringAdapter.toJson(writer, value_.destination)
        writer.name("serviceId")
        intAdapter.toJson(writer, value_.serviceId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"AvailableServicesDTO"})"
}
