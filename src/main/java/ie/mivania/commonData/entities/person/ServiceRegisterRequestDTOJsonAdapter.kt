/*
 * Reads and writes ServiceRegisterRequestDTO as a JSON object whose single key, serviceId, is a
 * required integer. fromJson scans the object, reads serviceId through the int adapter and skips
 * every other key with its value. It rejects a null read at once, and only after the whole object
 * is consumed does it reject an object where serviceId never appeared. toJson writes the one key.
 */
package ie.mivania.commonData.entities.person

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ServiceRegisterRequestDTOJsonAdapter(moshi: Moshi) : JsonAdapter<ServiceRegisterRequestDTO>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("serviceId")
    private val intAdapter: JsonAdapter<Int?> =
        moshi.adapter<Int?>(Int::class.java, emptySet(), "serviceId")

    override fun toString(): String {
        // 47 is the exact output length: 21 for the prefix, 25 for ServiceRegisterRequestDTO and 1
        // for the closing parenthesis.
        val sb = StringBuilder(47)
        sb.append("GeneratedJsonAdapter(").append("ServiceRegisterRequestDTO").append(')')
        return sb.toString()
    }

    override fun fromJson(reader: JsonReader): ServiceRegisterRequestDTO? {
        var serviceId: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {

                0 -> {
                    serviceId = intAdapter.fromJson(reader)
                    if (serviceId == null) {
                        throw Util.unexpectedNull(
                            "serviceId",
                            "serviceId",
                            reader
                        )
                    }
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This check runs after endObject, so the reader has already consumed the object. An input
        // such as {"other":1} reaches this point with serviceId still null and fails as a missing
        // property.
        if (serviceId == null) {
            throw Util.missingProperty("serviceId", "serviceId", reader)
        }
        return ServiceRegisterRequestDTO(serviceId = serviceId)
    }

    override fun toJson(writer: JsonWriter, value: ServiceRegisterRequestDTO?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("serviceId")
        intAdapter.toJson(writer, value.serviceId)
        writer.endObject()
    }
}
