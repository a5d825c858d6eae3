/*
 * Reads and writes WelvoToDetailModelDTO as a JSON object of seventeen keys describing a clinic:
 * ten text fields, a call-button flag, a nested gps object, four lists of TextOrderDTO and a list
 * of AvailableServicesDTO. Five Moshi adapters built in the constructor are shared across fields
 * of the same type. fromJson accepts keys in any order, treats every key as optional and skips
 * unknown ones. toJson emits the keys in the same order as options.
 */
package ie.mivania.commonData.dto.healthcentres

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class WelvoToDetailModelDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WelvoToDetailModelDTO>() {
    /**
     * Positions in this list are the numbers in the when of fromJson: 0 is id and 16 is
     * servicesAvailable, so inserting a key shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "clinicName",
        "clinicAddress", "detailsTitle", "openHours", "callButtonEnabled", "phoneNumber",
        "announcementBanner", "gps", "dontTreat", "dontTreatInjury", "treat", "treatIllness",
        "visitCopy1", "visitCopy2", "visitCopy3", "servicesAvailable")

    /**
     * One string adapter is shared by all ten text fields, not only id.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * The boxed Boolean type keeps callButtonEnabled nullable, so an absent or null flag stays
     * null instead of becoming false.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "callButtonEnabled")

    private val nullableLocationModelDTOAdapter: JsonAdapter<LocationModelDTO?> =
        moshi.adapter(LocationModelDTO::class.java, emptySet(), "gps")

    /**
     * Shared by dontTreat, dontTreatInjury, treat and treatIllness, since all four are lists of
     * TextOrderDTO.
     */
    private val nullableListOfTextOrderDTOAdapter: JsonAdapter<List<TextOrderDTO>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, TextOrderDTO::class.java),
            emptySet(), "dontTreat")

    private val nullableListOfAvailableServicesDTOAdapter: JsonAdapter<List<AvailableServicesDTO>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            AvailableServicesDTO::class.java), emptySet(), "servicesAvailable")

    override fun fromJson(reader: JsonReader): WelvoToDetailModelDTO {
        // Every local starts as null and stays null when its key is absent, so the constructor
        // below gets null for each missing field.
        var id: String? = null
        var clinicName: String? = null
        var clinicAddress: String? = null
        var detailsTitle: String? = null
        var openHours: String? = null
        var callButtonEnabled: Boolean? = null
        var phoneNumber: String? = null
        var announcementBanner: String? = null
        var gps: LocationModelDTO? = null
        var dontTreat: List<TextOrderDTO>? = null
        var dontTreatInjury: List<TextOrderDTO>? = null
        var treat: List<TextOrderDTO>? = null
        var treatIllness: List<TextOrderDTO>? = null
        var visitCopy1: String? = null
        var visitCopy2: String? = null
        var visitCopy3: String? = null
        var servicesAvailable: List<AvailableServicesDTO>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key repeated in the same object overwrites the earlier value; for example, two
            // "phoneNumber" entries leave the second.
            when (reader.selectName(options)) {
                0 -> id = nullableStringAdapter.fromJson(reader)
                1 -> clinicName = nullableStringAdapter.fromJson(reader)
                2 -> clinicAddress = nullableStringAdapter.fromJson(reader)
                3 -> detailsTitle = nullableStringAdapter.fromJson(reader)
                4 -> openHours = nullableStringAdapter.fromJson(reader)
                5 -> callButtonEnabled = nullableBooleanAdapter.fromJson(reader)
                6 -> phoneNumber = nullableStringAdapter.fromJson(reader)
                7 -> announcementBanner  = nullableStringAdapter.fromJson(reader)
                // gps is parsed as a LocationModelDTO, whose latitude and longitude are non-null,
                // so a gps object missing either one cannot be built.
                8 -> gps = nullableLocationModelDTOAdapter.fromJson(reader)
                9 -> dontTreat = nullableListOfTextOrderDTOAdapter.fromJson(reader)
                10 -> dontTreatInjury = nullableListOfTextOrderDTOAdapter.fromJson(reader)
                11 -> treat = nullableListOfTextOrderDTOAdapter.fromJson(reader)
                12 -> treatIllness = nullableListOfTextOrderDTOAdapter.fromJson(reader)
                13 -> visitCopy1 = nullableStringAdapter.fromJson(reader)
                14 -> visitCopy2 = nullableStringAdapter.fromJson(reader)
                15 -> visitCopy3 = nullableStringAdapter.fromJson(reader)
                16 -> servicesAvailable = nullableListOfAvailableServicesDTOAdapter.fromJson(
                    reader)
                -1 -> {
                    // Unknown keys are skipped name and value together; skipValue also consumes a
                    // nested object or array as a whole.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Arguments are passed by position, so this sequence must follow the order of the
        // constructor's parameters.
        return WelvoToDetailModelDTO(id, clinicName, clinicAddress, detailsTitle, openHours,
            callButtonEnabled, phoneNumber, announcementBanner, gps, dontTreat, dontTreatInjury,
            treat, treatIllness, visitCopy1, visitCopy2, visitCopy3, servicesAvailable)
    }

    override fun toJson(writer: JsonWriter, value: WelvoToDetailModelDTO?) {
        // A null top-level value is refused; callers that need null output wrap the adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys go out in the same order as options, so toJson output read back by fromJson fills
        // the same fields.
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)
        writer.name("clinicName")
        nullableStringAdapter.toJson(writer, value.clinicName)
        writer.name("clinicAddress")
        nullableStringAdapter.toJson(writer, value.clinicAddress)
        writer.name("detailsTitle")
        nullableStringAdapter.toJson(writer, value.detailsTitle)
        writer.name("openHours")
        nullableStringAdapter.toJson(writer, value.openHours)
        writer.name("callButtonEnabled")
        nullableBooleanAdapter.toJson(writer, value.callButtonEnabled)
        writer.name("phoneNumber")
        nullableStringAdapter.toJson(writer, value.phoneNumber)
        writer.name("announcementBanner")
        nullableStringAdapter.toJson(writer, value.announcementBanner)
        writer.name("gps")
        nullableLocationModelDTOAdapter.toJson(writer, value.gps)
        writer.name("dontTreat")
        nullableListOfTextOrderDTOAdapter.toJson(writer, value.dontTreat)
        writer.name("dontTreatInjury")
        nullableListOfTextOrderDTOAdapter.toJson(writer, value.dontTreatInjury)
        writer.name("treat")
        nullableListOfTextOrderDTOAdapter.toJson(writer, value.treat)
        writer.name("treatIllness")
        nullableListOfTextOrderDTOAdapter.toJson(writer, value.treatIllness)
        writer.name("visitCopy1")
        nullableStringAdapter.toJson(writer, value.visitCopy1)
        writer.name("visitCopy2")
        nullableStringAdapter.toJson(writer, value.visitCopy2)
        writer.name("visitCopy3")
        nullableStringAdapter.toJson(writer, value.visitCopy3)
        writer.name("servicesAvailable")
        nullableListOfAvailableServicesDTOAdapter.toJson(writer, value.servicesAvailable)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity only presizes the builder; the resulting text is
        // GeneratedJsonAdapter(WelvoToDetailModelDTO).
        return StringBuilder(48).apply {
            append("GeneratedJsonAdapter(")
            append("WelvoToDetailModelDTO")
            append(')')
        }.toString()
    }
}
