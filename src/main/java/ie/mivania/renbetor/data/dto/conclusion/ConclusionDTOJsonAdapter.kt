package ie.mivania.renbetor.data.dto.conclusion

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Moshi JSON Adapter for [ConclusionDTO].
 */
internal class ConclusionDTOJsonAdapter(moshi: Moshi) : JsonAdapter<ConclusionDTO>() {
    /** JSON fields options. */
    private val options = JsonReader.Options.of(
        "bullets",
        "displayText",
        "explanation"
    )

    /** JSON adapter (used for list of bullets). */
    private val listOfBulletDTOAdapter: JsonAdapter<List<BulletDTO>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            BulletDTO::class.java
        ),
        emptySet(),
        "bullets"
    )

    /** JSON adapter (used for string). */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "displayText"
    )

    /** JSON adapter (used for nullable string). */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "explanation"
    )

    /**
     * JSON parsing implementation.
     */
    override fun fromJson(reader: JsonReader): ConclusionDTO {
        /* Start reading the JSON */
        reader.beginObject()

        /* `bullets` property declaration */
        var bullets: List<BulletDTO>? = null

        /* `displayText` property declaration */
        var displayText: String? = null

        /* `explanation` property declaration */
        var explanation: String? = null

        /* Loop through all the json elements */
        while (reader.hasNext()) {
            /* Select next position to parse */
            when (reader.selectName(options)) {
                // bullets is required and non-null. A JSON null throws here, while an absent key
                // is reported when the object is built.
                0 -> bullets = listOfBulletDTOAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("bullets", "bullets", reader)
                // displayText follows the same rule as bullets: null throws here, absence throws
                // below.
                1 -> displayText = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("displayText", "displayText", reader)
                // explanation takes no null check, so a JSON null and a missing key both leave it
                // null.
                2 -> explanation = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    /* Unknown name, skip it */
                    reader.skipName()
                    // Skipping the name and the value keeps the reader aligned, so extra fields in
                    // the response do not break parsing.
                    reader.skipValue()
                }
            }
        }

        /* End reading the JSON */
        reader.endObject()

        // Only bullets and displayText can be missing here; each one throws a missing-property
        // error naming that field.
        return ConclusionDTO(
            bullets = bullets
                ?: throw Util.missingProperty("bullets", "bullets", reader),
            displayText = displayText
                ?: throw Util.missingProperty("displayText", "displayText", reader),
            explanation = explanation
        )
    }

    /**
     * JSON serialising implementation.
     */
    override fun toJson(writer: JsonWriter, value_: ConclusionDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("bullets")
        listOfBulletDTOAdapter.toJson(writer, value_.bullets)
        writer.name("displayText")
        stringAdapter.toJson(writer, value_.displayText)
        // explanation is always named, even when null. With serializeNulls off, Moshi's writer
        // drops the pair; with it on, an explicit null is written.
        writer.name("explanation")
        nullableStringAdapter.toJson(writer, value_.explanation)
        writer.endObject()
    }

    /**
     * Override `toString` with some extra information.
     */
    override fun toString(): String =
        buildString(35) { append("GeneratedJsonAdapter(").append("ConclusionDTO").append(')') }
}
