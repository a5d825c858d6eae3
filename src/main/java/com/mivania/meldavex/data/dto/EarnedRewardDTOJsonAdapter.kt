/*
 * Converts an EarnedRewardDTO to and from a JSON object with eight named fields, handing each
 * value to a Moshi adapter that is looked up once when this adapter is built. fromJson reads names
 * in any order into nullable locals and skips unknown names. It then builds the DTO and throws
 * when a required field is absent or explicitly null; only dateRedeemed may be missing or null.
 * toJson writes all eight names in one fixed order, passing dateRedeemed to its adapter even when
 * it is null.
 */
package com.mivania.meldavex.data.dto

import app.rewards.RedemptionStatus
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import org.joda.time.LocalDate

class EarnedRewardDTOJsonAdapter(moshi: Moshi) : JsonAdapter<EarnedRewardDTO>() {
  /**
   * The position of each name here is the index selectName returns, so it must match the when
   * branches in fromJson; reordering the names would route values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("rewardId", "rewardDesc",
      "rewardDescLong", "imageUrl", "dateReached", "dateRedeemed", "runAvailable", "rewardStatus")

  /**
   * Shared by rewardId and runAvailable.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "rewardId")

  /**
   * Shared by rewardDesc, rewardDescLong and imageUrl.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "rewardDesc")

  private val localDateAdapter: JsonAdapter<LocalDate> = moshi.adapter(LocalDate::class.java,
      emptySet(), "dateReached")

  /**
   * Looked up for the same LocalDate type as localDateAdapter; the only difference in use is that
   * fromJson does not reject a null result from it.
   */
  private val nullableLocalDateAdapter: JsonAdapter<LocalDate?> =
      moshi.adapter(LocalDate::class.java, emptySet(), "dateRedeemed")

  private val rewardStatusTypeDTOAdapter: JsonAdapter<RedemptionStatus> =
      moshi.adapter(RedemptionStatus::class.java, emptySet(), "rewardStatus")

  override fun fromJson(reader: JsonReader): EarnedRewardDTO {
    var rewardId: Int? = null
    var rewardDesc: String? = null
    var rewardDescLong: String? = null
    var imageUrl: String? = null
    var dateReached: LocalDate? = null
    var dateRedeemed: LocalDate? = null
    var runAvailable: Int? = null
    var rewardStatus: RedemptionStatus? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for a required field throws here at once, before the missing-property checks
        // at the end run.
        0 -> rewardId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rewardId",
            "rewardId", reader)
        1 -> rewardDesc = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rewardDesc",
            "rewardDesc", reader)
        2 -> rewardDescLong = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "rewardDescLong", "rewardDescLong", reader)
        3 -> imageUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imageUrl",
            "imageUrl", reader)
        4 -> dateReached = localDateAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "dateReached", "dateReached", reader)
        // An explicit null and an absent key both leave dateRedeemed null, which the DTO accepts.
        5 -> dateRedeemed = nullableLocalDateAdapter.fromJson(reader)
        6 -> runAvailable = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("runAvailable",
            "runAvailable", reader)
        7 -> rewardStatus = rewardStatusTypeDTOAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "rewardStatus", "rewardStatus", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value must be skipped as well as the name, or the next selectName call would read
          // that value as a name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Each required field is checked in argument order, so {"rewardId":1} fails on rewardDesc, the
    // first absent one.
    return EarnedRewardDTO(
        rewardId = rewardId ?: throw Util.missingProperty("rewardId", "rewardId", reader),
        rewardDesc = rewardDesc ?: throw Util.missingProperty("rewardDesc", "rewardDesc", reader),
        rewardDescLong = rewardDescLong ?: throw Util.missingProperty("rewardDescLong",
            "rewardDescLong", reader),
        imageUrl = imageUrl ?: throw Util.missingProperty("imageUrl", "imageUrl", reader),
        dateReached = dateReached ?: throw Util.missingProperty("dateReached", "dateReached",
            reader),
        dateRedeemed = dateRedeemed,
        runAvailable = runAvailable ?: throw Util.missingProperty("runAvailable", "runAvailable",
            reader),
        rewardStatus = rewardStatus ?: throw Util.missingProperty("rewardStatus", "rewardStatus",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: EarnedRewardDTO?) {
    if (value_ == null) {
      // Callers that need to write null must wrap this adapter with nullSafe(), which handles null
      // before this method is reached.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("rewardId")
    intAdapter.toJson(writer, value_.rewardId)

    writer.name("rewardDesc")
    stringAdapter.toJson(writer, value_.rewardDesc)

    writer.name("rewardDescLong")
    stringAdapter.toJson(writer, value_.rewardDescLong)

    writer.name("imageUrl")
    stringAdapter.toJson(writer, value_.imageUrl)

    writer.name("dateReached")
    localDateAdapter.toJson(writer, value_.dateReached)

    writer.name("dateRedeemed")
    nullableLocalDateAdapter.toJson(writer, value_.dateRedeemed)

    writer.name("runAvailable")
    intAdapter.toJson(writer, value_.runAvailable)

    writer.name("rewardStatus")
    rewardStatusTypeDTOAdapter.toJson(writer, value_.rewardStatus)

    writer.endObject()
  }

  /**
   * The capacity of 37 equals the text length: 21 for the prefix with its parenthesis, 15 for the
   * class name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(37) {
    append("GeneratedJsonAdapter(").append("EarnedRewardDTO").append(')')
  }
}
