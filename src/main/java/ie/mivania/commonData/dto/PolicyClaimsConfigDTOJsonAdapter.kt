/*
 * Converts between JSON objects and PolicyClaimsConfigDTO with Moshi, and all seven properties are
 * required in both directions. fromJson reads the object's keys once and matches each against the
 * options table. It hands each value to one of three child adapters that Moshi supplies at
 * construction. The results collect in local nullable variables and are checked only after the
 * object closes. toJson writes the same seven keys in a fixed order through the same child
 * adapters.
 */
package ie.mivania.commonData.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PolicyClaimsConfigDTOJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PolicyClaimsConfigDTO>() {
  /**
   * Positions in this list are the indices that selectName returns in fromJson, so reordering
   * names here means renumbering the when branches to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("claimsAnnouncement",
      "claimsDashboardCopy", "contactSiuDescription", "contactSiuNumber", "howWeCanHelp",
      "phoneNumbers", "policyAnnouncement")

  /**
   * One String adapter serves all five string properties, both when reading and when writing.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "claimsAnnouncement")

  private val howWeCanHelpDTOAdapter: JsonAdapter<HowWeCanHelpDTO>  = moshi.adapter(HowWeCanHelpDTO::class.java, emptySet(), "howWeCanHelp")

  /**
   * Types.newParameterizedType builds the List<PhoneNumberDTO> type so Moshi resolves an adapter
   * that knows the element type instead of a raw list.
   */
  private val listOfPhoneNumberDTOAdapter: JsonAdapter<List<PhoneNumberDTO>>  = moshi.adapter(Types.newParameterizedType(List::class.java, PhoneNumberDTO::class.java)
      , emptySet(), "phoneNumbers")

  override fun fromJson(reader: JsonReader): PolicyClaimsConfigDTO {
    // Each slot stays null until its key is seen; if a key appears twice, the later value
    // overwrites the earlier one.
    var claimsAnnouncement: String? = null
    var claimsDashboardCopy: String? = null
    var contactSiuDescription: String? = null
    var contactSiuNumber: String? = null
    var howWeCanHelp: HowWeCanHelpDTO? = null
    var phoneNumbers: List<PhoneNumberDTO>? = null
    var policyAnnouncement: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // There are two different failures. A key present with JSON null throws here at once, while
      // a key never seen throws only after endObject, when the DTO is built below. For example,
      // {"claimsAnnouncement": null} fails at this point, whereas {} gets as far as the
      // constructor and fails on the first missing property.
      when (reader.selectName(options)) {
        0 -> claimsAnnouncement = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("claimsAnnouncement",
            "claimsAnnouncement", reader)

        1 -> claimsDashboardCopy = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("claimsDashboardCopy",
            "claimsDashboardCopy", reader)

        2 -> contactSiuDescription = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("contactSiuDescription",
            "contactSiuDescription", reader)

        3 -> contactSiuNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("contactSiuNumber",
            "contactSiuNumber", reader)

        4 -> howWeCanHelp = howWeCanHelpDTOAdapter.fromJson(reader) ?: throw Util.unexpectedNull("howWeCanHelp",
            "howWeCanHelp", reader)

        5 -> phoneNumbers = listOfPhoneNumberDTOAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phoneNumbers",
            "phoneNumbers", reader)

        6 -> policyAnnouncement = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("policyAnnouncement",
            "policyAnnouncement", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and its value must be consumed, otherwise the next selectName would land
          // on the unread value.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Properties are checked in argument order, so when several are missing the exception names
    // the first, claimsAnnouncement before the rest.
    return PolicyClaimsConfigDTO(
        claimsAnnouncement = claimsAnnouncement ?: throw Util.missingProperty("claimsAnnouncement", "claimsAnnouncement", reader),
        claimsDashboardCopy = claimsDashboardCopy ?: throw Util.missingProperty("claimsDashboardCopy", "claimsDashboardCopy", reader),
        contactSiuDescription = contactSiuDescription ?: throw Util.missingProperty("contactSiuDescription", "contactSiuDescription", reader),
        contactSiuNumber = contactSiuNumber ?: throw Util.missingProperty("contactSiuNumber", "contactSiuNumber", reader),
        howWeCanHelp = howWeCanHelp ?: throw Util.missingProperty("howWeCanHelp", "howWeCanHelp", reader),
        phoneNumbers = phoneNumbers ?: throw Util.missingProperty("phoneNumbers", "phoneNumbers", reader),
        policyAnnouncement = policyAnnouncement ?: throw Util.missingProperty("policyAnnouncement", "policyAnnouncement", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: PolicyClaimsConfigDTO?) {
    // A null value is refused instead of being written as JSON null; wrapping this adapter with
    // nullSafe() is what handles null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("claimsAnnouncement")
    stringAdapter.toJson(writer, value.claimsAnnouncement)
    writer.name("claimsDashboardCopy")
    stringAdapter.toJson(writer, value.claimsDashboardCopy)
    writer.name("contactSiuDescription")
    stringAdapter.toJson(writer, value.contactSiuDescription)
    writer.name("contactSiuNumber")
    stringAdapter.toJson(writer, value.contactSiuNumber)
      writer.name("howWeCanHelp")
      howWeCanHelpDTOAdapter.toJson(writer, value.howWeCanHelp)
      writer.name("phoneNumbers")
      listOfPhoneNumberDTOAdapter.toJson(writer, value.phoneNumbers)
      writer.name("policyAnnouncement")
    stringAdapter.toJson(writer, value.policyAnnouncement)
    writer.endObject()
  }

  /**
   * Capacity 43 is the exact length of the result: 21 characters for "GeneratedJsonAdapter(", 21
   * for the class name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(43) {
    append("GeneratedJsonAdapter(").append("PolicyClaimsConfigDTO").append(')')
  }
}
