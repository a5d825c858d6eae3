/*
 * Turns a JSON object into a MeldavexUserRequestDTO and back, and also renames the keys athleteId
 * to id, totalDistanceRun to totalDistanceRunned and totalAvgPace to totalAveragePace. The adapter
 * for each value type is fetched from Moshi once, at construction. fromJson collects each field
 * into a local and records in a bit mask which of the defaulted parameters were present. It then
 * calls the constructor directly, or, when some were absent, a cached reflective constructor that
 * fills those parameters with their Kotlin defaults. toJson writes every key in a fixed order
 * through the same adapters.
 */
package com.mivania.meldavex.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import org.joda.time.LocalDate

/**
 * Reads and writes MeldavexUserRequestDTO, mapping some JSON keys to differently named properties:
 * "meldavexCode" to meldavexId, "totalBalance" to rewardBalance and "rewardExpirationDate" to
 * expiryDate.
 */
class MeldavexUserRequestDTOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MeldavexUserRequestDTO>() {
    /**
     * The index of each name is what selectName returns, so the when branches in fromJson depend
     * on this order, and reordering or inserting a key shifts every case.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "athleteId",
        "profileId",
        "meldavexCode",
        "creationDate",
        "runsCompleted",
        "totalDistanceRun",
        "totalAvgPace",
        "runsToNextReward",
        "nextReward",
        "availableReward",
        "totalBalance",
        "rewardExpirationDate",
    )

    /**
     * Shared by the athleteId, profileId and meldavexCode values.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Used for both creationDate and rewardExpirationDate, and its result may be null, which
     * fromJson keeps as null.
     */
    private val nullableLocalDateAdapter: JsonAdapter<LocalDate?> =
        moshi.adapter(LocalDate::class.java, emptySet(), "creationDate")

    /**
     * Adapter for the primitive Int, shared by the four required counters.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "runsCompleted")

    private val nullableRewardDTOAdapter: JsonAdapter<RewardDTO?> =
        moshi.adapter(RewardDTO::class.java, emptySet(), "nextReward")

    private val nullableEarnedRewardDTOAdapter: JsonAdapter<EarnedRewardDTO?> =
        moshi.adapter(EarnedRewardDTO::class.java, emptySet(), "availableReward")

    /**
     * javaObjectType asks for the boxed Integer adapter, so totalBalance may be null, unlike the
     * four counters read through intAdapter.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "rewardBalance")

    @Volatile
    private var constructorRef: Constructor<MeldavexUserRequestDTO>? = null

    /**
     * Converts Json to DTO
     */
    override fun fromJson(reader: JsonReader): MeldavexUserRequestDTO = with(reader) {
        beginObject()
        var athleteId: String? = null
        var profileId: String? = null
        var meldavexId: String? = null
        var creationDate: LocalDate? = null
        var runsCompleted: Int? = null
        var totalDistanceRun: Int? = null
        var totalAvgPace: Int? = null
        var runsToNextReward: Int? = null
        var nextReward: RewardDTO? = null
        var availableReward: EarnedRewardDTO? = null
        var rewardBalance: Int? = null
        var expiryDate: LocalDate? = null
        // Starts with every bit set. Bits 3, 8, 9 and 11 match the constructor positions of
        // creationDate, nextReward, availableReward and expiryDate, and each is cleared when its
        // key is read. A bit still set asks the defaults constructor to use that parameter's
        // declared default.
        var mask = -1

        while (hasNext()) {
            // selectName returns the options index of a known key, or -1. A repeated key
            // overwrites the earlier value.
            when (selectName(options)) {
                0 -> {
                    // A JSON null for a required field fails at once through unexpectedNull, which
                    // reports the property name id and the JSON key athleteId. A key that is
                    // missing altogether is caught later by missingProperty.
                    athleteId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "id",
                        "athleteId",
                        reader
                    )
                }

                1 -> {
                    profileId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "profileId",
                        "profileId",
                        reader
                    )
                }

                2 -> {
                    meldavexId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "meldavexId",
                        "meldavexCode",
                        reader
                    )
                }

                3 -> {
                    creationDate = nullableLocalDateAdapter.fromJson(reader)
                    // 0xFFFFFFF7 clears bit 3 (value 8). An explicit null still clears the bit, so
                    // null is passed through rather than replaced by the default.
                    mask = mask and 0xFFFFFFF7.toInt()
                }

