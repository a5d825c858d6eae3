/*
 * Reads and writes DataPropertiesDTO through Moshi, and one nullable String adapter serves both
 * fields. fromJson clears one bit of mask0 for each field it reads. It uses the direct constructor
 * only when both fields were present. Otherwise it uses a cached reflective defaults constructor.
 * toJson writes both keys on each call.
 */
package ie.mivania.renbetor.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DataPropertiesDTOJsonAdapter(moshi: Moshi) : JsonAdapter<DataPropertiesDTO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("ControlType", "Footer")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "ControlType")

  @Volatile
  private var constructorRef: Constructor<DataPropertiesDTO>? = null

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("DataPropertiesDTO").append(')')
  }

  override fun fromJson(reader: JsonReader): DataPropertiesDTO {
    var mask0 = -1
    var ControlType: String? = null
    var Footer: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          ControlType = nullableStringAdapter.fromJson(reader)
          // Bit 0 tracks ControlType and bit 1 below tracks Footer. A JSON null still counts as
          // present.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          Footer = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc has bits 0 and 1 cleared. For {"Footer":"x"} mask0 is 0xfffffffd, so the
    // reflective path runs and ControlType takes its default.
    if (mask0 == 0xfffffffc.toInt()) {
      return DataPropertiesDTO(
          ControlType = ControlType,
          Footer = Footer
      )
    } else {
      // Reads the cache once into a local. On the first call the constructor is looked up and then
      // stored for later calls.
      val localConstructor: Constructor<DataPropertiesDTO>? = this.constructorRef
      val constructor: Constructor<DataPropertiesDTO> =
          localConstructor ?:
          DataPropertiesDTO::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      return constructor.newInstance(
        ControlType,
        Footer,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: DataPropertiesDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ControlType")
    nullableStringAdapter.toJson(writer, value_.ControlType)
    writer.name("Footer")
    nullableStringAdapter.toJson(writer, value_.Footer)
    writer.endObject()
  }
}
