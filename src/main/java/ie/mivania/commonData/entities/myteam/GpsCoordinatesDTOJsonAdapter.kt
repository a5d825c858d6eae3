/*
 * Reads and writes GpsCoordinatesDTO as a JSON object with two optional number fields. One
 * nullable Double adapter, fetched from Moshi once, handles both fields.
 */
package ie.mivania.commonData.entities.myteam

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class GpsCoordinatesDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GpsCoordinatesDTO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("latitude",
      "longitude")

  /**
   * Asking for the boxed Double type lets a JSON null decode to null rather than fail as a
   * primitive double would.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> =
      moshi.adapter(Double::class.javaObjectType, emptySet(),
      "latitude")

  override fun fromJson(reader: JsonReader): GpsCoordinatesDTO {
    // There is no missing-property check after the loop, so an absent key leaves its field null
    // and {} yields a DTO with both fields null. Each match reassigns its local, so a repeated key
    // keeps its last value.
    var latitude: Double? = null
    var longitude: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> latitude = this.nullableDoubleAdapter.fromJson(reader)
        1 -> longitude = this.nullableDoubleAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GpsCoordinatesDTO(
        latitude = latitude,
        longitude = longitude
    )
  }

  override fun toJson(writer: JsonWriter, value_: GpsCoordinatesDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("latitude")
    // Both names are always written, and whether a null coordinate appears in the output depends
    // on the writer's serializeNulls setting.
    this.nullableDoubleAdapter.toJson(writer, value_.latitude)
    writer.name("longitude")
    this.nullableDoubleAdapter.toJson(writer, value_.longitude)
    writer.endObject()
  }

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("GpsCoordinatesDTO")
      append(')')
    }
}
