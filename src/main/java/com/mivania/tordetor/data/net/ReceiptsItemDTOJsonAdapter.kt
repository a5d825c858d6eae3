/*
 * Reads and writes ReceiptsItemDTO as a flat JSON object of seven string members. fromJson gathers
 * members into local nullable variables while walking the object and only then builds the DTO.
 * Input member order therefore doesn't matter, and a repeated key keeps its last value. Only date
 * and otherInsurerAmount may be null or absent; the other five fail the read in either case.
 */
package com.mivania.tordetor.data.net

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ReceiptsItemDTOJsonAdapter(moshi: Moshi) : JsonAdapter<ReceiptsItemDTO>() {
  /**
   * selectName returns indices into this list, so the numbered branches in fromJson depend on this
   * exact order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("date", "amount",
      "treatmentTypeCode", "receiptImage", "partnerId", "treatmentTypeText",
      "otherInsurerAmount")

  /**
   * One adapter serves both nullable members and another serves all five required ones. The
   * trailing name argument only feeds Moshi's error messages.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      setOf(), "date")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      setOf(), "amount")

  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("ReceiptsItemDTO").append(')') }

  public override fun fromJson(reader: JsonReader): ReceiptsItemDTO {
    var date: String? = null
    var amount: String? = null
    var treatmentTypeCode: String? = null
    var receiptImage: String? = null
    var partnerId: String? = null
    var treatmentTypeText: String? = null
    var otherInsurerAmount: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A name not in options yields -1 and falls to the skip branch, so unknown members are
      // ignored.
      when (reader.selectName(options)) {
        0 -> {
            date = nullableStringAdapter.fromJson(reader)
        }
        1 -> {
            // An explicit JSON null for a required member fails here with unexpectedNull. A key
            // that is absent altogether is caught later by missingProperty.
            amount = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount",
                "amount", reader)
        }
        2 -> {
            treatmentTypeCode = stringAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("treatmentTypeCode", "treatmentTypeCode", reader)
        }
        3 -> {
            receiptImage = stringAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("receiptImage", "receiptImage", reader)
        }
        4 -> {
            partnerId = stringAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("partnerId", "partnerId", reader)
        }
        5 -> {
            treatmentTypeText = stringAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("treatmentTypeText", "treatmentTypeText", reader)
        }
        6 -> {
            otherInsurerAmount = nullableStringAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards the whole value, including any nested object or array, so the loop
          // resumes at the next name.
          reader.skipValue()
        }
      }
    }
    // Required members are checked only after the closing brace is consumed. A missing one is
    // therefore reported after the entire object has been read.
    reader.endObject()
    return ReceiptsItemDTO(
        date = date,
        amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
        treatmentTypeCode = treatmentTypeCode ?: throw Util.missingProperty("treatmentTypeCode",
            "treatmentTypeCode", reader),
        receiptImage = receiptImage ?: throw Util.missingProperty("receiptImage", "receiptImage",
            reader),
        partnerId = partnerId ?: throw Util.missingProperty("partnerId", "partnerId", reader),
        treatmentTypeText = treatmentTypeText ?: throw Util.missingProperty("treatmentTypeText",
            "treatmentTypeText", reader),
        otherInsurerAmount = otherInsurerAmount
    )
  }

  /**
   * Writes all seven names in a fixed order. Whether a null date or otherInsurerAmount appears as
   * null or is dropped depends on the writer's serializeNulls setting.
   */
  public override fun toJson(writer: JsonWriter, value_: ReceiptsItemDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("date")
    nullableStringAdapter.toJson(writer, value_.date)
    writer.name("amount")
    stringAdapter.toJson(writer, value_.amount)
    writer.name("treatmentTypeCode")
    stringAdapter.toJson(writer, value_.treatmentTypeCode)
    writer.name("receiptImage")
    stringAdapter.toJson(writer, value_.receiptImage)
    writer.name("partnerId")
    stringAdapter.toJson(writer, value_.partnerId)
    writer.name("treatmentTypeText")
    stringAdapter.toJson(writer, value_.treatmentTypeText)
    writer.name("otherInsurerAmount")
    nullableStringAdapter.toJson(writer, value_.otherInsurerAmount)
    writer.endObject()
  }
}
