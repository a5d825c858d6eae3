/*
 * Reads and writes DataAnswerDTO through Moshi. fromJson records in mask0 whether Properties
 * appeared. If it did, the constructor is called directly. If it did not, the Kotlin defaults
 * constructor is called by reflection so that the declared default applies.
 */
package ie.mivania.renbetor.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DataAnswerDTOJsonAdapter(moshi: Moshi) : JsonAdapter<DataAnswerDTO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("Properties")

  private val nullableDataPropertiesDTOAdapter: JsonAdapter<DataPropertiesDTO?> =
      moshi.adapter(DataPropertiesDTO::class.java, emptySet(), "Properties")

  @Volatile
  private var constructorRef: Constructor<DataAnswerDTO>? = null

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("DataAnswerDTO").append(')')
  }

  override fun fromJson(reader: JsonReader): DataAnswerDTO {
    // Starts with all bits set. Bit 0 is cleared once Properties is read, even when its value is
    // JSON null.
    var mask0 = -1
    var Properties: DataPropertiesDTO? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          Properties = nullableDataPropertiesDTOAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For {} mask0 stays -1, so the else branch runs with bit 0 set, and the defaults constructor
    // uses the null default for Properties.
    if (mask0 == 0xfffffffe.toInt()) {
      return DataAnswerDTO(
          Properties = Properties
      )
    } else {
      val localConstructor: Constructor<DataAnswerDTO>? = this.constructorRef
      val constructor: Constructor<DataAnswerDTO> =
          localConstructor ?:
          DataAnswerDTO::class.java.getDeclaredConstructor(DataPropertiesDTO::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // The trailing null fills the marker parameter, which only sets this constructor's signature
      // apart from the others.
      return constructor.newInstance(
        Properties,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: DataAnswerDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Properties")
    nullableDataPropertiesDTOAdapter.toJson(writer, value_.Properties)
    writer.endObject()
  }
}
