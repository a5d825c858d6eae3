/*
 * Reads and writes WebVhiContact as a JSON object with one optional string key, mobile. fromJson
 * skips every unknown key and its value, so an empty object, or one with only other keys, yields a
 * contact whose mobile is null. toJson names the mobile key and hands the value, null included, to
 * the string adapter.
 */
package ie.mivania.commonData.entities.person

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class WebVhiContactJsonAdapter(moshi: Moshi) : JsonAdapter<WebVhiContact>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("mobile")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "mobile")

    override fun toString(): String {
        // 35 matches the output length: 21 for the prefix, 13 for WebVhiContact and 1 for the
        // closing parenthesis.
        val sb = StringBuilder(35)
        sb.append("GeneratedJsonAdapter(").append("WebVhiContact").append(')')
        return sb.toString()
    }

    override fun fromJson(reader: JsonReader): WebVhiContact? {
        var mobile: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {

                0 -> mobile = nullableStringAdapter.fromJson(reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return WebVhiContact(
            mobile = mobile
        )
    }

    override fun toJson(writer: JsonWriter, value: WebVhiContact?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("mobile")
        nullableStringAdapter.toJson(writer, value.mobile)
        writer.endObject()
    }
}
