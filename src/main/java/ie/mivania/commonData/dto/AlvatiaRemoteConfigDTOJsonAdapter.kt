/*
 * Reads and writes AlvatiaRemoteConfigDTO as a JSON object using Moshi. fromJson walks the
 * object's names, matches each against a fixed option list and fills locals that start as null, so
 * any absent or JSON-null field stays null in the result and nothing is ever rejected as missing.
 * Unknown names are skipped. toJson writes all five names in a fixed order and lets the nullable
 * adapters write null values. One string adapter is shared by the four string fields.
 */
package ie.mivania.commonData.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AlvatiaRemoteConfigDTOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AlvatiaRemoteConfigDTO>() {
    /**
     * The order here matters: selectName returns the index in this list, and the when branches in
     * fromJson rely on it (0 is description, 3 is howWeCanHelp, 4 is internationalPhoneNumber).
     */
    private val options: JsonReader.Options = JsonReader.Options.of("description",
            "phoneNumber", "announcementBanner", "howWeCanHelp",
            "internationalPhoneNumber")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "description")

    private val nullableHowCanWeHelpDTOAdapter: JsonAdapter<HowCanWeHelpDTO?> =
            moshi.adapter(HowCanWeHelpDTO::class.java, emptySet(), "howWeCanHelp")

    override fun toString(): String {
        return "GeneratedJsonAdapter(${"AlvatiaRemoteConfigDTO"})"
    }

    override fun fromJson(reader: JsonReader): AlvatiaRemoteConfigDTO {
        var _reader = reader
        var description: String? = null
        var phoneNumber: String? = null
        var announcementBanner: String? = null
        var howWeCanHelp: HowCanWeHelpDTO? = null
        var internationalPhoneNumber: String? = null
        _reader.beginObject()
        while (_reader.hasNext()) {
            // selectName returns -1 for a name not in options; a name that appears twice
            // overwrites the earlier value.
            when (_reader.selectName(options)) {
                0 -> description = nullableStringAdapter.fromJson(_reader)
                1 -> phoneNumber = nullableStringAdapter.fromJson(_reader)
                2 -> announcementBanner = nullableStringAdapter.fromJson(_reader)
                3 -> howWeCanHelp = nullableHowCanWeHelpDTOAdapter.fromJson(_reader)
                4 -> internationalPhoneNumber = nullableStringAdapter.fromJson(_reader)
                -1 -> // Unknown name, skip it.
                {
                    // Both the unknown name and its value must be consumed so that the reader is
                    // left on the next name.
                    _reader.skipName()
                    _reader.skipValue()
                }
            }
        }
        _reader.endObject()
        return AlvatiaRemoteConfigDTO(
                description = description,
                phoneNumber = phoneNumber,
                announcementBanner = announcementBanner,
                howWeCanHelp = howWeCanHelp,
                internationalPhoneNumber = internationalPhoneNumber
                )
    }

    override fun toJson(writer: JsonWriter, value_: AlvatiaRemoteConfigDTO?) {
        // A null DTO is refused here rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("phoneNumber")
        nullableStringAdapter.toJson(writer, value_.phoneNumber)
        writer.name("announcementBanner")
        nullableStringAdapter.toJson(writer, value_.announcementBanner)
        writer.name("howWeCanHelp")
        nullableHowCanWeHelpDTOAdapter.toJson(writer, value_.howWeCanHelp)
        writer.name("internationalPhoneNumber")
        nullableStringAdapter.toJson(writer, value_.internationalPhoneNumber)
        writer.endObject()
    }
}
