/*
 * Reads and writes LinkDTOV2 as a JSON object with two required string keys, rel and href.
 * fromJson reads both through one shared string adapter and skips any other key with its value. It
 * fails on a null value as soon as it is read, or on a key still missing once the object has
 * closed. toJson writes rel, then href.
 */
package ie.mivania.commonData.entities.policy

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LinkDTOV2JsonAdapter(moshi: Moshi) : JsonAdapter<LinkDTOV2>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("rel", "href")

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "rel")

    override fun toString(): String {
        // 31 is the exact output length: 21 for the prefix, 9 for LinkDTOV2 and 1 for the closing
        // parenthesis.
        val sb = StringBuilder(31)
        sb.append("GeneratedJsonAdapter(").append("LinkDTOV2").append(')')
        return sb.toString()
    }

    override fun fromJson(reader: JsonReader): LinkDTOV2? {
        var rel: String? = null
        var href: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    rel = stringAdapter.fromJson(reader)
                    if (rel == null) {
                        throw Util.unexpectedNull("rel", "rel", reader)
                    }
                }

                1 -> {
                    href = stringAdapter.fromJson(reader)
                    if (href == null) {
                        throw Util.unexpectedNull("href", "href", reader)
                    }
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // rel is checked first, so an object like {"href":"/x"} fails naming rel. An empty object
        // {} also fails on rel before href is checked.
        if (rel == null) {
            throw Util.missingProperty("rel", "rel", reader)
        }
        if (href == null) {
            throw Util.missingProperty("href", "href", reader)
        }
        return LinkDTOV2(
            rel = rel,
            href = href
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: LinkDTOV2?
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("rel")
        stringAdapter.toJson(writer, value.rel)
        writer.name("href")
        stringAdapter.toJson(writer, value.href)
        writer.endObject()
    }
}
