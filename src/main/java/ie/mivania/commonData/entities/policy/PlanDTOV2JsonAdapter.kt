/*
 * Reads and writes a PlanDTOV2 as a JSON object with Moshi. fromJson scans keys against a
 * three-name table and buffers each value in a local, then builds the plan. It fails when planCode
 * or name is null or absent, while covers may be null or missing and then stays null. toJson
 * writes all three keys in the same order, and unknown input keys are skipped.
 */
package ie.mivania.commonData.entities.policy

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class PlanDTOV2JsonAdapter(moshi: Moshi) : JsonAdapter<PlanDTOV2>() {
    /**
     * Positions 0 to 2 match the when branches in fromJson, so this order must stay in step with
     * them.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("planCode", "name", "covers")

    /**
     * One String adapter serves both planCode and name; both are required, so its null results are
     * rejected.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "planCode")

    private val nullableListOfCoverDTOV2Adapter: JsonAdapter<List<CoverDTOV2>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, CoverDTOV2::class.java),
                    emptySet(), "covers")

    override fun fromJson(reader: JsonReader): PlanDTOV2 {
        reader.beginObject()
        var planCode: String? = null
        var name: String? = null
        var covers: List<CoverDTOV2>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> planCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "planCode", "planCode", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                        "name", reader)
                // An absent or null covers value leaves covers null, and PlanDTOV2.transform turns
                // that into an empty list.
                2 -> covers = nullableListOfCoverDTOV2Adapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PlanDTOV2(
                planCode = planCode ?: throw Util.missingProperty("planCode", "planCode", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                covers = covers
        )
    }

    override fun toJson(writer: JsonWriter, value_: PlanDTOV2?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("planCode")
        stringAdapter.toJson(writer, value_.planCode)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("covers")
        nullableListOfCoverDTOV2Adapter.toJson(writer, value_.covers)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "PlanDTOV2" + ')'
    }
}
