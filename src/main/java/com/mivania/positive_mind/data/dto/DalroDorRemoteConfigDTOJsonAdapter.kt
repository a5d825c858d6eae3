/*
 * Turns a JSON object into a DalroDorRemoteConfigDTO and back, using one String adapter for every
 * field. Reading matches each key against a fixed name table and stores its value in a local
 * variable, so keys may arrive in any order. The object is built only after the closing brace,
 * once every field has been seen. Writing emits the same twelve keys in the table's order.
 */
package com.mivania.positive_mind.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Reads and writes DalroDorRemoteConfigDTO as a JSON object of twelve string fields, all
 * required and none nullable.
 */
class DalroDorRemoteConfigDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DalroDorRemoteConfigDTO>() {
  /**
   * selectName returns positions 0 through 11 in this name order, and the branches in fromJson
   * depend on it. Reordering a name here without moving its branch would put values into the wrong
   * fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("additionalSupport1",
      "additionalSupport2", "announcementBanner", "registrationConfirmation",
      "registrationProcess1", "registrationProcess2", "support1", "support2", "support3",
      "yourConsultation1", "yourConsultation2", "yourConsultation3")

  /**
   * All twelve fields are plain Strings with no qualifier annotations (emptySet), so one shared
   * adapter handles every read and write.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "additionalSupport1")

  override fun toString(): String = "GeneratedJsonAdapter(DalroDorRemoteConfigDTO)"

  /**
   * A duplicated key is simply assigned again, so the last occurrence wins.
   */
  override fun fromJson(reader: JsonReader): DalroDorRemoteConfigDTO {
    // Null here means the key has not been seen yet. This is kept apart from a JSON null value,
    // which fails as soon as it is read.
    var additionalSupport1: String? = null
    var additionalSupport2: String? = null
    var announcementBanner: String? = null
    var registrationConfirmation: String? = null
    var registrationProcess1: String? = null
    var registrationProcess2: String? = null
    var support1: String? = null
    var support2: String? = null
    var support3: String? = null
    var yourConsultation1: String? = null
    var yourConsultation2: String? = null
    var yourConsultation3: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Returns -1 for any name not in options.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes a whole nested object or array, so the loop resumes at the next
          // name.
          reader.skipValue()
        }
        // {"additionalSupport1": null} throws here through unexpectedNull. Omitting the key
        // instead gets past the loop and fails later through missingProperty.
        0 -> additionalSupport1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("additionalSupport1", "additionalSupport1", reader)
        1 -> additionalSupport2 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("additionalSupport2", "additionalSupport2", reader)
        2 -> announcementBanner = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("announcementBanner", "announcementBanner", reader)
        3 -> registrationConfirmation = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("registrationConfirmation", "registrationConfirmation", reader)
        4 -> registrationProcess1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("registrationProcess1", "registrationProcess1", reader)
        5 -> registrationProcess2 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("registrationProcess2", "registrationProcess2", reader)
        6 -> support1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("support1", "support1", reader)
        7 -> support2 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("support2", "support2", reader)
        8 -> support3 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("support3", "support3", reader)
        9 -> yourConsultation1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("yourConsultation1", "yourConsultation1", reader)
        10 -> yourConsultation2 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("yourConsultation2", "yourConsultation2", reader)
        11 -> yourConsultation3 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("yourConsultation3", "yourConsultation3", reader)
      }
    }
    // Consumes the closing brace before construction, leaving the reader positioned after this
    // object.
    reader.endObject()
    // Checks run in argument order, so if both support1 and support3 are absent, only support1 is
    // reported.
    return DalroDorRemoteConfigDTO(
        additionalSupport1 = additionalSupport1 ?: throw Util.missingProperty("additionalSupport1", "additionalSupport1", reader),
        additionalSupport2 = additionalSupport2 ?: throw Util.missingProperty("additionalSupport2", "additionalSupport2", reader),
        announcementBanner = announcementBanner ?: throw Util.missingProperty("announcementBanner", "announcementBanner", reader),
        registrationConfirmation = registrationConfirmation ?: throw Util.missingProperty("registrationConfirmation", "registrationConfirmation", reader),
        registrationProcess1 = registrationProcess1 ?: throw Util.missingProperty("registrationProcess1", "registrationProcess1", reader),
        registrationProcess2 = registrationProcess2 ?: throw Util.missingProperty("registrationProcess2", "registrationProcess2", reader),
        support1 = support1 ?: throw Util.missingProperty("support1", "support1", reader),
        support2 = support2 ?: throw Util.missingProperty("support2", "support2", reader),
        support3 = support3 ?: throw Util.missingProperty("support3", "support3", reader),
        yourConsultation1 = yourConsultation1 ?: throw Util.missingProperty("yourConsultation1", "yourConsultation1", reader),
        yourConsultation2 = yourConsultation2 ?: throw Util.missingProperty("yourConsultation2", "yourConsultation2", reader),
        yourConsultation3 = yourConsultation3 ?: throw Util.missingProperty("yourConsultation3", "yourConsultation3", reader)
    )
  }

  /**
   * A null value is rejected instead of written as JSON null, because this adapter has no null
   * handling of its own.
   */
  override fun toJson(writer: JsonWriter, value_: DalroDorRemoteConfigDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Writes every key in a fixed order, whatever order the keys had when read.
    writer.beginObject()
    writer.name("additionalSupport1")
    stringAdapter.toJson(writer, value_.additionalSupport1)
    writer.name("additionalSupport2")
    stringAdapter.toJson(writer, value_.additionalSupport2)
    writer.name("announcementBanner")
    stringAdapter.toJson(writer, value_.announcementBanner)
    writer.name("registrationConfirmation")
    stringAdapter.toJson(writer, value_.registrationConfirmation)
    writer.name("registrationProcess1")
    stringAdapter.toJson(writer, value_.registrationProcess1)
    writer.name("registrationProcess2")
    stringAdapter.toJson(writer, value_.registrationProcess2)
    writer.name("support1")
    stringAdapter.toJson(writer, value_.support1)
    writer.name("support2")
    stringAdapter.toJson(writer, value_.support2)
    writer.name("support3")
    stringAdapter.toJson(writer, value_.support3)
    writer.name("yourConsultation1")
    stringAdapter.toJson(writer, value_.yourConsultation1)
    writer.name("yourConsultation2")
    stringAdapter.toJson(writer, value_.yourConsultation2)
    writer.name("yourConsultation3")
    stringAdapter.toJson(writer, value_.yourConsultation3)
    writer.endObject()
  }
}
