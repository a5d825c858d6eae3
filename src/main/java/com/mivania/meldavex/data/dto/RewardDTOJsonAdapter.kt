/*
 * Reads and writes a RewardDTO whose JSON keys equal its property names. The adapters for Int,
 * String, List<Int> and nullable LocalDate are resolved from Moshi once. fromJson collects the
 * values into locals and calls the constructor directly, because RewardDTO has no defaulted
 * parameters. toJson writes all seven keys in declaration order. rewardId, rewardDesc,
 * rewardDescLong, imageUrl and runs are required and non-null, while startDate and endDate accept
 * either null or absence.
 */
package com.mivania.meldavex.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import org.joda.time.LocalDate

class RewardDTOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RewardDTO>() {
    /**
     * selectName returns indices 0 to 6, which drive the when branches, so the order here must
     * match them.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "rewardId",
        "rewardDesc",
        "rewardDescLong",
        "imageUrl",
        "runs",
        "startDate",
        "endDate",
    )

    /**
     * Adapter for the primitive Int, used only for rewardId.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "rewardId")

    /**
     * Shared by rewardDesc, rewardDescLong and imageUrl.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "rewardDesc")

    /**
     * Types.newParameterizedType builds the List<Integer> type, so Moshi resolves a list adapter
     * with Integer elements.
     */
    private val listOfIntAdapter: JsonAdapter<List<Int>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType), emptySet(), "runs")

    /**
     * Shared by startDate and endDate.
     */
    private val nullableLocalDateAdapter: JsonAdapter<LocalDate?> =
        moshi.adapter(LocalDate::class.java, emptySet(), "startDate")

    /**
     * Converts Json to DTO
     */
    override fun fromJson(reader: JsonReader): RewardDTO = with(reader) {
        // Unlike the user adapter there is no mask, because without defaulted parameters an absent
        // key can only mean null or an error.
        beginObject()
        var rewardId: Int? = null
        var rewardDesc: String? = null
        var rewardDescLong: String? = null
        var imageUrl: String? = null
        var runs: List<Int>? = null
        var startDate: LocalDate? = null
        var endDate: LocalDate? = null
        while (hasNext()) {
            when (selectName(options)) {
                0 -> {
                    // A JSON null here throws unexpectedNull at once, while an absent key throws
                    // missingProperty after the object ends.
                    rewardId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "rewardId",
                        "rewardId",
                        reader
                    )
                }

                1 -> {
                    rewardDesc = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "rewardDesc",
                        "rewardDesc",
                        reader
                    )
                }

                2 -> {
                    rewardDescLong = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "rewardDescLong",
                        "rewardDescLong",
                        reader
                    )
                }

                3 -> {
                    imageUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "imageUrl",
                        "imageUrl",
                        reader
                    )
                }

                4 -> {
                    // The list itself must be non-null, and an empty array is accepted as an empty
                    // list.
                    runs = listOfIntAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "runs",
                        "runs",
                        reader
                    )
                }

                5 -> {
                    // Both null and an absent key leave startDate null, and a repeated key keeps
                    // the last value.
                    startDate = nullableLocalDateAdapter.fromJson(reader)
                }

                6 -> {
                    endDate = nullableLocalDateAdapter.fromJson(reader)
                }
                // Unknown name, skip it.
                -1 -> {
                    // An unknown key is skipped together with its value, so extra fields do not
                    // stop parsing.
                    skipName()
                    skipValue()
                }
            }
        }
        endObject()
        // Each required local is checked here. For example, JSON that lacks imageUrl reaches this
        // point and throws missingProperty naming imageUrl.
        return@with RewardDTO(
            rewardId = rewardId ?: throw Util.missingProperty("rewardId", "rewardId", reader),
            rewardDesc = rewardDesc ?: throw Util.missingProperty(
                "rewardDesc",
                "rewardDesc",
                reader
            ),
            rewardDescLong = rewardDescLong ?: throw Util.missingProperty(
                "rewardDescLong",
                "rewardDescLong",
                reader
            ),
            imageUrl = imageUrl ?: throw Util.missingProperty(
                "imageUrl",
                "imageUrl",
                reader
            ),
            runs = runs ?: throw Util.missingProperty("runs", "runs", reader),
            startDate = startDate,
            endDate = endDate,
        )
    }

    /**
     * Converts DTO to Json
     */
    override fun toJson(writer: JsonWriter, value_: RewardDTO?) {
        // A null value throws here, so nullable values need nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The keys are written in declaration order, and the writer drops null dates unless
        // serializeNulls is on.
        writer.beginObject()
        writer.name("rewardId")
        intAdapter.toJson(writer, value_.rewardId)
        writer.name("rewardDesc")
        stringAdapter.toJson(writer, value_.rewardDesc)
        writer.name("rewardDescLong")
        stringAdapter.toJson(writer, value_.rewardDescLong)
        writer.name("imageUrl")
        stringAdapter.toJson(writer, value_.imageUrl)
        writer.name("runs")
        listOfIntAdapter.toJson(writer, value_.runs)
        writer.name("startDate")
        nullableLocalDateAdapter.toJson(writer, value_.startDate)
        writer.name("endDate")
        nullableLocalDateAdapter.toJson(writer, value_.endDate)
        writer.endObject()
    }

    /**
     * Capacity 31 is exactly the length of GeneratedJsonAdapter(RewardDTO).
     */
    override fun toString(): String =
        buildString(31) { append("GeneratedJsonAdapter(").append("RewardDTO").append(')') }
}
