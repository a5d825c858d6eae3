package ie.mivania.renbetor.data.dto.conclusion

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi JSON Adapter for [BulletDTO].
 */
internal class BulletDTOJsonAdapter(moshi: Moshi) : JsonAdapter<BulletDTO>() {
    /** JSON fields options. */
    private val options = JsonReader.Options.of("displayText")

    /** JSON adapter (used for string). */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "displayText"
    )

    /**
     * JSON parsing implementation.
     */
    override fun fromJson(reader: JsonReader): BulletDTO {
        /* Start reading the JSON */
        reader.beginObject()

        /* `displayText` property declaration */
        var displayText: String? = null

        /* Loop through all the json elements */
        while (reader.hasNext()) {
            // selectName gives the index of the matched key in options (0 for "displayText"), or
            // -1 for any key not listed there.
            when (reader.selectName(options)) {
                // An explicit JSON null fails here at once; an absent key is only detected after
                // the loop.
                0 -> displayText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "displayText",
                    "displayText",
                    reader
                )
                -1 -> {
                    /* Unknown name, skip it */
                    reader.skipName()
                    // Both name and value must be consumed so the reader lands on the next key;
                    // unknown fields are ignored rather than rejected.
                    reader.skipValue()
                }
            }
        }
        /* End reading the JSON */
        reader.endObject()

        // displayText is still null only if the key never appeared. If the key repeats, the last
        // value wins.
        return BulletDTO(
            displayText = displayText ?: throw Util.missingProperty(
                "displayText",
                "displayText",
                reader
            )
        )
    }

    /**
     * JSON serialising implementation.
     */
    override fun toJson(writer: JsonWriter, value_: BulletDTO?) {
        // A null value is refused instead of being written as JSON null; nullSafe() wraps this
        // adapter for nullable use.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("displayText")
        stringAdapter.toJson(writer, value_.displayText)
        writer.endObject()
    }

    /**
     * Override `toString` with some extra information.
     */
    override fun toString(): String =
        buildString(31) {
            // Capacity 31 is the exact length: 21 for the prefix, 9 for "BulletDTO", 1 for ')'.
            append("GeneratedJsonAdapter(").append("BulletDTO").append(')')
        }
}
