/*
 * Reads and writes LogRequestDTO as JSON through Moshi, using shared String, Int and nullable
 * String sub-adapters. Reading stores each known key in a nullable local and skips unknown keys.
 * Only after the object ends does it check that the three required properties arrived, and then it
 * calls the constructor. Writing emits all five keys in a fixed order.
 */
package ie.mivania.commonData.entities.logging

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LogRequestDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LogRequestDTO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("eventDate", "eventTypeId",
      "partnerId", "forPartnerId", "policyNumber")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "eventDate")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "eventTypeId")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "forPartnerId")

  /**
   * Every local is nullable, even eventTypeId, so null here means the key never appeared; a
   * repeated key overwrites the earlier value.
   */
  override fun fromJson(reader: JsonReader): LogRequestDTO {
    var eventDate: String? = null
    var eventTypeId: Int? = null
    var partnerId: String? = null
    var forPartnerId: String? = null
    var policyNumber: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // An explicit JSON null for a required property throws unexpectedNull at once, while an
        // absent key is reported later as missingProperty.
        0 -> eventDate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("eventDate",
            "eventDate", reader)
        1 -> eventTypeId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("eventTypeId",
            "eventTypeId", reader)
        2 -> partnerId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("partnerId",
            "partnerId", reader)
        // forPartnerId and policyNumber accept an explicit null and stay null when their keys are
        // absent.
        3 -> forPartnerId = nullableStringAdapter.fromJson(reader)
        4 -> policyNumber = nullableStringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // LogRequestDTO declares no defaults, so a required key absent from the JSON makes this call
    // throw instead of substituting a value.
    return LogRequestDTO(
        eventDate = eventDate ?: throw Util.missingProperty("eventDate", "eventDate", reader),
        eventTypeId = eventTypeId ?: throw Util.missingProperty("eventTypeId", "eventTypeId",
            reader),
        partnerId = partnerId ?: throw Util.missingProperty("partnerId", "partnerId", reader),
        forPartnerId = forPartnerId,
        policyNumber = policyNumber
    )
  }

  override fun toJson(writer: JsonWriter, value_: LogRequestDTO?) {
    if (value_ == null) {
      throw java.lang.NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("eventDate")
    stringAdapter.toJson(writer, value_.eventDate)
    writer.name("eventTypeId")
    intAdapter.toJson(writer, value_.eventTypeId)
    writer.name("partnerId")
    stringAdapter.toJson(writer, value_.partnerId)
    writer.name("forPartnerId")
    nullableStringAdapter.toJson(writer, value_.forPartnerId)
    writer.name("policyNumber")
    nullableStringAdapter.toJson(writer, value_.policyNumber)
    writer.endObject()
  }

  /**
   * 35 is the exact length of the result: 21 characters for "GeneratedJsonAdapter(", 13 for
   * "LogRequestDTO", and 1 for ')'.
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("LogRequestDTO").append(')') }
}
