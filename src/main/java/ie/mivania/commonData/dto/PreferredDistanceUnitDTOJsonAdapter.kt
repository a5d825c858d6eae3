/*
 * Reads and writes PreferredDistanceUnitDTO as a JSON object with three required MeasurementUnit
 * properties, using one shared MeasurementUnit adapter from Moshi. fromJson collects values into
 * nullable locals while it reads the keys, then builds the DTO after the object closes. toJson
 * writes the keys in the fixed order weight, height, distance.
 */
package ie.mivania.commonData.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import measurement.MeasurementUnit

class PreferredDistanceUnitDTOJsonAdapter(
        moshi: Moshi
) : JsonAdapter<PreferredDistanceUnitDTO>() {

    /**
     * Indices 0, 1 and 2 here map directly to the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("weightType", "heightType", "distanceType")
    /**
     * A single adapter handles all three fields, so the JSON form of a MeasurementUnit is whatever
     * the adapter Moshi supplies for that type produces.
     */
    private val measurementUnitTypeAdapter: JsonAdapter<MeasurementUnit> =
            moshi.adapter(MeasurementUnit::class.java, emptySet(), "weightType")

    override fun fromJson(reader: JsonReader): PreferredDistanceUnitDTO {
        var weightType: MeasurementUnit? = null
        var heightType: MeasurementUnit? = null
        var distanceType: MeasurementUnit? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A JSON null for a known key throws here. An absent key throws later, when the DTO is
            // built. A repeated key keeps its last value.
            when (reader.selectName(options)) {
                0 -> weightType = measurementUnitTypeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("weightType", "weightType", reader)
                1 -> heightType = measurementUnitTypeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("heightType", "heightType", reader)
                2 -> distanceType = measurementUnitTypeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("distanceType", "distanceType", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Fields are checked in argument order, so if both heightType and distanceType are absent,
        // the error names heightType.
        return PreferredDistanceUnitDTO(
                weightType = weightType ?: throw Util.missingProperty("weightType", "weightType", reader),
                heightType = heightType ?: throw Util.missingProperty("heightType", "heightType", reader),
                distanceType = distanceType ?: throw Util.missingProperty("distanceType", "distanceType", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: PreferredDistanceUnitDTO?) {
        // Null is refused; callers that want JSON null must use nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("weightType")
        measurementUnitTypeAdapter.toJson(writer, value.weightType)
        writer.name("heightType")
        measurementUnitTypeAdapter.toJson(writer, value.heightType)
        writer.name("distanceType")
        measurementUnitTypeAdapter.toJson(writer, value.distanceType)
        writer.endObject()
    }

    /**
     * 46 is 21 for "GeneratedJsonAdapter(" plus 24 for the class name plus 1 for the parenthesis,
     * so the builder never has to grow.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("PreferredDistanceUnitDTO").append(')')
    }
}
