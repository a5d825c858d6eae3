/*
 * Maps PolicyPartnerDTO to and from a JSON object of eleven keys, using Moshi sub-adapters looked
 * up once in the constructor. fromJson scans keys in any order and routes each one, by its index
 * in the options table, to the matching adapter. Results are kept in nullable locals until the
 * object closes; then the seven required properties are checked and the DTO is built. For gender,
 * mobile, email and address, an absent key and a JSON null both end up as null. toJson writes
 * every key in declaration order.
 */
package ie.mivania.commonData.entities.policy

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import gender.Gender
import ie.mivania.commonData.entities.partner.AddressDTO

internal class PolicyPartnerDTOJsonAdapter(moshi: Moshi) : JsonAdapter<PolicyPartnerDTO>() {
  /**
   * Each name's position is its branch number in fromJson, running from firstName at 0 to address
   * at 10.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("firstName", "surname", "gender", "mobile", "link",
      "fullName", "dateOfBirth", "partnerId", "email", "age", "address")

  /**
   * Shared by every required string property: firstName, surname, fullName, dateOfBirth and
   * partnerId.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "firstName")

  private val nullablePartnerGenderAdapter: JsonAdapter<Gender?> = moshi.adapter<Gender?>(Gender::class.java, emptySet(),
      "gender")

  /**
   * Shared by the optional strings mobile and email. The branches that use it store whatever comes
   * back, null included, without throwing.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "mobile")

  private val policyLinkDTOAdapter: JsonAdapter<PolicyLinkDTO> = moshi.adapter<PolicyLinkDTO>(PolicyLinkDTO::class.java,
      emptySet(), "link")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "age")

  private val nullableAddressDTOAdapter: JsonAdapter<AddressDTO?> = moshi.adapter<AddressDTO?>(AddressDTO::class.java,
      emptySet(), "address")

  override fun fromJson(reader: JsonReader): PolicyPartnerDTO {
    var firstName: String? = null
    var surname: String? = null
    var gender: Gender? = null
    var mobile: String? = null
    var link: PolicyLinkDTO? = null
    var fullName: String? = null
    var dateOfBirth: String? = null
    var partnerId: String? = null
    var email: String? = null
    // Boxed Int, so a missing age can be told apart from an age of zero.
    var age: Int? = null
    var address: AddressDTO? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit null on a required key fails at once and names the key. A duplicated key
          // overwrites its earlier value.
          firstName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("firstName", "firstName", reader)
        }
        1 -> {
          surname = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("surname", "surname", reader)
        }
        2 -> {
          gender = nullablePartnerGenderAdapter.fromJson(reader)
        }
        3 -> {
          mobile = nullableStringAdapter.fromJson(reader)
        }
        4 -> {
          link = policyLinkDTOAdapter.fromJson(reader) ?: throw Util.unexpectedNull("link", "link", reader)
        }
        5 -> {
          fullName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fullName", "fullName", reader)
        }
        6 -> {
          dateOfBirth = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dateOfBirth", "dateOfBirth", reader)
        }
        7 -> {
          partnerId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("partnerId", "partnerId", reader)
        }
        8 -> {
          email = nullableStringAdapter.fromJson(reader)
        }
        9 -> {
          age = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("age", "age", reader)
        }
        10 -> {
          address = nullableAddressDTOAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are skipped together with their whole value, nested objects included.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required properties are checked in constructor argument order. If firstName and age are both
    // missing, the error reports firstName.
    return PolicyPartnerDTO(
        firstName = firstName ?: throw Util.missingProperty("firstName", "firstName", reader),
        surname = surname ?: throw Util.missingProperty("surname", "surname", reader),
        gender = gender,
        mobile = mobile,
        link = link ?: throw Util.missingProperty("link", "link", reader),
        fullName = fullName ?: throw Util.missingProperty("fullName", "fullName", reader),
        dateOfBirth = dateOfBirth ?: throw Util.missingProperty("dateOfBirth", "dateOfBirth", reader),
        partnerId = partnerId ?: throw Util.missingProperty("partnerId", "partnerId", reader),
        email = email,
        age = age ?: throw Util.missingProperty("age", "age", reader),
        address = address
    )
  }

  override fun toJson(writer: JsonWriter, `value`: PolicyPartnerDTO?) {
    // Null input is rejected here; wrapping the adapter with nullSafe() is what allows nullable
    // use.
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("firstName")
    stringAdapter.toJson(writer, `value`.firstName)
    writer.name("surname")
    stringAdapter.toJson(writer, `value`.surname)
    writer.name("gender")
    nullablePartnerGenderAdapter.toJson(writer, `value`.gender)
    writer.name("mobile")
    nullableStringAdapter.toJson(writer, `value`.mobile)
    writer.name("link")
    policyLinkDTOAdapter.toJson(writer, `value`.link)
    writer.name("fullName")
    stringAdapter.toJson(writer, `value`.fullName)
    writer.name("dateOfBirth")
    stringAdapter.toJson(writer, `value`.dateOfBirth)
    writer.name("partnerId")
    stringAdapter.toJson(writer, `value`.partnerId)
    writer.name("email")
    nullableStringAdapter.toJson(writer, `value`.email)
    writer.name("age")
    intAdapter.toJson(writer, `value`.age)
    writer.name("address")
    nullableAddressDTOAdapter.toJson(writer, `value`.address)
    writer.endObject()
  }

  /**
   * Capacity 38 fits the label exactly: 21 + 16 + 1 characters.
   */
  override fun toString(): String = buildString(38) {
    append("GeneratedJsonAdapter(").append("PolicyPartnerDTO").append(')')
  }
}
