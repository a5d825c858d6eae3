/*
 * Reads and writes PersonsResponseDTO as an object holding a single required "content" array of
 * PersonEntity items. Each element is decoded and encoded by the adapter Moshi supplies for
 * PersonEntity, through a list adapter built from the parameterized type. Unknown top-level keys
 * are skipped without error.
 */
package ie.mivania.commonData.entities.person

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PersonsResponseDTOJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PersonsResponseDTO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("content")

  private val listOfPersonEntityAdapter: JsonAdapter<List<PersonEntity>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PersonEntity::class.java),
      emptySet(), "content")

  override fun fromJson(reader: JsonReader): PersonsResponseDTO {
    var content: List<PersonEntity>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null for content throws here. An empty array gives an empty list and passes
        // both this check and the missingProperty check.
        0 -> content = listOfPersonEntityAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("content", "content", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PersonsResponseDTO(
      content = content ?: throw Util.missingProperty("content", "content", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: PersonsResponseDTO?) {
    // Writing a null DTO throws; a caller must use nullSafe() to allow it.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("content")
    listOfPersonEntityAdapter.toJson(writer, value.content)
    writer.endObject()
  }

  /**
   * 40 is the length of "GeneratedJsonAdapter(PersonsResponseDTO)": 21 + 18 + 1.
   */
  override fun toString(): String = buildString(40) {
    append("GeneratedJsonAdapter(").append("PersonsResponseDTO").append(')') }
}
