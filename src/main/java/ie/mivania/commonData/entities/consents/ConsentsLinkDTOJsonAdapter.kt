/*
 * Reads and writes ConsentsLinkDTO as a JSON object with the keys rel, href and templated. All
 * three properties are nullable, so fromJson never fails for a missing or null key and yields null
 * for that field. Unknown keys are skipped.
 */
package ie.mivania.commonData.entities.consents

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ConsentsLinkDTOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ConsentsLinkDTO>() {
    /**
     * Indices 0 to 2 here match the branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "rel",
            "href",
            "templated",
        )

    /**
     * Shared by rel and href; the name rel is only used when the adapter is looked up.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "rel",
        )

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(
            Boolean::class.javaObjectType,
            emptySet(),
            "templated",
        )

    /**
     * 37 is the exact length of the result: 21 + 15 + 1.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(")
        append("ConsentsLinkDTO")
        append(')')
    }

    /**
     * No presence checks follow the loop, so an empty object {} yields all three fields as null.
     */
    override fun fromJson(reader: JsonReader): ConsentsLinkDTO {
        var rel: String? = null
        var href: String? = null
        var templated: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    rel = nullableStringAdapter.fromJson(reader)

                1 ->
                    href = nullableStringAdapter.fromJson(reader)

                2 ->
                    templated = nullableBooleanAdapter.fromJson(reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ConsentsLinkDTO(
            rel = rel,
            href = href,
            templated = templated,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: ConsentsLinkDTO?,
    ) {
        // Only the object itself must be non-null; its null fields are handed to the nullable
        // adapters.
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("rel")
        nullableStringAdapter.toJson(
            writer,
            value.rel,
        )
        writer.name("href")
        nullableStringAdapter.toJson(
            writer,
            value.href,
        )
        writer.name("templated")
        nullableBooleanAdapter.toJson(
            writer,
            value.templated,
        )
        writer.endObject()
    }
}
