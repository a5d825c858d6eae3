/*
 * Reads and writes MedProfileProviderResponseDTO as a JSON object with the keys
 * medDataStoredExtInd and profileExists. One Boolean adapter serves both fields. fromJson fills
 * nullable locals in any key order and skips unknown keys, then builds the DTO after the object
 * closes. toJson writes both keys in a fixed order.
 */
package ie.mivania.commonData.entities.partner

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MedProfileProviderResponseDTOJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MedProfileProviderResponseDTO>() {
  /**
   * Index 0 is medDataStoredExtInd and index 1 is profileExists, which match the when branches
   * below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("medDataStoredExtInd", "profileExists")

  /**
   * Both fields share this adapter, and the field name passed here only appears in error messages.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "storedExternally")

  override fun fromJson(reader: JsonReader): MedProfileProviderResponseDTO {
    var storedExternally: Boolean? = null
    var profileExists: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> storedExternally = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("storedExternally",
            "medDataStoredExtInd", reader)
        // A JSON null for either flag throws at once, before any check for a missing key.
        1 -> profileExists = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("profileExists",
            "profileExists", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both keys are required, and storedExternally is checked first, so {"profileExists":true}
    // fails on storedExternally.
    return MedProfileProviderResponseDTO(
        storedExternally = storedExternally ?: throw Util.missingProperty("storedExternally", "medDataStoredExtInd",
            reader),
        profileExists = profileExists ?: throw Util.missingProperty("profileExists", "profileExists", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: MedProfileProviderResponseDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("medDataStoredExtInd")
    booleanAdapter.toJson(writer, value_.storedExternally)
    writer.name("profileExists")
    booleanAdapter.toJson(writer, value_.profileExists)
    writer.endObject()
  }

  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("MedProfileProviderResponseDTO").append(')') }
}
