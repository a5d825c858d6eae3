/*
 * Converts between a JSON object holding "results" and "count" and a ValidCountryCodesDTO, handing
 * each value to an adapter taken from the Moshi instance at construction. fromJson accepts the two
 * keys in any order, skips any other key and builds the DTO only after the object closes. toJson
 * writes both keys back in a fixed order.
 */
package com.mivania.meldavex.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ValidCountryCodesDTOJsonAdapter(moshi: Moshi) : JsonAdapter<ValidCountryCodesDTO>() {
  /**
   * The order here sets the branch numbers in fromJson: "results" selects 0, "count" selects 1,
   * and any unlisted name gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("results", "count")

  private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      String::class.java), emptySet(), "codes")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "count")

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("ValidCountryCodesDTO").append(')')
  }

  override fun fromJson(reader: JsonReader): ValidCountryCodesDTO {
      // Null marks a key not yet seen; if a key repeats, the later value wins.
      var codes: List<String>? = null
      var count: Int? = null
      reader.beginObject()
      while (reader.hasNext()) {
          when (reader.selectName(options)) {
              0 -> {
                  codes = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("codes",
                      "results", reader)
              }
              1 -> {
                  count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count", "count",
                      reader)
              }
              -1 -> {
                  // Unknown name, skip it.
                  reader.skipName()
                  reader.skipValue()
              }
          }
      }
      reader.endObject()
      // Both keys are required: for {"results":[]} count is still null here, so missingProperty is
      // thrown.
      return ValidCountryCodesDTO(
          codes = codes ?: throw Util.missingProperty("codes", "results", reader),
          count = count ?: throw Util.missingProperty("count", "count", reader)
      )
  }

  override fun toJson(writer: JsonWriter, value_: ValidCountryCodesDTO?) {
      if (value_ == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("results")
      listOfStringAdapter.toJson(writer, value_.codes)
      writer.name("count")
      intAdapter.toJson(writer, value_.count)
      writer.endObject()
  }
}
