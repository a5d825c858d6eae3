/*
 * Converts EligibilitiesMetadataDTO to and from a JSON object with Moshi. fromJson reads fields by
 * name into local variables and rejects a JSON null for any non-nullable field. It then builds the
 * DTO through the primary constructor, or, when "ineligible" was absent, through a Kotlin defaults
 * constructor found by reflection and cached in constructorRef. toJson writes all ten fields in a
 * fixed order. The per-type adapters are fetched from the Moshi instance once, when this adapter
 * is built, and each is shared by every field of its type.
 */
package ie.mivania.commonData.entities.person

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Generated json adapter for EligibilitiesMetadataDTO.
 */
class EligibilitiesMetadataDTOJsonAdapter(moshi: Moshi) : JsonAdapter<EligibilitiesMetadataDTO>() {

  /**
   * selectName returns the position of a matched name in this list, so this order fixes the branch
   * numbers in fromJson; a name not listed gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("personId",
      "firstName",
      "surname",
      "dateOfBirth",
      "gender",
      "genderCode",
      "policyReference",
      "unlimitedFullyCoveredVisits",
      "fullyCoveredVisitsRemaining",
      "ineligible")

  /**
   * Int::class.java is the primitive int type, unlike the boxed Integer used for
   * nullableIntAdapter below; the trailing name only labels the adapter, which also serves any
   * other Int field.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "personId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "firstName")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "policyReference")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, emptySet(), "unlimitedFullyCoveredVisits")

  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "fullyCoveredVisitsRemaining")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "ineligible")

  @Volatile
  private var constructorRef: Constructor<EligibilitiesMetadataDTO>? = null

  override fun fromJson(reader: JsonReader): EligibilitiesMetadataDTO {
    var personId: Int? = null
    var firstName: String? = null
    var surname: String? = null
    var dateOfBirth: String? = null
    var gender: String? = null
    var genderCode: String? = null
    var policyReference: String? = null
    var unlimitedFullyCoveredVisits: Boolean? = null
    var fullyCoveredVisitsRemaining: Int? = null
    var ineligible: Boolean? = null
    // Each bit stands for one constructor parameter by position; all bits start set, and only bit
    // 9 (0x200, the tenth parameter, ineligible) is ever cleared.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          personId = intAdapter.fromJson(reader)
          // A required field given as JSON null fails here with unexpectedNull, while an absent
          // field is caught only after the loop by missingProperty; if a name repeats, the later
          // value overwrites the earlier one.
          if (personId == null) {
            throw Util.unexpectedNull("personId", "personId", reader)
          }
        }
        1 -> {
          firstName = stringAdapter.fromJson(reader)
          if (firstName == null) {
            throw Util.unexpectedNull("firstName", "firstName", reader)
          }
        }
        2 -> {
          surname = stringAdapter.fromJson(reader)
          if (surname == null) {
            throw Util.unexpectedNull("surname", "surname", reader)
          }
        }
        3 -> {
          dateOfBirth = stringAdapter.fromJson(reader)
          if (dateOfBirth == null) {
            throw Util.unexpectedNull("dateOfBirth", "dateOfBirth", reader)
          }
        }
        4 -> {
          gender = stringAdapter.fromJson(reader)
          if (gender == null) {
            throw Util.unexpectedNull("gender", "gender", reader)
          }
        }
        5 -> {
          genderCode = stringAdapter.fromJson(reader)
          if (genderCode == null) {
            throw Util.unexpectedNull("genderCode", "genderCode", reader)
          }
        }
        // policyReference and fullyCoveredVisitsRemaining accept null and take no default, so when
        // absent they are simply passed as null.
        6 -> policyReference = nullableStringAdapter.fromJson(reader)
        7 -> {
          unlimitedFullyCoveredVisits = booleanAdapter.fromJson(reader)
          if (unlimitedFullyCoveredVisits == null) {
            throw Util.unexpectedNull("unlimitedFullyCoveredVisits", "unlimitedFullyCoveredVisits",
                reader)
          }
        }
        8 -> fullyCoveredVisitsRemaining = nullableIntAdapter.fromJson(reader)
        9 -> {
          // An explicit JSON null still counts as present: the bit is cleared and null is passed
          // instead of the default.
          ineligible = nullableBooleanAdapter.fromJson(reader)
          // Clear the bit of the defaulted "ineligible" parameter.
          mask = mask and 0xFFFFFDFF.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: with ineligible present, mask is -1 and 0xFFFFFDFF, which equals 0xFFFFFDFF, so
    // this branch runs; without it mask stays -1 and control falls through to the reflective path.
    if (mask == 0xFFFFFDFF.toInt()) {
      // Every parameter with a default value was present, so the constructor can be called directly.
      return EligibilitiesMetadataDTO(
          personId = personId ?: throw Util.missingProperty("personId", "personId", reader),
           firstName = firstName ?:
              throw Util.missingProperty("firstName", "firstName", reader), 
           surname = surname ?:
              throw Util.missingProperty("surname", "surname", reader), 
           dateOfBirth = dateOfBirth ?:
              throw Util.missingProperty("dateOfBirth", "dateOfBirth", reader), 
           gender = gender ?:
              throw Util.missingProperty("gender", "gender", reader), 
           genderCode = genderCode ?:
              throw Util.missingProperty("genderCode", "genderCode", reader), policyReference =
          policyReference, unlimitedFullyCoveredVisits = unlimitedFullyCoveredVisits ?:
              throw Util.missingProperty("unlimitedFullyCoveredVisits",
              "unlimitedFullyCoveredVisits", reader), fullyCoveredVisitsRemaining =
          fullyCoveredVisitsRemaining, ineligible = ineligible)
    }
    // A defaulted parameter is missing: fall back to the synthetic defaults constructor, which takes
    // the mask of missing parameters.
    val localConstructor: Constructor<EligibilitiesMetadataDTO> =
        this.constructorRef ?: EligibilitiesMetadataDTO::class.java.getDeclaredConstructor(
        Int::class.javaPrimitiveType, String::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
        Boolean::class.javaPrimitiveType, Int::class.javaObjectType, Boolean::class.javaObjectType,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        // The lookup signature is the ten parameter types in declaration order, then Int for the
        // mask, then the marker class; if it does not match a declared constructor,
        // getDeclaredConstructor throws NoSuchMethodException.
        this.constructorRef = it }
    // Arguments follow the ten parameters in order, then the mask, then null in the marker slot;
    // Kotlin reads only the mask bits of parameters that have defaults, so the other set bits have
    // no effect.
    return localConstructor.newInstance(
        personId ?: throw Util.missingProperty("personId", "personId", reader),
            firstName ?: throw Util.missingProperty("firstName", "firstName", reader),
            surname ?: throw Util.missingProperty("surname", "surname", reader),
            dateOfBirth ?: throw Util.missingProperty("dateOfBirth", "dateOfBirth", reader),
            gender ?: throw Util.missingProperty("gender", "gender", reader), 
            genderCode ?: throw Util.missingProperty("genderCode", "genderCode", reader),
        policyReference,
            unlimitedFullyCoveredVisits ?: throw
                Util.missingProperty("unlimitedFullyCoveredVisits", "unlimitedFullyCoveredVisits",
                reader),
        fullyCoveredVisitsRemaining,
        ineligible,
        mask,
        null
    )
  }

  /**
   * All ten names are written in the order of the options list, whatever their values; nullable
   * fields go through the nullable adapters so that a null value is accepted.
   */
  override fun toJson(writer: JsonWriter, value: EligibilitiesMetadataDTO?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("personId")
    intAdapter.toJson(writer, value.personId)
    writer.name("firstName")
    stringAdapter.toJson(writer, value.firstName)
    writer.name("surname")
    stringAdapter.toJson(writer, value.surname)
    writer.name("dateOfBirth")
    stringAdapter.toJson(writer, value.dateOfBirth)
    writer.name("gender")
    stringAdapter.toJson(writer, value.gender)
    writer.name("genderCode")
    stringAdapter.toJson(writer, value.genderCode)
    writer.name("policyReference")
    nullableStringAdapter.toJson(writer, value.policyReference)
    writer.name("unlimitedFullyCoveredVisits")
    booleanAdapter.toJson(writer, value.unlimitedFullyCoveredVisits)
    writer.name("fullyCoveredVisitsRemaining")
    nullableIntAdapter.toJson(writer, value.fullyCoveredVisitsRemaining)
    writer.name("ineligible")
    nullableBooleanAdapter.toJson(writer, value.ineligible)
    writer.endObject()
  }

  /**
   * The capacity 46 is the exact length of the result: 21 characters for the prefix with its
   * parenthesis, 24 for the class name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("EligibilitiesMetadataDTO").append(')') }
}
