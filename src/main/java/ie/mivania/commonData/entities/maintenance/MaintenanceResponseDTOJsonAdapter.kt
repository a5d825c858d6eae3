/*
 * Reads and writes MaintenanceResponseDTO, an object with one optional content list. Each element
 * of the list is handled by the MaintenanceItemDTO adapter found through Moshi, so an error in any
 * item fails the whole read.
 */
package ie.mivania.commonData.entities.maintenance

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class MaintenanceResponseDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MaintenanceResponseDTO>() {
  /**
   * With a single name, selectName can only return 0 or -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("content")

  private val nullableListOfMaintenanceItemDTOAdapter: JsonAdapter<List<MaintenanceItemDTO>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      MaintenanceItemDTO::class.java), emptySet(), "content")

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("MaintenanceResponseDTO").append(')') }

  override fun fromJson(reader: JsonReader): MaintenanceResponseDTO {
    var content: List<MaintenanceItemDTO>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An absent content key and an explicit null both leave content null, which transform
        // later turns into an empty list.
        0 -> content = nullableListOfMaintenanceItemDTOAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Any other key is skipped together with its value.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MaintenanceResponseDTO(
        content = content
    )
  }

  /**
   * content is written by name even when it is null. A null DTO itself throws instead of being
   * written.
   */
  override fun toJson(writer: JsonWriter, value: MaintenanceResponseDTO?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("content")
    nullableListOfMaintenanceItemDTOAdapter.toJson(writer, value.content)
    writer.endObject()
  }
}
