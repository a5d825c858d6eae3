/*
 * Converts ScreeningRemoteConfigDTO to and from a JSON object in which all nine properties are
 * optional. fromJson walks the object's names once and matches each one by index against the
 * options table. It then hands the value to one of two delegate adapters that were taken from the
 * Moshi instance at construction. toJson writes the nine names back in a fixed order. The options
 * table and the index branches in fromJson must stay in the same order.
 */
package ie.mivania.commonData.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ScreeningRemoteConfigDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ScreeningRemoteConfigDTO>() {

    /**
     * The order here is the contract with the when branches in fromJson: selectName returns 0 for
     * description through 8 for whatWeDo, and -1 for any name not in this list.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("description", "bookingTimes", "phoneNumber",
            "howItWorks1", "howItWorks2", "howItWorks3", "howItWorks4", "announcementBanner",
            "whatWeDo")

    /**
     * One nullable String adapter serves all eight text properties, so a JSON null simply leaves
     * that property null instead of failing the read.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "description")

    /**
     * Built as List<WhatWeDoDTO> so that each array element is parsed by whatever adapter this
     * Moshi instance resolves for WhatWeDoDTO.
     */
    private val nullableListOfWhatWeDoDTOAdapter: JsonAdapter<List<WhatWeDoDTO>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, WhatWeDoDTO::class.java), emptySet(), "whatWeDo")

    override fun fromJson(reader: JsonReader): ScreeningRemoteConfigDTO {
        // Every property starts as null, so a key that is absent from the JSON leaves that
        // property null in the result rather than raising an error.
        var description: String? = null
        var bookingTimes: String? = null
        var phoneNumber: String? = null
        var howItWorks1: String? = null
        var howItWorks2: String? = null
        var howItWorks3: String? = null
        var howItWorks4: String? = null
        var announcementBanner: String? = null
        var whatWeDo: List<WhatWeDoDTO>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated name overwrites the earlier value; for example, two phoneNumber keys keep
            // the second one.
            when (reader.selectName(options)) {
                0 -> description = nullableStringAdapter.fromJson(reader)
                1 -> bookingTimes = nullableStringAdapter.fromJson(reader)
                2 -> phoneNumber = nullableStringAdapter.fromJson(reader)
                3 -> howItWorks1 = nullableStringAdapter.fromJson(reader)
                4 -> howItWorks2 = nullableStringAdapter.fromJson(reader)
                5 -> howItWorks3 = nullableStringAdapter.fromJson(reader)
                6 -> howItWorks4 = nullableStringAdapter.fromJson(reader)
                7 -> announcementBanner = nullableStringAdapter.fromJson(reader)
                8 -> whatWeDo = nullableListOfWhatWeDoDTOAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both calls are needed: skipName consumes the key and skipValue consumes the
                    // whole value, nested objects included, which leaves the reader positioned on
                    // the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ScreeningRemoteConfigDTO(
            description = description,
            bookingTimes = bookingTimes,
            phoneNumber = phoneNumber,
            howItWorks1 = howItWorks1,
            howItWorks2 = howItWorks2,
            howItWorks3 = howItWorks3,
            howItWorks4 = howItWorks4,
            announcementBanner = announcementBanner,
            whatWeDo = whatWeDo
        )
    }

    override fun toJson(writer: JsonWriter, value_: ScreeningRemoteConfigDTO?) {
        if (value_ == null) {
            // A null root value is rejected here; wrapping this adapter with nullSafe() makes it
            // write JSON null instead.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Whether a null property still appears as a key with a JSON null value depends on the
        // writer's serializeNulls setting, not on this method.
        writer.beginObject()
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("bookingTimes")
        nullableStringAdapter.toJson(writer, value_.bookingTimes)
        writer.name("phoneNumber")
        nullableStringAdapter.toJson(writer, value_.phoneNumber)
        writer.name("howItWorks1")
        nullableStringAdapter.toJson(writer, value_.howItWorks1)
        writer.name("howItWorks2")
        nullableStringAdapter.toJson(writer, value_.howItWorks2)
        writer.name("howItWorks3")
        nullableStringAdapter.toJson(writer, value_.howItWorks3)
        writer.name("howItWorks4")
        nullableStringAdapter.toJson(writer, value_.howItWorks4)
        writer.name("announcementBanner")
        nullableStringAdapter.toJson(writer, value_.announcementBanner)
        writer.name("whatWeDo")
        nullableListOfWhatWeDoDTOAdapter.toJson(writer, value_.whatWeDo)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity of 46 equals the built length: 21 characters of prefix, 24 of the type name
        // and 1 for the closing parenthesis.
        return buildString(46) {
            append("GeneratedJsonAdapter(").append("ScreeningRemoteConfigDTO").append(')')
        }
    }
}
