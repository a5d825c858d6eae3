/*
 * Reads and writes LocationModelDTO as a JSON object with latitude and longitude, both routed
 * through one primitive double adapter. Unlike the other adapters here, fromJson fails with
 * unexpectedNull on a JSON null and with missingProperty on an absent key, so both coordinates
 * must arrive.
 */
package ie.mivania.commonData.dto.healthcentres

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LocationModelDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LocationModelDTO>() {
    /**
     * Index 0 is latitude and 1 is longitude, matching the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("latitude", "longitude")

    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.javaPrimitiveType, emptySet(), "latitude")

    override fun fromJson(reader: JsonReader): LocationModelDTO {
        // Nullable locals record whether each key was seen, so a value that is still null after
        // the loop means the key was absent.
        var latitude: Double? = null
        var longitude: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    latitude = doubleAdapter.fromJson(reader)
                    // Checked at once so the error refers to the reader position of the null
                    // value.
                    if (latitude == null) {
                        throw Util.unexpectedNull("latitude", "latitude", reader)
                    }
                }
                1 -> {
                    longitude = doubleAdapter.fromJson(reader)
                    if (longitude == null) {
                        throw Util.unexpectedNull("longitude", "longitude", reader)
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object such as {"latitude": 53.3} passes the loop but fails here, because longitude
        // is still null and missingProperty is thrown.
        return LocationModelDTO(latitude ?: throw Util.missingProperty("latitude", "latitude",
            reader), longitude ?: throw Util.missingProperty("longitude", "longitude", reader))
    }

    override fun toJson(writer: JsonWriter, value: LocationModelDTO?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("latitude")
        doubleAdapter.toJson(writer, value.latitude)
        writer.name("longitude")
        doubleAdapter.toJson(writer, value.longitude)
        writer.endObject()
    }

    override fun toString(): String {
        return StringBuilder(38).apply {
            append("GeneratedJsonAdapter(")
            append("LocationModelDTO")
            append(')')
        }.toString()
    }
}
