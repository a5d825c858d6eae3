/*
 * Moshi adapter that reads and writes SSBankUpdateRemoteConfigDTO as a JSON object. fromJson
 * matches each key by index, hands the value to the list or string adapter, and skips unknown
 * keys. toJson writes all three keys in a fixed order.
 */
package com.mivania.tordetor.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class SSBankUpdateRemoteConfigDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SSBankUpdateRemoteConfigDTO>() {
  /**
   * This order fixes the indices the when in fromJson branches on: 0 is bankNames, 1 is
   * messageHeader and 2 is messageBody.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("bankNames", "messageHeader",
      "messageBody")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "bankNames")

  /**
   * One nullable string adapter serves both messageHeader and messageBody.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "messageHeader")

  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("SSBankUpdateRemoteConfigDTO").append(')') }

  override fun fromJson(reader: JsonReader): SSBankUpdateRemoteConfigDTO {
    // A key absent from the JSON leaves its variable null, so {} yields a DTO with all three
    // fields null.
    var bankNames: List<String>? = null
    var messageHeader: String? = null
    var messageBody: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> bankNames = nullableListOfStringAdapter.fromJson(reader)
        1 -> messageHeader = nullableStringAdapter.fromJson(reader)
        2 -> messageBody = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value is consumed as well, so an unknown key such as "extra": [1,2] does not
          // desynchronise the loop.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SSBankUpdateRemoteConfigDTO(
        bankNames = bankNames,
        messageHeader = messageHeader,
        messageBody = messageBody
    )
  }

  override fun toJson(writer: JsonWriter, value_: SSBankUpdateRemoteConfigDTO?) {
    if (value_ == null) {
      // Only a null DTO throws; null fields are written through the nullable adapters.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("bankNames")
    nullableListOfStringAdapter.toJson(writer, value_.bankNames)
    writer.name("messageHeader")
    nullableStringAdapter.toJson(writer, value_.messageHeader)
    writer.name("messageBody")
    nullableStringAdapter.toJson(writer, value_.messageBody)
    writer.endObject()
  }
}
