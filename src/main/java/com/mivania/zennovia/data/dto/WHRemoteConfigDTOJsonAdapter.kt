/*
 * Converts between JSON objects and WHRemoteConfigDTO with Moshi, in one streaming pass in each
 * direction. fromJson matches each incoming key against a fixed name table, decodes its value with
 * one of six delegate adapters and holds it in a local. It builds the DTO only after the object
 * closes, so all required-field checks happen at the end. toJson writes the 22 properties in the
 * same order as the table, through the same delegates. The delegates are looked up once in the
 * constructor and reused by every call.
 */
package com.mivania.zennovia.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * All delegate lookups happen at construction, so a Moshi instance that cannot supply an adapter
 * for one of the nested DTO types fails here rather than at the first parse.
 */
class WHRemoteConfigDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WHRemoteConfigDTO>() {
  /**
   * The position of each name is the index that selectName returns, and the when branches in
   * fromJson rely on it: "announcementBanner" is 0 and "mode" is 21. Inserting or reordering a
   * name without renumbering the branches sends values to the wrong field.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("announcementBanner",
      "appointmentBookingDisplay", "appointmentBookingBuffer", "clinicTypeId", "openingHours",
      "registrationProcess", "serviceIntroSummary", "step1CardDescription", "step1CardTitle",
      "step1Copy", "step1DisabledCards", "step1Title", "timeGrouping", "whatWeDoCopy",
      "whatWeDontTreatItems", "whatWeTreatItems", "yourConsultation1", "yourConsultation2",
      "yourConsultation3", "yourConsultation4", "webFormUrl", "mode")

  /**
   * Used only for announcementBanner, the one plain string property that fromJson lets stay null
   * or absent.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "announcementBanner")

  /**
   * Shared by both appointment integers; fromJson turns a null result from it into an error.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "appointmentBookingDisplay")

  /**
   * Shared by every required string property; fromJson rejects a null read through it, and an
   * absent key is caught later by missingProperty.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "clinicTypeId")

  private val listOfStep1DisabledCardDTOAdapter: JsonAdapter<List<Step1DisabledCardDTO>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Step1DisabledCardDTO::class.java),
      emptySet(), "step1DisabledCards")

  private val timeGroupingDTOAdapter: JsonAdapter<TimeGroupingDTO> =
      moshi.adapter(TimeGroupingDTO::class.java, emptySet(), "timeGrouping")

  /**
   * One adapter serves both whatWeDontTreatItems and whatWeTreatItems, and neither is
   * null-checked, so a JSON null and a missing key both leave the property null.
   */
  private val nullableListOfDefaultOrderedItemDTOAdapter:
      JsonAdapter<List<DefaultOrderedItemDTO>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, DefaultOrderedItemDTO::class.java),
      emptySet(), "whatWeDontTreatItems")

  /**
   * The capacity 39 is the exact length of the result: 21 characters for "GeneratedJsonAdapter(",
   * 17 for the class name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("WHRemoteConfigDTO").append(')')
    }

  /**
   * Every local starts null, so after the loop a null means the key never arrived. A key seen
   * twice overwrites the earlier value. Errors are thrown as exceptions built by Util, which
   * receive the reader so they can report the JSON path.
   */
  override fun fromJson(reader: JsonReader): WHRemoteConfigDTO {
    var announcementBanner: String? = null
    var appointmentBookingDisplay: Int? = null
    var appointmentBookingBuffer: Int? = null
    var clinicTypeId: String? = null
    var openingHours: String? = null
    var registrationProcess: String? = null
    var serviceIntroSummary: String? = null
    var step1CardDescription: String? = null
    var step1CardTitle: String? = null
    var step1Copy: String? = null
    var step1DisabledCards: List<Step1DisabledCardDTO>? = null
    var step1Title: String? = null
    var timeGrouping: TimeGroupingDTO? = null
    var whatWeDoCopy: String? = null
    var whatWeDontTreatItems: List<DefaultOrderedItemDTO>? = null
    var whatWeTreatItems: List<DefaultOrderedItemDTO>? = null
    var yourConsultation1: String? = null
    var yourConsultation2: String? = null
    var yourConsultation3: String? = null
    var yourConsultation4: String? = null
    var webFormUrl: String? = null
    var mode: String? = null
    // The reader must be positioned at an object; any other token makes beginObject throw before
    // any field is read.
    reader.beginObject()
    while (reader.hasNext()) {
      // On a match, selectName consumes the key and returns its index. For an unknown key it
      // returns -1 and leaves the key unread, which is why the -1 branch skips both the name and
      // the value.
      when (reader.selectName(options)) {
        0 -> announcementBanner = nullableStringAdapter.fromJson(reader)
        // A key that is present but null is reported here as unexpectedNull. A key that is absent
        // altogether is only detected by missingProperty after the loop.
        1 -> appointmentBookingDisplay = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appointmentBookingDisplay", "appointmentBookingDisplay", reader)
        2 -> appointmentBookingBuffer = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appointmentBookingBuffer", "appointmentBookingBuffer", reader)
        3 -> clinicTypeId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("clinicTypeId", "clinicTypeId", reader)
        4 -> openingHours = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("openingHours", "openingHours", reader)
        5 -> registrationProcess = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("registrationProcess", "registrationProcess", reader)
        6 -> serviceIntroSummary = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("serviceIntroSummary", "serviceIntroSummary", reader)
        7 -> step1CardDescription = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("step1CardDescription", "step1CardDescription", reader)
        8 -> step1CardTitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("step1CardTitle", "step1CardTitle", reader)
        9 -> step1Copy = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("step1Copy", "step1Copy", reader)
        // The list itself must be non-null, but its elements are decoded by the
        // Step1DisabledCardDTO adapter, which applies its own rules.
        10 -> step1DisabledCards = listOfStep1DisabledCardDTOAdapter.fromJson(reader) ?: throw Util.unexpectedNull("step1DisabledCards", "step1DisabledCards", reader)
        11 -> step1Title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("step1Title", "step1Title", reader)
        12 -> timeGrouping = timeGroupingDTOAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timeGrouping", "timeGrouping", reader)
        13 -> whatWeDoCopy = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("whatWeDoCopy", "whatWeDoCopy", reader)
        // With no null check, an explicit null resets whatWeDontTreatItems even if an earlier
        // duplicate key had set a list.
        14 -> whatWeDontTreatItems = nullableListOfDefaultOrderedItemDTOAdapter.fromJson(reader)
        15 -> whatWeTreatItems = nullableListOfDefaultOrderedItemDTOAdapter.fromJson(reader)
        16 -> yourConsultation1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("yourConsultation1", "yourConsultation1", reader)
        17 -> yourConsultation2 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("yourConsultation2", "yourConsultation2", reader)
        18 -> yourConsultation3 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("yourConsultation3", "yourConsultation3", reader)
        19 -> yourConsultation4 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("yourConsultation4", "yourConsultation4", reader)
        20 -> webFormUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("webFormUrl", "webFormUrl", reader)
        21 -> mode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mode", "mode", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the whole value, including nested objects or arrays, lets extra server-side
          // keys pass without breaking the parse.
          reader.skipValue()
        }
      }
    }
    // Closes the object before validation, so the missing-property errors below are raised only
    // after the entire object has been consumed.
    reader.endObject()
    // Named arguments are evaluated in the order written, so the first missing required field
    // decides the exception. For example, JSON containing only "mode" fails on
    // appointmentBookingDisplay, not on clinicTypeId or webFormUrl.
    return WHRemoteConfigDTO(
        announcementBanner = announcementBanner,
        appointmentBookingDisplay = appointmentBookingDisplay ?: throw Util.missingProperty("appointmentBookingDisplay", "appointmentBookingDisplay", reader),
        appointmentBookingBuffer = appointmentBookingBuffer ?: throw Util.missingProperty("appointmentBookingBuffer", "appointmentBookingBuffer", reader),
        clinicTypeId = clinicTypeId ?: throw Util.missingProperty("clinicTypeId", "clinicTypeId", reader),
        openingHours = openingHours ?: throw Util.missingProperty("openingHours", "openingHours", reader),
        registrationProcess = registrationProcess ?: throw Util.missingProperty("registrationProcess", "registrationProcess", reader),
        serviceIntroSummary = serviceIntroSummary ?: throw Util.missingProperty("serviceIntroSummary", "serviceIntroSummary", reader),
        step1CardDescription = step1CardDescription ?: throw Util.missingProperty("step1CardDescription", "step1CardDescription", reader),
        step1CardTitle = step1CardTitle ?: throw Util.missingProperty("step1CardTitle", "step1CardTitle", reader),
        step1Copy = step1Copy ?: throw Util.missingProperty("step1Copy", "step1Copy", reader),
        step1DisabledCards = step1DisabledCards ?: throw Util.missingProperty("step1DisabledCards", "step1DisabledCards", reader),
        step1Title = step1Title ?: throw Util.missingProperty("step1Title", "step1Title", reader),
        timeGrouping = timeGrouping ?: throw Util.missingProperty("timeGrouping", "timeGrouping", reader),
        whatWeDoCopy = whatWeDoCopy ?: throw Util.missingProperty("whatWeDoCopy", "whatWeDoCopy", reader),
        whatWeDontTreatItems = whatWeDontTreatItems,
        whatWeTreatItems = whatWeTreatItems,
        yourConsultation1 = yourConsultation1 ?: throw Util.missingProperty("yourConsultation1", "yourConsultation1", reader),
        yourConsultation2 = yourConsultation2 ?: throw Util.missingProperty("yourConsultation2", "yourConsultation2", reader),
        yourConsultation3 = yourConsultation3 ?: throw Util.missingProperty("yourConsultation3", "yourConsultation3", reader),
        yourConsultation4 = yourConsultation4 ?: throw Util.missingProperty("yourConsultation4", "yourConsultation4", reader),
        webFormUrl = webFormUrl ?: throw Util.missingProperty("webFormUrl", "webFormUrl", reader),
        mode = mode ?: throw Util.missingProperty("mode", "mode", reader)
    )
  }

  /**
   * A null DTO is refused here; wrapping this adapter with nullSafe makes Moshi write a JSON null
   * instead of reaching this check.
   */
  override fun toJson(writer: JsonWriter, value_: WHRemoteConfigDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are emitted in the same order as the options table, so the output of this method reads
    // back without taking the -1 branch.
    writer.beginObject()
    // announcementBanner is written even when null; whether the name and null then appear in the
    // output depends on the writer's serializeNulls setting.
    writer.name("announcementBanner")
    nullableStringAdapter.toJson(writer, value_.announcementBanner)
    writer.name("appointmentBookingDisplay")
    intAdapter.toJson(writer, value_.appointmentBookingDisplay)
    writer.name("appointmentBookingBuffer")
    intAdapter.toJson(writer, value_.appointmentBookingBuffer)
    writer.name("clinicTypeId")
    stringAdapter.toJson(writer, value_.clinicTypeId)
    writer.name("openingHours")
    stringAdapter.toJson(writer, value_.openingHours)
    writer.name("registrationProcess")
    stringAdapter.toJson(writer, value_.registrationProcess)
    writer.name("serviceIntroSummary")
    stringAdapter.toJson(writer, value_.serviceIntroSummary)
    writer.name("step1CardDescription")
    stringAdapter.toJson(writer, value_.step1CardDescription)
    writer.name("step1CardTitle")
    stringAdapter.toJson(writer, value_.step1CardTitle)
    writer.name("step1Copy")
    stringAdapter.toJson(writer, value_.step1Copy)
    writer.name("step1DisabledCards")
    listOfStep1DisabledCardDTOAdapter.toJson(writer, value_.step1DisabledCards)
    writer.name("step1Title")
    stringAdapter.toJson(writer, value_.step1Title)
    writer.name("timeGrouping")
    timeGroupingDTOAdapter.toJson(writer, value_.timeGrouping)
    writer.name("whatWeDoCopy")
    stringAdapter.toJson(writer, value_.whatWeDoCopy)
    writer.name("whatWeDontTreatItems")
    // The two item lists follow the same null handling as announcementBanner, since both may be
    // null on the DTO.
    nullableListOfDefaultOrderedItemDTOAdapter.toJson(writer, value_.whatWeDontTreatItems)
    writer.name("whatWeTreatItems")
    nullableListOfDefaultOrderedItemDTOAdapter.toJson(writer, value_.whatWeTreatItems)
    writer.name("yourConsultation1")
    stringAdapter.toJson(writer, value_.yourConsultation1)
    writer.name("yourConsultation2")
    stringAdapter.toJson(writer, value_.yourConsultation2)
    writer.name("yourConsultation3")
    stringAdapter.toJson(writer, value_.yourConsultation3)
    writer.name("yourConsultation4")
    stringAdapter.toJson(writer, value_.yourConsultation4)
    writer.name("webFormUrl")
    stringAdapter.toJson(writer, value_.webFormUrl)
    writer.name("mode")
    stringAdapter.toJson(writer, value_.mode)
    // Only these 22 keys are written, so unknown keys that fromJson skipped are not kept in a
    // read-then-write round trip.
    writer.endObject()
  }
}
