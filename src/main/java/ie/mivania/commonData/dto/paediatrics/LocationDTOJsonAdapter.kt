/*
 * Converts LocationDTO to and from a JSON object with latitude and longitude keys, reading both
 * through one Double adapter, and both keys are required.
 */
package ie.mivania.commonData.dto.paediatrics

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JSON adapter for [LocationDTO].
 */
class LocationDTOJsonAdapter(moshi: Moshi): JsonAdapter<LocationDTO>() {

    private val options: JsonReader.Options = JsonReader.Options.of("latitude", "longitude")

    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.javaPrimitiveType!!, emptySet(), "latitude")

    /**
     * Values are checked after endObject, so a repeated key keeps its last value. Example:
     * {"latitude": 53.3} reads latitude, ends the object, then throws missingProperty for
     * longitude.
     */
    override fun fromJson(reader: JsonReader): LocationDTO {
        reader.beginObject()
        var latitude: Double? = null
        var longitude: Double? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    latitude = doubleAdapter.fromJson(reader)
                    // Reached when the key is present with a JSON null value, not when it is
                    // absent.
                    if (latitude == null) {
                        throw Util.unexpectedNull("latitude",
                            "latitude",
                            reader)
                    }
                }

                1 -> {
                    longitude = doubleAdapter.fromJson(reader)
                    if (longitude == null) {
                        throw Util.unexpectedNull("longitude",
                            "longitude",
                            reader)
                    }
                }

                -1 -> {
                    // Consumes the unknown name and its whole value so the loop resumes at the
                    // next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (latitude == null) {
            throw Util.missingProperty("latitude", "latitude", reader)
        }
        if (longitude == null) {
            throw Util.missingProperty("longitude", "longitude", reader)
        }
        return LocationDTO(latitude, longitude)
    }

    override fun toJson(writer: JsonWriter, value_: LocationDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("latitude")
        this.doubleAdapter.toJson(writer, value_.latitude)
        writer.name("longitude")
        this.doubleAdapter.toJson(writer, value_.longitude)
        writer.endObject()
    }

    override fun toString(): String {
        // 33 is the result's exact length: 21 for the prefix, 11 for the class name and 1 for the
        // parenthesis.
        return buildString(33) {
            append("GeneratedJsonAdapter(").append("LocationDTO").append(')')
        }
    }
}
