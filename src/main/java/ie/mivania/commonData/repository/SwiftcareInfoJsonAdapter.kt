/*
 * Converts SwiftcareInfo to and from a JSON object with required "phone" and "website" strings and
 * an optional "announcementBanner". fromJson gathers values into nullable locals in one pass over
 * the object and skips unknown keys. It enforces the required keys only after the object is
 * closed. toJson emits all three keys in the same fixed order.
 */
package ie.mivania.commonData.repository

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SwiftcareInfoJsonAdapter(moshi: Moshi) : JsonAdapter<SwiftcareInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("phone", "website", "announcementBanner")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "phone")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "announcementBanner")
    override fun fromJson(reader: JsonReader): SwiftcareInfo {
        var phone: String? = null
        var website: String? = null
        var announcementBanner: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key that matches no option returns -1 and is not consumed, so both skipName and
            // skipValue are needed. A duplicate known key overwrites the earlier value.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> phone = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phone", "phone",
                    reader)

                1 -> website = this.stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("website", "website", reader)

                2 -> announcementBanner = this.nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // For {"phone":"1"} the loop ends with website still null, so missingProperty is thrown
        // for "website" and no object is built.
        return SwiftcareInfo(phone ?: throw Util.missingProperty("phone", "phone", reader),
                website ?: throw Util.missingProperty("website", "website", reader), announcementBanner)
    }
    override fun toJson(writer: JsonWriter, value_: SwiftcareInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("phone")
        this.stringAdapter.toJson(writer, value_.phone)
        writer.name("website")
        this.stringAdapter.toJson(writer, value_.website)
        writer.name("announcementBanner")
        this.nullableStringAdapter.toJson(writer, value_.announcementBanner)
        writer.endObject()
    }
    override fun toString(): String {
        // 21 characters for "GeneratedJsonAdapter(", 13 for "SwiftcareInfo" and 1 for ')' make 35,
        // the exact length of the result.
        val sb = StringBuilder(35)
        sb.append("GeneratedJsonAdapter(").append("SwiftcareInfo").append(')')
        return sb.toString()
    }
}
