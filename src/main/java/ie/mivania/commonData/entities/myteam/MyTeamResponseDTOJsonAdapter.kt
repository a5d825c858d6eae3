/*
 * Reads and writes MyTeamResponseDTO as a JSON object of nine named fields. Each value goes to a
 * nested adapter that is fetched from Moshi once, when this adapter is built. Decoding gathers
 * values into nullable locals and builds the DTO only after the closing brace, so required fields
 * are checked at two points: an explicit null fails while it is read, and an absent key fails at
 * construction. Only groupSchemeId may be null or missing.
 */
package ie.mivania.commonData.entities.myteam

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import ie.mivania.commonData.dto.common.LinkDTO

class MyTeamResponseDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MyTeamResponseDTO>() {
  /**
   * Positions here must match the when branches in fromJson, from 0 for alvatia to 8 for
   * groupSchemeId. Reordering one without the other would store values in the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("alvatia",
      "midwife", "evneVik", "claimDepartments", "screening", "links",
      "onlineDoctorOpeningHours", "twoFactorAuthentication", "groupSchemeId")

  /**
   * The last argument names a field for Moshi's lookup errors. This one adapter is reused for all
   * four single-contact fields.
   */
  private val contactDetailsDTOAdapter: JsonAdapter<ContactDetailsDTO> =
      moshi.adapter(ContactDetailsDTO::class.java, emptySet(),
      "alvatia")

  /**
   * Shared by evneVik and claimDepartments, which have the same element type.
   */
  private val listOfContactDetailsDTOAdapter: JsonAdapter<List<ContactDetailsDTO>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      ContactDetailsDTO::class.java), emptySet(), "evneVik")

  private val listOfContactWithLocationDTOAdapter:
      JsonAdapter<List<ContactWithLocationDTO>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      ContactWithLocationDTO::class.java), emptySet(), "screening")

  private val listOfLinkDTOAdapter: JsonAdapter<List<LinkDTO>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      LinkDTO::class.java), emptySet(), "links")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "groupSchemeId")

  override fun fromJson(reader: JsonReader): MyTeamResponseDTO {
    // Every local starts null, so after the loop a null means the key never appeared or, for
    // groupSchemeId, was null.
    var alvatia: ContactDetailsDTO? = null
    var midwife: ContactDetailsDTO? = null
    var evneVik: List<ContactDetailsDTO>? = null
    var claimDepartments: List<ContactDetailsDTO>? = null
    var screening: List<ContactWithLocationDTO>? = null
    var links: List<LinkDTO>? = null
    var onlineDoctorOpeningHours: ContactDetailsDTO? = null
    var twoFactorAuthentication: ContactDetailsDTO? = null
    var groupSchemeId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        // An explicit JSON null throws JsonDataException at once, naming the field and the reader
        // path. For example, {"alvatia": null} fails before any later key is read.
        0 -> alvatia = this.contactDetailsDTOAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("alvatia", "alvatia", reader)

        1 -> midwife = this.contactDetailsDTOAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("midwife", "midwife", reader)

        2 -> evneVik = this.listOfContactDetailsDTOAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("evneVik", "evneVik", reader)

        3 -> claimDepartments =
            this.listOfContactDetailsDTOAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("claimDepartments", "claimDepartments",
            reader)

        4 -> screening = this.listOfContactWithLocationDTOAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("screening", "screening", reader)

        5 -> links = this.listOfLinkDTOAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("links", "links", reader)

        6 -> onlineDoctorOpeningHours =
            this.contactDetailsDTOAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("onlineDoctorOpeningHours",
            "onlineDoctorOpeningHours", reader)

        7 -> twoFactorAuthentication =
            this.contactDetailsDTOAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("twoFactorAuthentication",
            "twoFactorAuthentication", reader)

        // This is the only field without a null check: both a JSON null and an absent key leave it
        // null.
        8 -> groupSchemeId = this.nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value is skipped along with the name so that the reader moves on to the next name.
          // A known key that repeats is overwritten instead, so its last occurrence wins.
          reader.skipValue()
        }
      }
    }
    // Validation of required fields runs only after the whole object, including its closing brace,
    // has been consumed.
    reader.endObject()
    // Arguments are evaluated in order, so when several required keys are absent the error names
    // the first in declaration order. For example, an object holding only links and groupSchemeId
    // reports alvatia.
    return MyTeamResponseDTO(
        alvatia = alvatia ?: throw Util.missingProperty("alvatia",
    "alvatia", reader),
        midwife = midwife ?: throw Util.missingProperty("midwife", "midwife",
    reader),
        evneVik = evneVik ?: throw Util.missingProperty("evneVik",
    "evneVik", reader),
        claimDepartments = claimDepartments ?:
            throw Util.missingProperty("claimDepartments", "claimDepartments",
        reader),
        screening = screening ?: throw Util.missingProperty("screening",
    "screening", reader),
        links = links ?: throw Util.missingProperty("links", "links", reader),
        onlineDoctorOpeningHours = onlineDoctorOpeningHours ?:
            throw Util.missingProperty("onlineDoctorOpeningHours",
        "onlineDoctorOpeningHours", reader),
        twoFactorAuthentication = twoFactorAuthentication ?:
            throw Util.missingProperty("twoFactorAuthentication",
        "twoFactorAuthentication", reader),
        groupSchemeId = groupSchemeId
    )
  }

  /**
   * All nine names are written in declaration order, and a null DTO is rejected rather than
   * written as null.
   */
  override fun toJson(writer: JsonWriter, value_: MyTeamResponseDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("alvatia")
    this.contactDetailsDTOAdapter.toJson(writer, value_.alvatia)
    writer.name("midwife")
    this.contactDetailsDTOAdapter.toJson(writer, value_.midwife)
    writer.name("evneVik")
    this.listOfContactDetailsDTOAdapter.toJson(writer, value_.evneVik)
    writer.name("claimDepartments")
    this.listOfContactDetailsDTOAdapter.toJson(writer, value_.claimDepartments)
    writer.name("screening")
    this.listOfContactWithLocationDTOAdapter.toJson(writer, value_.screening)
    writer.name("links")
    this.listOfLinkDTOAdapter.toJson(writer, value_.links)
    writer.name("onlineDoctorOpeningHours")
    this.contactDetailsDTOAdapter.toJson(writer, value_.onlineDoctorOpeningHours)
    writer.name("twoFactorAuthentication")
    this.contactDetailsDTOAdapter.toJson(writer, value_.twoFactorAuthentication)
    writer.name("groupSchemeId")
    // The groupSchemeId name is always written, and whether a null value appears depends on the
    // writer's serializeNulls setting.
    this.nullableStringAdapter.toJson(writer, value_.groupSchemeId)
    writer.endObject()
  }

  /**
   * Produces GeneratedJsonAdapter(MyTeamResponseDTO). The 39 only sets the builder's starting
   * capacity.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("MyTeamResponseDTO")
      append(')')
    }
}
