/*
 * Reads and writes PersonResponseDTO as a JSON object with eleven keys. Four of them, personId,
 * email, age and offProductServices, are required; the rest may be absent or null. Incoming names
 * are matched by index against an options table and decoded through delegate adapters built once
 * from the Moshi instance. Values collect in nullable locals, and the DTO is created only after
 * the object closes. Writing emits every key in the table's order and reuses the same delegates.
 */
package ie.mivania.commonData.entities.person

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import ie.mivania.commonData.dto.common.LinkDTO
import ie.mivania.commonData.entities.partner.AddressDTO

class PersonResponseDTOJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PersonResponseDTO>() {
  /**
   * Branch numbers in fromJson are positions in this list, for example "age" is 5 and "links" is
   * 10, so the list and the branches must change together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
    "personId",
    "firstName",
    "surname",
    "email",
    "mobile",
    "age",
    "dateOfBirth",
    "gender",
    "address",
    "offProductServices",
    "links")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "personId")

  /**
   * This uses the same String lookup as stringAdapter. Only the declared type differs, and its
   * callers keep a null result instead of throwing.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "firstName")

  /**
   * The int and boolean adapters are requested through javaPrimitiveType. A null result from
   * either is rejected where the value is read.
   */
  private val intAdapter: JsonAdapter<Int> =
      moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "age")

  private val nullableAddressDTOAdapter: JsonAdapter<AddressDTO?> =
      moshi.adapter(AddressDTO::class.java, emptySet(), "address")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "offProductServices")

  /**
   * Types.newParameterizedType builds the List<LinkDTO> type at runtime, so Moshi can supply a
   * list adapter whose elements use the LinkDTO adapter.
   */
  private val nullableListOfLinkDTOAdapter: JsonAdapter<List<LinkDTO>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, LinkDTO::class.java), emptySet(),
      "links")

  override fun fromJson(reader: JsonReader): PersonResponseDTO {
    var personId: String? = null
    var firstName: String? = null
    var surname: String? = null
    var email: String? = null
    var mobile: String? = null
    var age: Int? = null
    var dateOfBirth: String? = null
    var gender: String? = null
    var address: AddressDTO? = null
    var offProductServices: Boolean? = null
    var links: List<LinkDTO>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> personId = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("personId", "personId", reader)
        // For nullable fields, a JSON null and a missing key both end up as null, so the DTO
        // cannot tell the two apart.
        1 -> firstName = nullableStringAdapter.fromJson(reader)
        2 -> surname = nullableStringAdapter.fromJson(reader)
        3 -> email = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("email", "email", reader)
        4 -> mobile = nullableStringAdapter.fromJson(reader)
        // A JSON null for age throws here instead of defaulting to 0.
        5 -> age = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("age", "age", reader)
        6 -> dateOfBirth = nullableStringAdapter.fromJson(reader)
        7 -> gender = nullableStringAdapter.fromJson(reader)
        8 -> address = nullableAddressDTOAdapter.fromJson(reader)
        9 -> offProductServices = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("offProductServices", "offProductServices", reader)
        10 -> links = nullableListOfLinkDTOAdapter.fromJson(reader)
        -1 -> {
          // Keys that are not in options are discarded with their values, so reading continues at
          // the next name.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only the four required fields are checked for absence. missingProperty fires when a key
    // never appeared, because a present null has already thrown.
    return PersonResponseDTO(
      personId = personId ?: throw Util.missingProperty("personId", "personId", reader),
      firstName = firstName,
      surname = surname,
      email = email ?: throw Util.missingProperty("email", "email", reader),
      mobile = mobile,
      age = age ?: throw Util.missingProperty("age", "age", reader),
      dateOfBirth = dateOfBirth,
      gender = gender,
      address = address,
      offProductServices = offProductServices ?: throw Util.missingProperty("offProductServices",
          "offProductServices", reader),
      links = links
    )
  }

  override fun toJson(writer: JsonWriter, value: PersonResponseDTO?) {
    // A null value throws even though the parameter type allows it; wrap the adapter with
    // nullSafe() to write nulls.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("personId")
    stringAdapter.toJson(writer, value.personId)
    writer.name("firstName")
    // Null optional fields are still given a name. Whether "firstName": null then appears in the
    // output depends on the writer's serializeNulls setting.
    nullableStringAdapter.toJson(writer, value.firstName)
    writer.name("surname")
    nullableStringAdapter.toJson(writer, value.surname)
    writer.name("email")
    stringAdapter.toJson(writer, value.email)
    writer.name("mobile")
    nullableStringAdapter.toJson(writer, value.mobile)
    writer.name("age")
    intAdapter.toJson(writer, value.age)
    writer.name("dateOfBirth")
    nullableStringAdapter.toJson(writer, value.dateOfBirth)
    writer.name("gender")
    nullableStringAdapter.toJson(writer, value.gender)
    writer.name("address")
    nullableAddressDTOAdapter.toJson(writer, value.address)
    writer.name("offProductServices")
    booleanAdapter.toJson(writer, value.offProductServices)
    writer.name("links")
    nullableListOfLinkDTOAdapter.toJson(writer, value.links)
    writer.endObject()
  }

  /**
   * 39 is the length of "GeneratedJsonAdapter(PersonResponseDTO)": 21 + 17 + 1.
   */
  override fun toString(): String = buildString(39) {
    append("GeneratedJsonAdapter(").append("PersonResponseDTO").append(')') }
}
