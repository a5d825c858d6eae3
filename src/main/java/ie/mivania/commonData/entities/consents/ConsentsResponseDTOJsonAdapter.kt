/*
 * Converts ConsentsResponseDTO to and from JSON with Moshi, using typed sub-adapters obtained once
 * from the Moshi instance when the adapter is built. Reading walks the object's keys and records
 * in a bit mask which of the six properties were seen. It then builds the DTO through the ordinary
 * constructor when all six were seen. If any was absent, it uses a cached reflective constructor
 * that fills the gaps with defaults. Writing emits all six properties in a fixed order.
 */
package ie.mivania.commonData.entities.consents

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import org.joda.time.DateTime

class ConsentsResponseDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ConsentsResponseDTO>() {
  /**
   * Order matters: selectName returns the index of the matched name in this list, and the numbered
   * when branches in fromJson rely on these positions.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("links", "consentAdvisory",
      "consentSurveys", "consentMarketing", "consentDate", "personId")

  private val listOfConsentsLinkDTOAdapter: JsonAdapter<List<ConsentsLinkDTO>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ConsentsLinkDTO::class.java),
      emptySet(), "links")

  /**
   * One Boolean adapter is reused for all three consent flags.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "consentAdvisory")

  private val nullableDateTimeAdapter: JsonAdapter<DateTime?> =
      moshi.adapter(DateTime::class.java, emptySet(), "consentDate")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "personId")

  @Volatile
  private var constructorRef: Constructor<ConsentsResponseDTO>? = null

  override fun fromJson(reader: JsonReader): ConsentsResponseDTO {
    // These start false so non-null values can be passed to either constructor; whether a flag was
    // actually read is tracked by mask, not by these values.
    var consentAdvisory: Boolean = false
    var consentSurveys: Boolean = false
    var consentMarketing: Boolean = false
    reader.beginObject()
    // Bit i, from 0 to 5 in the order of options, is cleared when property i is read, so a bit
    // still set marks a property absent from the JSON.
    var mask = -1
    var links: List<ConsentsLinkDTO>? = null
    var consentDate: DateTime? = null
    var personId: String? = null
    while (reader.hasNext()) {
      // A repeated key is simply read again and overwrites the earlier value; its mask bit is
      // already clear.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null for a non-nullable property throws here instead of falling back
          // to a default.
          links = listOfConsentsLinkDTOAdapter.fromJson(reader) ?: throw Util.unexpectedNull("links",
              "links", reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          consentAdvisory = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("consentAdvisory", "consentAdvisory", reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          consentSurveys = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("consentSurveys", "consentSurveys", reader)
          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          consentMarketing = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("consentMarketing", "consentMarketing", reader)
          mask = mask and 0xfffffff7.toInt()
        }
        4 -> {
          // consentDate accepts null, and an explicit null still clears bit 4, so the DTO receives
          // null rather than its default.
          consentDate = nullableDateTimeAdapter.fromJson(reader)
          mask = mask and 0xffffffef.toInt()
        }
        5 -> {
          personId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("personId",
              "personId", reader)
          mask = mask and 0xffffffdf.toInt()
        }
      }
    }
    reader.endObject()
    // 0xffffffc0 is -1 with the low six bits cleared, meaning every property was present. For
    // example, if only consentDate is missing, bit 4 (0x10) stays set, mask is 0xffffffd0, and the
    // reflective branch runs.
    return if (mask == 0xffffffc0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      ConsentsResponseDTO(
          links = links as List<ConsentsLinkDTO>,
          consentAdvisory = consentAdvisory,
          consentSurveys = consentSurveys,
          consentMarketing = consentMarketing,
          consentDate = consentDate,
          personId = personId as String
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<ConsentsResponseDTO> = this.constructorRef ?:
          ConsentsResponseDTO::class.java.getDeclaredConstructor(List::class.java,
          Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, DateTime::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      // The trailing mask tells the synthetic constructor which parameters to replace with their
      // defaults, and the final null fills the marker parameter.
      localConstructor.newInstance(
          links,
          consentAdvisory,
          consentSurveys,
          consentMarketing,
          consentDate,
          personId,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ConsentsResponseDTO?) {
    if (value_ == null) {
      throw java.lang.NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the same order as options, each through the same sub-adapter that reads
    // it.
    writer.beginObject()
    writer.name("links")
    listOfConsentsLinkDTOAdapter.toJson(writer, value_.links)
    writer.name("consentAdvisory")
    booleanAdapter.toJson(writer, value_.consentAdvisory)
    writer.name("consentSurveys")
    booleanAdapter.toJson(writer, value_.consentSurveys)
    writer.name("consentMarketing")
    booleanAdapter.toJson(writer, value_.consentMarketing)
    writer.name("consentDate")
    nullableDateTimeAdapter.toJson(writer, value_.consentDate)
    writer.name("personId")
    stringAdapter.toJson(writer, value_.personId)
    writer.endObject()
  }

  /**
   * 41 is the exact length of the result: 21 characters for "GeneratedJsonAdapter(", 19 for the
   * class name, and 1 for ')'.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("ConsentsResponseDTO").append(')') }
}
