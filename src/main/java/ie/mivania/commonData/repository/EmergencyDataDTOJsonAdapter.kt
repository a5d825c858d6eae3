/*
 * Converts a JSON object with fifteen required keys to and from EmergencyDataDTO using Moshi's
 * streaming reader and writer. Fourteen keys hold EmergencyItemDTO values and share one item
 * adapter. The doctor key uses its own DoctorEmergencyItemDTO adapter. Reading stores each key in
 * a nullable local and skips unknown keys. The DTO is built only after the object closes, throwing
 * if any key is absent or explicitly null, and writing emits all fifteen keys in the same order as
 * the name table.
 */
package ie.mivania.commonData.repository

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Both nested adapters are fetched from the given Moshi once, at construction, and reused for
 * every read and write.
 */
class EmergencyDataDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<EmergencyDataDTO>() {
  /**
   * A name's position here is the index selectName returns, so the when branches in fromJson
   * depend on this exact order; inserting a name before doctor would hand index 14, and with it
   * the doctor adapter, to the new name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("covidReferral",
      "alvatia", "midwife", "screening", "swiftcare", "mentalHealthEap", "claims", "policy",
      "tordaVel", "worldAssistanceContacts", "speechAndLanguage", "physio", "dietician",
      "internationalPlan", "doctor")

  /**
   * One adapter instance serves all fourteen EmergencyItemDTO keys, not just covidReferral.
   */
  private val emergencyItemDTOAdapter: JsonAdapter<EmergencyItemDTO> =
      moshi.adapter(EmergencyItemDTO::class.java, emptySet(), "covidReferral")

  private val doctorEmergencyItemDTOAdapter: JsonAdapter<DoctorEmergencyItemDTO> =
      moshi.adapter(DoctorEmergencyItemDTO::class.java, emptySet(), "doctor")

  @Suppress("DEPRECATION")
  override fun fromJson(reader: JsonReader): EmergencyDataDTO {
    reader.beginObject()
    // Every local starts null so that, after the loop, null can only mean the key never appeared,
    // because a JSON null is rejected inside the loop.
    var covidReferral: EmergencyItemDTO? = null
    var alvatia: EmergencyItemDTO? = null
    var midwife: EmergencyItemDTO? = null
    var screening: EmergencyItemDTO? = null
    var swiftcare: EmergencyItemDTO? = null
    var mentalHealthEap: EmergencyItemDTO? = null
    var claims: EmergencyItemDTO? = null
    var policy: EmergencyItemDTO? = null
    var tordaVel: EmergencyItemDTO? = null
    var worldAssistanceContacts: EmergencyItemDTO? = null
    var speechAndLanguage: EmergencyItemDTO? = null
    var physio: EmergencyItemDTO? = null
    var dietician: EmergencyItemDTO? = null
    var internationalPlan: EmergencyItemDTO? = null
    var doctor: DoctorEmergencyItemDTO? = null
    // Reads name-value pairs until the object ends; a repeated key is parsed again and its later
    // value replaces the earlier one.
    while (reader.hasNext()) {
      // selectName returns the matching index from options, or -1 without consuming the name when
      // it is not in the table.
      when (reader.selectName(options)) {
        // A value that decodes to null throws at once, naming the key, instead of surviving to the
        // missing-property check.
        0 -> covidReferral = emergencyItemDTOAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("covidReferral", "covidReferral", reader)
        1 -> alvatia = emergencyItemDTOAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("alvatia", "alvatia", reader)
        2 -> midwife = emergencyItemDTOAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("midwife", "midwife", reader)
        3 -> screening = emergencyItemDTOAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("screening", "screening", reader)
        4 -> swiftcare = emergencyItemDTOAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("swiftcare", "swiftcare", reader)
        5 -> mentalHealthEap = emergencyItemDTOAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("mentalHealthEap", "mentalHealthEap", reader)
        6 -> claims = emergencyItemDTOAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("claims", "claims", reader)
        7 -> policy = emergencyItemDTOAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("policy", "policy", reader)
        8 -> tordaVel = emergencyItemDTOAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("tordaVel", "tordaVel", reader)
        9 -> worldAssistanceContacts = emergencyItemDTOAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("worldAssistanceContacts", "worldAssistanceContacts", reader)
        10 -> speechAndLanguage = emergencyItemDTOAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("speechAndLanguage", "speechAndLanguage", reader)
        11 -> physio = emergencyItemDTOAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("physio", "physio", reader)
        12 -> dietician = emergencyItemDTOAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("dietician", "dietician", reader)
        13 -> internationalPlan = emergencyItemDTOAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("internationalPlan", "internationalPlan", reader)
        // doctor, index 14, is the only key read with the doctor adapter rather than the shared
        // item adapter.
        14 -> doctor = doctorEmergencyItemDTOAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("doctor", "doctor", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both skips are needed: skipName drops the unmatched name and skipValue drops its whole
          // value, nested objects included, so the next hasNext starts at the following key.
          reader.skipValue()
        }
      }
    }
    // The object is fully consumed before any required key is checked, so a missing key is
    // reported only after every present key has been read.
    reader.endObject()
    // Each ?: here fires only for an absent key; when several are absent, the first in constructor
    // order is the one named, e.g. missing both claims and physio reports claims.
    return EmergencyDataDTO(
        covidReferral = covidReferral ?: throw Util.missingProperty("covidReferral",
            "covidReferral", reader),
        alvatia = alvatia ?: throw Util.missingProperty("alvatia", "alvatia", reader),
        midwife = midwife ?: throw Util.missingProperty("midwife", "midwife", reader),
        screening = screening ?: throw Util.missingProperty("screening", "screening", reader),
        swiftcare = swiftcare ?: throw Util.missingProperty("swiftcare", "swiftcare", reader),
        mentalHealthEap = mentalHealthEap ?: throw Util.missingProperty("mentalHealthEap",
            "mentalHealthEap", reader),
        claims = claims ?: throw Util.missingProperty("claims", "claims", reader),
        policy = policy ?: throw Util.missingProperty("policy", "policy", reader),
        tordaVel = tordaVel ?: throw Util.missingProperty("tordaVel",
            "tordaVel", reader),
        worldAssistanceContacts = worldAssistanceContacts ?:
            throw Util.missingProperty("worldAssistanceContacts", "worldAssistanceContacts", reader),
        speechAndLanguage = speechAndLanguage ?: throw Util.missingProperty("speechAndLanguage",
            "speechAndLanguage", reader),
        physio = physio ?: throw Util.missingProperty("physio", "physio", reader),
        dietician = dietician ?: throw Util.missingProperty("dietician", "dietician", reader),
        internationalPlan = internationalPlan ?: throw Util.missingProperty("internationalPlan",
            "internationalPlan", reader),
        doctor = doctor ?: throw Util.missingProperty("doctor", "doctor", reader)
    )
  }

