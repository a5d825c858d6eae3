/*
 * Reads and writes PayableBalancesResponseDTO as a JSON object whose only recognised key is
 * content. The list itself is handed to a Moshi adapter for List<PayableBalancesContentDTO>, which
 * uses the element adapter for each entry.
 */
package ie.mivania.commonData.entities.onlinepayments

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PayableBalancesResponseDTOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PayableBalancesResponseDTO>() {
    private val options: JsonReader.Options = JsonReader.Options.of("content")

    /**
     * The parameterized type keeps the element type at runtime, so Moshi finds the adapter for
     * PayableBalancesContentDTO instead of treating the items as untyped values.
     */
    private val listOfPayableBalancesContentDTOAdapter:
            JsonAdapter<List<PayableBalancesContentDTO>> = moshi.adapter<List<PayableBalancesContentDTO>>(Types.newParameterizedType(List::class.java,
            PayableBalancesContentDTO::class.java), emptySet(), "content")

    override fun fromJson(reader: JsonReader): PayableBalancesResponseDTO {
        var content: List<PayableBalancesContentDTO>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when(reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit null for content throws here, while an absent key throws
                    // missingProperty after the object ends; any other key is skipped.
                    content = listOfPayableBalancesContentDTOAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("content", "content", reader)
                }
            }
        }
        reader.endObject()
        return PayableBalancesResponseDTO(
            content = content ?: throw Util.missingProperty("content", "content", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PayableBalancesResponseDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("content")
        listOfPayableBalancesContentDTOAdapter.toJson(writer, value_.content)
        writer.endObject()
    }

    /**
     * 48 is the exact length of the result: a 21-character prefix, the 26-character class name and
     * the closing parenthesis.
     */
    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("PayableBalancesResponseDTO").append(')')
    }
}
