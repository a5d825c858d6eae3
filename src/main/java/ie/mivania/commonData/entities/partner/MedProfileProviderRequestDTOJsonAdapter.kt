/*
 * Converts MedProfileProviderRequestDTO to and from a JSON object whose only known key is
 * medDataStoredExtInd. fromJson skips unknown keys and builds the DTO once the object closes. The
 * flag must be present and non-null. toJson writes that single key.
 */
package ie.mivania.commonData.entities.partner

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MedProfileProviderRequestDTOJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MedProfileProviderRequestDTO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("medDataStoredExtInd")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "storedExternally")

  override fun fromJson(reader: JsonReader): MedProfileProviderRequestDTO {
    // A nullable Boolean keeps an absent key apart from false. Null after the loop means the key
    // never appeared.
    var storedExternally: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null throws here, and the error reports both the Kotlin name and the JSON key.
        0 -> storedExternally = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("storedExternally",
            "medDataStoredExtInd", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MedProfileProviderRequestDTO(
        storedExternally = storedExternally ?: throw Util.missingProperty("storedExternally", "medDataStoredExtInd",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: MedProfileProviderRequestDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("medDataStoredExtInd")
    booleanAdapter.toJson(writer, value_.storedExternally)
    writer.endObject()
  }

  /**
   * The 50 is only the builder's starting capacity.
   */
  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("MedProfileProviderRequestDTO").append(')') }
}
