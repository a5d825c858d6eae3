/*
 * Reads and writes MeldavexActivityItemDTO as a JSON object whose six keys map onto the DTO's
 * properties, each through a Moshi adapter built once in the constructor. fromJson gathers the
 * values into locals, then builds the object in one of two ways. If runTime or bonusRun is
 * missing, it uses the synthetic defaults constructor, found by reflection and cached in
 * constructorRef; otherwise it calls the primary constructor. toJson writes the same six keys in a
 * fixed order.
 */
package com.mivania.meldavex.data.dto

import app.rewards.RewardType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import org.joda.time.LocalDate

class MeldavexActivityItemDTOJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MeldavexActivityItemDTO>() {
  /**
   * selectName returns the index of a name in this list, so the when branches in fromJson depend
   * on this order.
   */
  private val options: JsonReader.Options =
    JsonReader.Options.of(
      "activityType",
      "activityDate",
      "activityDesc",
      "runTime",
      "rewardBalance",
      "bonusRun",
    )

  private val meldavexActivityTypeDTOAdapter: JsonAdapter<RewardType> =
    moshi.adapter(
      RewardType::class.java,
      emptySet(),
      "type",
    )

  private val localDateAdapter: JsonAdapter<LocalDate> =
    moshi.adapter(
      LocalDate::class.java,
      emptySet(),
      "date",
    )

  private val stringAdapter: JsonAdapter<String> =
    moshi.adapter(
      String::class.java,
      emptySet(),
      "description",
    )

  private val nullableIntAdapter: JsonAdapter<Int?> =
    moshi.adapter(
      Int::class.javaObjectType,
      emptySet(),
      "runTime",
    )

  private val nullableStringAdapter: JsonAdapter<String?> =
    moshi.adapter(
      String::class.java,
      emptySet(),
      "rewardBalance",
    )

  private val booleanAdapter: JsonAdapter<Boolean> =
    moshi.adapter(
      Boolean::class.java,
      emptySet(),
      "bonusRun",
    )

  @Volatile
  private var constructorRef: Constructor<MeldavexActivityItemDTO>? =
    null

  override fun fromJson(reader: JsonReader): MeldavexActivityItemDTO {
    var type: RewardType? = null
    var localDate: LocalDate? = null
    var description: String? = null
    var runTime: Int? = null
    var rewardBalance: String? = null
    // Starts as false rather than null so that, when the key is absent, the reflective call can
    // still unbox it into the primitive boolean parameter. The mask then tells the constructor to
    // use the declared default instead.
    var bonusRun: Boolean? = false
    // Each set bit marks a constructor parameter that should take its default; only bit 3
    // (runTime) and bit 5 (bonusRun) are ever cleared.
    var `mask0` = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          type =
            meldavexActivityTypeDTOAdapter.fromJson(reader) ?: throw Util
              .unexpectedNull(
                "type",
                "activityType",
                reader,
              )
        }
        1 -> {
          localDate =
            localDateAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "date",
              "activityDate",
              reader,
            )
        }
        2 -> {
          description =
            stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("description", "activityDesc", reader)
        }
        3 -> {
          runTime = nullableIntAdapter.fromJson(reader)
          // Bit 3 is cleared even for an explicit JSON null, so that null is kept and the runTime
          // default is not applied.
          `mask0` = `mask0` and 0xfffffff7.toInt()
        }
        // rewardBalance has no mask bit, so an absent key simply leaves it null.
        4 ->
          rewardBalance = nullableStringAdapter.fromJson(reader)

        5 -> {
          bonusRun =
            booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "bonusRun",
              "bonusRun",
              reader,
            )
          `mask0` = `mask0` and 0xffffffdf.toInt()
        }
      }
    }
    reader.endObject()
    // 0xffffffd7 is -1 with bits 3 and 5 cleared. For example, a body with runTime but no bonusRun
    // leaves the mask at 0xfffffff7 and takes the reflective branch.
    if (`mask0` == 0xffffffd7.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return MeldavexActivityItemDTO(
        type = type
          ?: throw Util.missingProperty("type", "activityType", reader),
        date = localDate
          ?: throw Util.missingProperty("date", "activityDate", reader),
        description = description
          ?: throw Util.missingProperty(
            "description",
            "activityDesc",
            reader,
          ),
        runTime = runTime,
        rewardBalance = rewardBalance,
        bonusRun = bonusRun!!,
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<MeldavexActivityItemDTO> = this.constructorRef ?:
      MeldavexActivityItemDTO::class.java.getDeclaredConstructor(
        RewardType::class.java,
        LocalDate::class.java,
        String::class.java,
        Int::class.javaObjectType,
        String::class.java,
        Boolean::class.javaPrimitiveType,
        Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER,
      ).also { this.constructorRef = it }
      // Required values absent from the JSON still fail with missingProperty before the call. The
      // mask follows the six values, and the constructor-marker slot receives null.
      return localConstructor.newInstance(
        type
                ?: throw Util.missingProperty("type", "activityType", reader),
        localDate ?: throw Util.missingProperty("date", "activityDate", reader),
        description
                ?: throw Util.missingProperty("description", "activityDesc", reader),
        runTime,
        rewardBalance,
        bonusRun,
        `mask0`,
        null,
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: MeldavexActivityItemDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys go out in the same order as options. The nullable runTime and rewardBalance go through
    // their nullable adapters, so a null becomes a JSON null, subject to the writer's
    // serializeNulls setting.
    writer.beginObject()
    writer.name("activityType")
    meldavexActivityTypeDTOAdapter.toJson(writer, value_.type)
    writer.name("activityDate")
    localDateAdapter.toJson(writer, value_.date)
    writer.name("activityDesc")
    stringAdapter.toJson(writer, value_.description)
    writer.name("runTime")
    nullableIntAdapter.toJson(writer, value_.runTime)
    writer.name("rewardBalance")
    nullableStringAdapter.toJson(writer, value_.rewardBalance)
    writer.name("bonusRun")
    booleanAdapter.toJson(writer, value_.bonusRun)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(" + "MeldavexActivityItemDTO" + ")"
}
