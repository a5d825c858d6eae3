/*
 * Converts PersonEntity values to and from a JSON object whose five keys are all required and
 * non-null. Incoming names are matched through a prebuilt options table. Each value is decoded by
 * one of two delegate adapters taken from the Moshi instance at construction. Results collect in
 * local variables, and the entity is built only after the object closes, so a failure partway
 * through leaves no partly built PersonEntity.
 */
package ie.mivania.commonData.entities.person

import app.gender.GenderOption
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PersonEntityJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PersonEntity>() {
  /**
   * Order matters here. selectName returns a name's position in this list, and the when branches
   * in fromJson depend on those positions, so inserting a name shifts every branch after it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
    "personId",
    "firstName",
    "surname",
    "gender",
    "dateOfBirth")

  /**
   * This one String adapter serves personId, firstName, surname and dateOfBirth.
   */
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "personId")

  private val genderOptionAdapter: JsonAdapter<GenderOption> =
      moshi.adapter(GenderOption::class.java, emptySet(), "gender")

  override fun fromJson(reader: JsonReader): PersonEntity {
    var personId: String? = null
    var firstName: String? = null
    var surname: String? = null
    var gender: GenderOption? = null
    var dateOfBirth: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A key that is present with a null value throws here through unexpectedNull. A repeated
        // key overwrites the earlier value.
        0 -> personId = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("personId", "personId", reader)
        1 -> firstName = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("firstName", "firstName", reader)
        2 -> surname = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("surname", "surname", reader)
        3 -> gender = genderOptionAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("gender", "gender", reader)
        4 -> dateOfBirth = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("dateOfBirth", "dateOfBirth", reader)
        -1 -> {
          // Index -1 means the name is not in options. Skipping both the name and its value keeps
          // the reader positioned at the next pair.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A variable that is still null here means its key never appeared, because a present null has
    // already thrown. missingProperty therefore reports absence, not null.
    return PersonEntity(
      personId = personId ?: throw Util.missingProperty("personId", "personId", reader),
      firstName = firstName ?: throw Util.missingProperty("firstName", "firstName", reader),
      surname = surname ?: throw Util.missingProperty("surname", "surname", reader),
      gender = gender ?: throw Util.missingProperty("gender", "gender", reader),
      dateOfBirth = dateOfBirth ?: throw Util.missingProperty("dateOfBirth", "dateOfBirth", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: PersonEntity?) {
    if (value == null) {
      // The parameter is declared nullable, but a null value throws; callers that need nulls must
      // wrap this adapter with nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("personId")
    stringAdapter.toJson(writer, value.personId)
    writer.name("firstName")
    stringAdapter.toJson(writer, value.firstName)
    writer.name("surname")
    stringAdapter.toJson(writer, value.surname)
    writer.name("gender")
    genderOptionAdapter.toJson(writer, value.gender)
    writer.name("dateOfBirth")
    stringAdapter.toJson(writer, value.dateOfBirth)
    writer.endObject()
  }

  /**
   * 34 is the exact length of "GeneratedJsonAdapter(PersonEntity)": 21 + 12 + 1.
   */
  override fun toString(): String = buildString(34) {
    append("GeneratedJsonAdapter(").append("PersonEntity").append(')') }
}
