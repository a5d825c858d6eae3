/*
 * Maps InternationalInfo to and from a JSON object with three required string keys and an optional
 * "announcementBanner". One non-null string adapter serves all three required fields, and a
 * separate nullable adapter serves the banner; both are looked up once in the constructor.
 * fromJson puts each value into a nullable local chosen by its index in the options table. After
 * the closing brace it rejects any required key that never appeared. toJson writes the four keys
 * in table order.
 */
package ie.mivania.commonData.repository

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION")
class InternationalInfoJsonAdapter(moshi: Moshi) : JsonAdapter<InternationalInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("internationalPhone", "usaPhone", "email",
            "announcementBanner")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "internationalPhone")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "announcementBanner")
    override fun fromJson(reader: JsonReader): InternationalInfo {
        var internationalPhone: String? = null
        var usaPhone: String? = null
        var email: String? = null
        var announcementBanner: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Indexes 0 to 3 follow the order of the names in options. Reordering one side without
            // the other would store values in the wrong fields.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A required key given as JSON null fails here through unexpectedNull, before the
                // rest of the object is read.
                0 -> internationalPhone = this.stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("internationalPhone", "internationalPhone", reader)

                1 -> usaPhone = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("usaPhone",
                    "usaPhone", reader)

                2 -> email = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email",
                    reader)

                3 -> announcementBanner = this.nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Required fields are checked in argument order. If internationalPhone is present but both
        // usaPhone and email are absent, the error names usaPhone.
        return InternationalInfo(internationalPhone ?: throw Util.missingProperty("internationalPhone",
                "internationalPhone", reader),
                usaPhone ?: throw Util.missingProperty("usaPhone", "usaPhone", reader),
                email
                        ?: throw Util.missingProperty("email", "email", reader), announcementBanner)
    }
    override fun toJson(writer: JsonWriter, value_: InternationalInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("internationalPhone")
        this.stringAdapter.toJson(writer, value_.internationalPhone)
        writer.name("usaPhone")
        this.stringAdapter.toJson(writer, value_.usaPhone)
        writer.name("email")
        this.stringAdapter.toJson(writer, value_.email)
        writer.name("announcementBanner")
        // A null banner is either written as null or dropped along with its key, depending on the
        // writer's serializeNulls setting.
        this.nullableStringAdapter.toJson(writer, value_.announcementBanner)
        writer.endObject()
    }
    override fun toString(): String {
        val sb = StringBuilder(39)
        sb.append("GeneratedJsonAdapter(").append("InternationalInfo")
            .append(')')
        return sb.toString()
    }
}
