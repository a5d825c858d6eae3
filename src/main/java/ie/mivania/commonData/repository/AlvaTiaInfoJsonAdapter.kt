/*
 * Converts AlvaTiaInfo to and from a JSON object whose only key is "announcementBanner". The key
 * table and the string adapter are built once, when the adapter is constructed. Every fromJson and
 * toJson call then reuses them. Reading matches each key against the table. Writing emits the one
 * key with its value, which may be null.
 */
package ie.mivania.commonData.repository

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AlvaTiaInfoJsonAdapter(moshi: Moshi) : JsonAdapter<AlvaTiaInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("announcementBanner")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "announcementBanner")
    /**
     * Every field is optional, so "{}" or an object with only unknown keys parses to
     * AlvaTiaInfo(null) rather than failing.
     */
    override fun fromJson(reader: JsonReader): AlvaTiaInfo {
        var announcementBanner: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // For "announcementBanner", selectName returns 0. For any other key it returns -1 and
            // does not consume the name, so both the name and its value must be skipped to move
            // the reader on.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // If the key repeats, the later value overwrites the earlier one. An explicit JSON
                // null is kept as null.
                0 -> announcementBanner = this.nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return AlvaTiaInfo(announcementBanner)
    }
    override fun toJson(writer: JsonWriter, value_: AlvaTiaInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("announcementBanner")
        this.nullableStringAdapter.toJson(writer, value_.announcementBanner)
        writer.endObject()
    }
    override fun toString(): String {
        // 35 is the exact length: 21 for "GeneratedJsonAdapter(", 13 for "AlvaTiaInfo" and 1 for
        // ')'.
        val sb = StringBuilder(35)
        sb.append("GeneratedJsonAdapter(").append("AlvaTiaInfo")
            .append(')')
        return sb.toString()
    }
}