                4 -> {
                    runsCompleted = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "runsCompleted",
                        "runsCompleted",
                        reader
                    )
                }

                5 -> {
                    totalDistanceRun = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "totalDistanceRunned",
                        "totalDistanceRun",
                        reader
                    )
                }

                6 -> {
                    totalAvgPace = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "totalAveragePace",
                        "totalAvgPace",
                        reader
                    )
                }

                7 -> {
                    runsToNextReward = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "runsToNextReward",
                        "runsToNextReward",
                        reader
                    )
                }

                8 -> {
                    nextReward = nullableRewardDTOAdapter.fromJson(reader)
                    // Clears bit 8 (value 256), so the nextReward value read here, null included,
                    // is kept.
                    mask = mask and 0xFFFFFEFF.toInt()
                }

                9 -> {
                    availableReward = nullableEarnedRewardDTOAdapter.fromJson(reader)
                    // Clears bit 9 (value 512), so the availableReward value read here is kept.
                    mask = mask and 0xFFFFFDFF.toInt()
                }

                10 -> {
                    rewardBalance = nullableIntAdapter.fromJson(reader)
                }

                11 -> {
                    expiryDate = nullableLocalDateAdapter.fromJson(reader)
                    // Clears bit 11 (value 2048), so the expiryDate value read here is kept.
                    mask = mask and 0xFFFFF7FF.toInt()
                }
                // Unknown name, skip it.
                -1 -> {
                    // selectName leaves an unmatched name unread, so both the name and its whole
                    // value must be skipped to reach the next key.
                    skipName()
                    skipValue()
                }
            }
        }
        endObject()
        // -2825 is -1 - 8 - 256 - 512 - 2048, which means all four defaulted keys were present and
        // no default is needed. The required locals are checked again here, so an absent key
        // throws missingProperty.
        return@with if (mask == -2825) {
            // All parameters with defaults are set, invoke the constructor directly
            MeldavexUserRequestDTO(
                id = athleteId ?: throw Util.missingProperty("id", "athleteId", reader),
                profileId = profileId ?: throw Util.missingProperty(
                    "profileId",
                    "profileId",
                    reader
                ),
                meldavexId = meldavexId ?: throw Util.missingProperty(
                    "meldavexId",
                    "meldavexCode",
                    reader
                ),
                creationDate = creationDate,
                runsCompleted = runsCompleted ?: throw Util.missingProperty(
                    "runsCompleted",
                    "runsCompleted",
                    reader
                ),
                totalDistanceRunned = totalDistanceRun
                    ?: throw Util.missingProperty("totalDistanceRunned", "totalDistanceRun", reader),
                totalAveragePace = totalAvgPace ?: throw Util.missingProperty("totalAveragePace", "totalAvgPace", reader),
                runsToNextReward = runsToNextReward ?: throw Util.missingProperty(
                    "runsToNextReward",
                    "runsToNextReward",
                    reader
                ),
                nextReward = nextReward,
                availableReward = availableReward,
                rewardBalance = rewardBalance,
                expiryDate = expiryDate,
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor

            @Suppress("UNCHECKED_CAST") val localConstructor: Constructor<MeldavexUserRequestDTO> =
                this@MeldavexUserRequestDTOJsonAdapter.constructorRef ?: MeldavexUserRequestDTO::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    LocalDate::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    RewardDTO::class.java,
                    EarnedRewardDTO::class.java,
                    Int::class.javaObjectType,
                    LocalDate::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                )
                    .also { this@MeldavexUserRequestDTOJsonAdapter.constructorRef = it }
            // The arguments must follow the parameter types looked up above, then the mask and a
            // null marker. If the DTO constructor changes, that type list and the bit positions
            // must change with it. For example, JSON that has only creationDate and nextReward
            // among the defaulted keys gives mask -265, so availableReward and expiryDate get
            // their defaults.
            localConstructor.newInstance(
                athleteId ?: throw Util.missingProperty("id", "athleteId", reader),
                profileId ?: throw Util.missingProperty("profileId", "profileId", reader),
                meldavexId ?: throw Util.missingProperty("meldavexId", "meldavexCode", reader),
                creationDate,
                runsCompleted ?: throw Util.missingProperty("runsCompleted", "runsCompleted", reader),
                totalDistanceRun ?: throw Util.missingProperty("totalDistanceRunned", "totalDistanceRun", reader),
                totalAvgPace ?: throw Util.missingProperty("totalAveragePace", "totalAvgPace", reader),
                runsToNextReward ?: throw Util.missingProperty("runsToNextReward", "runsToNextReward", reader),
                nextReward,
                availableReward,
                rewardBalance,
                expiryDate,
                mask,
                /* DefaultConstructorMarker */ null,
            )
        }
    }

    /**
     * Converts DTO to Json
     */
    override fun toJson(writer: JsonWriter, value_: MeldavexUserRequestDTO?) {
        // A null value throws here, so callers who need null support wrap this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written, null ones included. Moshi's JsonWriter drops a name whose value is
        // null unless serializeNulls is enabled. The JSON names, such as meldavexCode and
        // totalBalance, mirror those read in fromJson.
        writer.beginObject()
        writer.name("athleteId")
        stringAdapter.toJson(writer, value_.id)
        writer.name("profileId")
        stringAdapter.toJson(writer, value_.profileId)
        writer.name("meldavexCode")
        stringAdapter.toJson(writer, value_.meldavexId)
        writer.name("creationDate")
        nullableLocalDateAdapter.toJson(writer, value_.creationDate)
        writer.name("runsCompleted")
        intAdapter.toJson(writer, value_.runsCompleted)
        writer.name("totalDistanceRun")
        intAdapter.toJson(writer, value_.totalDistanceRunned)
        writer.name("totalAvgPace")
        intAdapter.toJson(writer, value_.totalAveragePace)
        writer.name("runsToNextReward")
        intAdapter.toJson(writer, value_.runsToNextReward)
        writer.name("nextReward")
        nullableRewardDTOAdapter.toJson(writer, value_.nextReward)
        writer.name("availableReward")
        nullableEarnedRewardDTOAdapter.toJson(writer, value_.availableReward)
        writer.name("totalBalance")
        nullableIntAdapter.toJson(writer, value_.rewardBalance)
        writer.name("rewardExpirationDate")
        nullableLocalDateAdapter.toJson(writer, value_.expiryDate)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(43) {
            append("GeneratedJsonAdapter(").append("MeldavexUserRequestDTO").append(')')
        }
}
