/*
 * Converts a GroupSchemeResponseDTO to and from a JSON object with eight keys. Five are required
 * (id, reference, name and the two dates) and three are optional (two flags and a contact). Values
 * go through per-type Moshi adapters that are built once and shared by fields of the same type.
 * Fields are gathered during one pass over the object, and the DTO is built only after endObject,
 * so key order in the input does not matter. Unknown keys are skipped.
 */
package ie.mivania.commonData.entities.person

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import org.joda.time.LocalDate


class GroupSchemeResponseDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GroupSchemeResponseDTO>() {
  /**
   * The index of each string here is the branch number that selectName returns in fromJson, so
   * reordering this list requires renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("schemeId", "reference", "name",
      "schemeDate", "schemeRenewalDate", "offProductServices", "onlineDoctor", "webVhiContact")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "schemeId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "reference")

  private val localDateAdapter: JsonAdapter<LocalDate> = moshi.adapter(LocalDate::class.java, emptySet(),
      "schemeDate")

  /**
   * javaObjectType asks for the boxed Boolean, so this adapter can read and write null for the
   * optional flags.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "offProductServices")

  private val nullableWebVhiContactAdapter: JsonAdapter<WebVhiContact?> =
      moshi.adapter(WebVhiContact::class.java, emptySet(), "webVhiContact")

  override fun fromJson(reader: JsonReader): GroupSchemeResponseDTO {
    var schemeId: Int? = null
    var reference: String? = null
    var name: String? = null
    var schemeDate: LocalDate? = null
    var schemeRenewalDate: LocalDate? = null
    var offProductServices: Boolean? = null
    var onlineDoctor: Boolean? = null
    var webVhiContact: WebVhiContact? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Required fields reject an explicit JSON null right away with unexpectedNull, before the
        // rest of the object is read.
        0 ->
          schemeId = intAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("schemeId", "schemeId", reader)
        1 ->
          reference = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("reference", "reference", reader)
        2 ->
          name = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("name", "name", reader)
        3 ->
          schemeDate = localDateAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("schemeDate", "schemeDate", reader)
        4 ->
          schemeRenewalDate = localDateAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("schemeRenewalDate", "schemeRenewalDate", reader)
        // Optional fields accept null: both an explicit null and an absent key leave the value
        // null.
        5 -> offProductServices = nullableBooleanAdapter.fromJson(reader)
        6 -> onlineDoctor = nullableBooleanAdapter.fromJson(reader)
        7 -> webVhiContact = nullableWebVhiContactAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A required key that never appeared is only detected here, after the whole object has been
    // consumed, and it is reported through missingProperty.
    return GroupSchemeResponseDTO(
        schemeId = schemeId ?: throw Util.missingProperty("schemeId", "schemeId", reader),
        reference = reference ?: throw Util.missingProperty("reference", "reference", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        schemeDate = schemeDate ?: throw Util.missingProperty("schemeDate", "schemeDate", reader),
        schemeRenewalDate = schemeRenewalDate ?: throw
            Util.missingProperty("schemeRenewalDate", "schemeRenewalDate", reader),
        offProductServices = offProductServices,
        onlineDoctor = onlineDoctor,
        webVhiContact = webVhiContact
    )
  }

  override fun toJson(writer: JsonWriter, value_: GroupSchemeResponseDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("schemeId")
    intAdapter.toJson(writer, value_.schemeId)
    writer.name("reference")
    stringAdapter.toJson(writer, value_.reference)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("schemeDate")
    localDateAdapter.toJson(writer, value_.schemeDate)
    writer.name("schemeRenewalDate")
    localDateAdapter.toJson(writer, value_.schemeRenewalDate)
    // A null optional value is written through its nullable adapter as JSON null; whether the key
    // appears then depends on the writer's serializeNulls setting.
    writer.name("offProductServices")
    nullableBooleanAdapter.toJson(writer, value_.offProductServices)
    writer.name("onlineDoctor")
    nullableBooleanAdapter.toJson(writer, value_.onlineDoctor)
    writer.name("webVhiContact")
    nullableWebVhiContactAdapter.toJson(writer, value_.webVhiContact)
    writer.endObject()
  }

  /**
   * 44 is the exact length: 21 for the prefix, plus 22 for the type name, plus 1.
   */
  override fun toString(): String = buildString(44) {
    append("GeneratedJsonAdapter(").append("GroupSchemeResponseDTO").append(')')
  }
}