  /**
   * A null DTO is rejected, so writing a nullable value needs this adapter's nullSafe form.
   */
  override fun toJson(writer: JsonWriter, value_: EmergencyDataDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All fifteen keys are written unconditionally in the options order, using the same two nested
    // adapters that fromJson reads with.
    writer.beginObject()
    writer.name("covidReferral")
    emergencyItemDTOAdapter.toJson(writer, value_.covidReferral)
    writer.name("alvatia")
    emergencyItemDTOAdapter.toJson(writer, value_.alvatia)
    writer.name("midwife")
    emergencyItemDTOAdapter.toJson(writer, value_.midwife)
    writer.name("screening")
    emergencyItemDTOAdapter.toJson(writer, value_.screening)
    writer.name("swiftcare")
    emergencyItemDTOAdapter.toJson(writer, value_.swiftcare)
    writer.name("mentalHealthEap")
    emergencyItemDTOAdapter.toJson(writer, value_.mentalHealthEap)
    writer.name("claims")
    emergencyItemDTOAdapter.toJson(writer, value_.claims)
    writer.name("policy")
    emergencyItemDTOAdapter.toJson(writer, value_.policy)
    writer.name("tordaVel")
    emergencyItemDTOAdapter.toJson(writer, value_.tordaVel)
    writer.name("worldAssistanceContacts")
    emergencyItemDTOAdapter.toJson(writer, value_.worldAssistanceContacts)
    writer.name("speechAndLanguage")
    emergencyItemDTOAdapter.toJson(writer, value_.speechAndLanguage)
    writer.name("physio")
    emergencyItemDTOAdapter.toJson(writer, value_.physio)
    writer.name("dietician")
    emergencyItemDTOAdapter.toJson(writer, value_.dietician)
    writer.name("internationalPlan")
    emergencyItemDTOAdapter.toJson(writer, value_.internationalPlan)
    writer.name("doctor")
    doctorEmergencyItemDTOAdapter.toJson(writer, value_.doctor)
    writer.endObject()
  }

  /**
   * The capacity 38 equals the label's length: 21 characters of prefix, 16 for the type name and 1
   * for the closing parenthesis.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("EmergencyDataDTO").append(')')
  }
}
