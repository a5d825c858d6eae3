/*
 * Converts WorldAssistInfo to and from JSON objects. fromJson matches each key to an index in
 * options and reads its value through one of two String adapters. It rejects required fields that
 * are null or absent, and builds the object only after the whole JSON object has been consumed.
 * toJson writes all six fields in a fixed order.
 */
package ie.mivania.commonData.repository

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class WorldAssistInfoJsonAdapter(moshi: Moshi) : JsonAdapter<WorldAssistInfo>() {
  /**
   * The index order here is what selectName returns, and it must match the when branches in
   * fromJson: usCanadaPhone is 0 and announcementBanner is 5.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("usCanadaPhone", "worldPhone",
      "worldEmail", "multiTripPhone", "multiTripEmail", "announcementBanner")

  /**
   * A single String adapter serves all five required fields; fromJson turns a JSON null it returns
   * into an error.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "usCanadaPhone")

  /**
   * Adapter for the one optional field; a null it returns is stored as is.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "announcementBanner")

  override fun fromJson(reader: JsonReader): WorldAssistInfo {
    // The locals start as null, so after the loop a key that never appeared can be told apart from
    // one that did.
    var usCanadaPhone: String? = null
    var worldPhone: String? = null
    var worldEmail: String? = null
    var multiTripPhone: String? = null
    var multiTripEmail: String? = null
    var announcementBanner: String? = null
    reader.beginObject()
    // Duplicate keys are accepted, and the last value read wins.
    while (reader.hasNext()) {
      // selectName gives the options index of the next name, or -1 when the name is not listed.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and its value are skipped so the reader stops at the next name; unknown
          // keys are ignored rather than treated as errors.
          reader.skipValue()
        }
        // A present key holding JSON null fails here with unexpectedNull; for example
        // {"usCanadaPhone": null} throws at once, while a missing key is caught only after the
        // loop.
        0 -> usCanadaPhone = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("usCanadaPhone",
            "usCanadaPhone", reader)
        1 -> worldPhone = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("worldPhone",
            "worldPhone", reader)
        2 -> worldEmail = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("worldEmail",
            "worldEmail", reader)
        3 -> multiTripPhone = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("multiTripPhone",
            "multiTripPhone", reader)
        4 -> multiTripEmail = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("multiTripEmail",
            "multiTripEmail", reader)
        // announcementBanner may be null or absent, and in both cases it ends up null.
        5 -> announcementBanner = nullableStringAdapter.fromJson(reader)
      }
    }
    // The required-field checks below run only after the whole object has been read.
    reader.endObject()
    // A required local that is still null here means its key never appeared, so missingProperty
    // throws; for example, JSON without worldEmail fails at the worldEmail argument.
    return WorldAssistInfo(
        usCanadaPhone = usCanadaPhone ?: throw Util.missingProperty("usCanadaPhone", "usCanadaPhone",
            reader),
        worldPhone = worldPhone ?: throw Util.missingProperty("worldPhone", "worldPhone", reader),
        worldEmail = worldEmail ?: throw Util.missingProperty("worldEmail", "worldEmail", reader),
        multiTripPhone = multiTripPhone ?: throw Util.missingProperty("multiTripPhone",
            "multiTripPhone", reader),
        multiTripEmail = multiTripEmail ?: throw Util.missingProperty("multiTripEmail",
            "multiTripEmail", reader),
        announcementBanner = announcementBanner
    )
  }

  /**
   * Writes the fields in the same order as options.
   */
  override fun toJson(writer: JsonWriter, value_: WorldAssistInfo?) {
    // A null top-level value is refused rather than written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("usCanadaPhone")
    stringAdapter.toJson(writer, value_.usCanadaPhone)
    writer.name("worldPhone")
    stringAdapter.toJson(writer, value_.worldPhone)
    writer.name("worldEmail")
    stringAdapter.toJson(writer, value_.worldEmail)
    writer.name("multiTripPhone")
    stringAdapter.toJson(writer, value_.multiTripPhone)
    writer.name("multiTripEmail")
    stringAdapter.toJson(writer, value_.multiTripEmail)
    writer.name("announcementBanner")
    nullableStringAdapter.toJson(writer, value_.announcementBanner)
    writer.endObject()
  }

  /**
   * 37 is only the builder's initial capacity, not a limit on the text.
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("WorldAssistInfo").append(')') }
}
