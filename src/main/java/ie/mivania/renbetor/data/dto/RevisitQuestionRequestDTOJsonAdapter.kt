/*
 * Reads and writes RevisitQuestionRequestDTO as a JSON object of three required integers. fromJson
 * collects each known key through one shared Int adapter and skips unknown keys. After the object
 * closes, it fails for any key that never appeared. toJson always writes algoId, nodeId and
 * assetId, in that order.
 */
package ie.mivania.renbetor.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RevisitQuestionRequestDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RevisitQuestionRequestDTO>() {
    /**
     * Positions 0 to 2 here drive the when branches in fromJson, so this order must stay in step
     * with them.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("algoId", "nodeId", "assetId")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "algoId")

    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("RevisitQuestionRequestDTO").append(')')
    }

    override fun fromJson(reader: JsonReader): RevisitQuestionRequestDTO {
        var algoId: Int? = null
        var nodeId: Int? = null
        var assetId: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // An explicit JSON null fails at once, because none of the three fields is
                // nullable.
                0 -> algoId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("algoId", "algoId", reader)
                1 -> nodeId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nodeId", "nodeId", reader)
                2 -> assetId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("assetId", "assetId", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"algoId":1,"nodeId":2} ends with a missing-property error for assetId.
        return RevisitQuestionRequestDTO(
            algoId = algoId ?: throw Util.missingProperty("algoId", "algoId", reader),
            nodeId = nodeId ?: throw Util.missingProperty("nodeId", "nodeId", reader),
            assetId = assetId ?: throw Util.missingProperty("assetId", "assetId", reader)
        )
    }

    /**
     * A null request is refused rather than written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: RevisitQuestionRequestDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("algoId")
        intAdapter.toJson(writer, value_.algoId)
        writer.name("nodeId")
        intAdapter.toJson(writer, value_.nodeId)
        writer.name("assetId")
        intAdapter.toJson(writer, value_.assetId)
        writer.endObject()
    }
}
