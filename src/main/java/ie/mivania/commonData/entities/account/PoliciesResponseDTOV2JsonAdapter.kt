/*
 * Converts a PoliciesResponseDTOV2 to and from a JSON object whose links and content keys each
 * hold an array. Two list adapters are looked up once from the given Moshi and kept in fields.
 * They pass each element to whatever adapter that Moshi supplies for the element type. fromJson
 * gathers both lists in any key order and builds the response after endObject, and toJson writes
 * links and then content.
 */
package ie.mivania.commonData.entities.account

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PoliciesResponseDTOV2JsonAdapter(
    moshi: Moshi
) : JsonAdapter<PoliciesResponseDTOV2>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "links",
            "content"
        )
    /**
     * Types.newParameterizedType builds the full List<PoliciesLinkDTO> type, because
     * List::class.java alone carries no element type for Moshi to resolve.
     */
    private val listOfPoliciesLinkDTOAdapter: JsonAdapter<List<PoliciesLinkDTO>> =
        moshi.adapter<List<PoliciesLinkDTO>>(Types.newParameterizedType(List::class.java ,
                PoliciesLinkDTO::class.java), emptySet(), "links")
    private val listOfPolicyDTOV2Adapter: JsonAdapter<List<PolicyDTOV2>> =
        moshi.adapter<List<PolicyDTOV2>>(Types.newParameterizedType(List::class.java ,
                PolicyDTOV2::class.java), emptySet(), "content")

    override fun fromJson(reader: JsonReader): PoliciesResponseDTOV2 {
        reader.beginObject()
        var links: List<PoliciesLinkDTO>? = null
        var content: List<PolicyDTOV2>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An empty array is accepted and only JSON null is refused here. An error
                    // while reading an element comes from the element adapter and stops the whole
                    // read.
                    links = listOfPoliciesLinkDTOAdapter.fromJson(reader) ?: throw Util.unexpectedNull("links", "links", reader)
                }
                1 -> {
                    content = listOfPolicyDTOV2Adapter.fromJson(reader) ?: throw Util.unexpectedNull("content", "content", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For the input {"links":[]}, the loop ends with content still null, so this throws a
        // missing-property error for content.
        return PoliciesResponseDTOV2(
            links = links ?: throw Util.missingProperty("links", "links", reader),
            content = content ?: throw Util.missingProperty("content", "content", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PoliciesResponseDTOV2?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("links")
        listOfPoliciesLinkDTOAdapter.toJson(writer, value_.links)
        writer.name("content")
        listOfPolicyDTOV2Adapter.toJson(writer, value_.content)
        writer.endObject()
    }

    /**
     * 43 is 21 + 21 + 1, the exact length of the text built.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("PoliciesResponseDTOV2").append(')') }
}
