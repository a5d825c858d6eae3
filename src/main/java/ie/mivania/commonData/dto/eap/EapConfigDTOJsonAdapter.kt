/*
 * Reads and writes EapConfigDTO as a JSON object with six optional keys through Moshi. Adapters
 * for nullable String, Boolean and HowCanWeHelpDTO are fetched from the Moshi instance once at
 * construction and reused, and the string adapter serves all four text fields. fromJson starts
 * every field as null, fills in those whose keys appear, and skips unknown keys. A missing key and
 * an explicit null therefore give the same result, and nothing is rejected for being absent.
 * toJson writes all six keys in the declared order.
 */
package ie.mivania.commonData.dto.eap

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import ie.mivania.commonData.dto.HowCanWeHelpDTO
import java.io.IOException

class EapConfigDTOJsonAdapter(moshi: Moshi) : JsonAdapter<EapConfigDTO>() {
  /**
   * The Options indices must match the when branches in fromJson: 0 to 3 are strings, 4 is the
   * boolean and 5 is the nested object. Reordering one without the other assigns values to the
   * wrong fields.
   */
  private val options: JsonReader.Options =
    JsonReader.Options.of("description", "phoneNumber", "internationalPhoneNumber", "announcementBanner",
      "callButtonEnabled", "howWeCanHelp")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "description")

  /**
   * javaObjectType requests the boxed Boolean, whose adapter can return null for a JSON null,
   * which callButtonEnabled needs.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "callButtonEnabled")

  /**
   * Nested howWeCanHelp values are handed entirely to whatever adapter Moshi resolves for
   * HowCanWeHelpDTO.
   */
  private val nullableHowCanWeHelpDTOAdapter: JsonAdapter<HowCanWeHelpDTO?> =
      moshi.adapter(HowCanWeHelpDTO::class.java, emptySet(), "howWeCanHelp")

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): EapConfigDTO {
    var description: String? = null
    var phoneNumber: String? = null
    var internationalPhoneNumber: String? = null
    var announcementBanner: String? = null
    var callButtonEnabled: Boolean? = null
    var howWeCanHelp: HowCanWeHelpDTO? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> description = nullableStringAdapter.fromJson(reader)
        1 -> phoneNumber = nullableStringAdapter.fromJson(reader)
        2 -> internationalPhoneNumber = nullableStringAdapter.fromJson(reader)
        3 -> announcementBanner = nullableStringAdapter.fromJson(reader)
        4 -> callButtonEnabled = nullableBooleanAdapter.fromJson(reader)
        5 -> howWeCanHelp = nullableHowCanWeHelpDTOAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Fields are assigned only inside the loop, so an empty object {} yields a DTO with all six
    // fields null.
    reader.endObject()
    return EapConfigDTO(
        description = description,
        phoneNumber = phoneNumber,
        internationalPhoneNumber = internationalPhoneNumber,
        announcementBanner = announcementBanner,
        callButtonEnabled = callButtonEnabled,
        howWeCanHelp = howWeCanHelp
    )
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value_: EapConfigDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("phoneNumber")
    nullableStringAdapter.toJson(writer, value_.phoneNumber)
    writer.name("internationalPhoneNumber")
    nullableStringAdapter.toJson(writer, value_.internationalPhoneNumber)
    writer.name("announcementBanner")
    nullableStringAdapter.toJson(writer, value_.announcementBanner)
    writer.name("callButtonEnabled")
    nullableBooleanAdapter.toJson(writer, value_.callButtonEnabled)
    writer.name("howWeCanHelp")
    nullableHowCanWeHelpDTOAdapter.toJson(writer, value_.howWeCanHelp)
    writer.endObject()
  }

  override fun toString(): String {
    return "GeneratedJsonAdapter(" + "EapConfigDTO" + ")"
  }
}
