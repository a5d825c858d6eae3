/*
 * Converts SubmitClaimRequestDTO to and from a JSON object with two required members. The nested
 * claim data and the receipt list are handed to adapters obtained from the shared Moshi instance.
 * The list adapter resolves ReceiptsItemDTO through Moshi, so each element goes through that
 * type's adapter. Unknown keys are skipped, and a null or absent member fails the whole read.
 */
package com.mivania.tordetor.data.net

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class SubmitClaimRequestDTOJsonAdapter(moshi: Moshi) :
    JsonAdapter<SubmitClaimRequestDTO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("commonClaimData", "receipts")

  private val commonClaimDataDTOAdapter: JsonAdapter<CommonClaimDataDTO> =
      moshi.adapter<CommonClaimDataDTO>(CommonClaimDataDTO::class.java, setOf(), "commonClaimData")

  /**
   * Types.newParameterizedType builds the List<ReceiptsItemDTO> type at runtime, because
   * List::class.java alone would lose the element type.
   */
  private val listOfReceiptsItemDTOAdapter: JsonAdapter<List<ReceiptsItemDTO>> =
      moshi.adapter<List<ReceiptsItemDTO>>(Types.newParameterizedType(List::class.java,
      ReceiptsItemDTO::class.java), setOf(), "receipts")

  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("SubmitClaimRequestDTO").append(')') }

  public override fun fromJson(reader: JsonReader): SubmitClaimRequestDTO {
    var commonClaimData: CommonClaimDataDTO? = null
    var receipts: List<ReceiptsItemDTO>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            commonClaimData = commonClaimDataDTOAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("commonClaimData", "commonClaimData", reader)
        }
        1 -> {
            // An explicit null list fails, but an empty array is accepted and yields an empty
            // receipts list.
            receipts = listOfReceiptsItemDTOAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("receipts", "receipts", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both members are checked only after endObject, so an absent one is reported once the whole
    // object has been consumed.
    return SubmitClaimRequestDTO(
        commonClaimData = commonClaimData ?: throw Util.missingProperty("commonClaimData",
            "commonClaimData", reader),
        receipts = receipts ?: throw Util.missingProperty("receipts", "receipts", reader)
    )
  }

  /**
   * Writes commonClaimData first, then receipts; a null DTO is rejected rather than written.
   */
  public override fun toJson(writer: JsonWriter, value_: SubmitClaimRequestDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("commonClaimData")
    commonClaimDataDTOAdapter.toJson(writer, value_.commonClaimData)
    writer.name("receipts")
    listOfReceiptsItemDTOAdapter.toJson(writer, value_.receipts)
    writer.endObject()
  }
}
