/*
 * Reads and writes a PoliciesLinkDTO as a JSON object with the required string keys rel and href.
 * One String adapter from the given Moshi serves both keys. fromJson accepts the keys in any order
 * and skips unknown keys together with their values.
 */
package ie.mivania.commonData.entities.account

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PoliciesLinkDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PoliciesLinkDTO>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "rel",
            "href"
        )
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "rel")
    

    override fun fromJson(reader: JsonReader): PoliciesLinkDTO {
        reader.beginObject()
        var rel: String? = null
        var href: String? = null
        while (reader.hasNext()) {
            // Following the options order, selectName returns 0 for rel, 1 for href and -1 for any
            // other key.
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for rel fails at once with an unexpected-null error. A repeated
                    // key keeps its last value.
                    rel = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rel",
                    "rel", reader)
                }
                1 -> {
                    href = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("href",
                    "href", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key missing from the input is still null here, so the call fails. For example,
        // {"rel":"self"} throws a missing-property error for href.
        return PoliciesLinkDTO(
            rel = rel ?: throw Util.missingProperty("rel", "rel", reader),
            href = href ?: throw Util.missingProperty("href", "href", reader)
        )
    }

    /**
     * Always writes rel before href. A null value throws at once instead of being written as JSON
     * null.
     */
    override fun toJson(writer: JsonWriter, value_: PoliciesLinkDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("rel")
        stringAdapter.toJson(writer, value_.rel)
        writer.name("href")
        stringAdapter.toJson(writer, value_.href)
        writer.endObject()
    }

    /**
     * 37 is 21 + 15 + 1, the exact length of the text built.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("PoliciesLinkDTO").append(')') }
}
