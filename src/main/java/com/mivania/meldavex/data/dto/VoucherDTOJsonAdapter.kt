/*
 * Converts between a JSON object with "voucherAmount" and "voucherId" and a VoucherDTO, using Int
 * and String adapters taken from the Moshi instance at construction. fromJson reads the keys in
 * any order and skips unknown ones. It throws if either value is null or missing. toJson writes
 * both keys back in a fixed order.
 */
package com.mivania.meldavex.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class VoucherDTOJsonAdapter(moshi: Moshi) : JsonAdapter<VoucherDTO>() {
  /**
   * Positions here match the when branches: "voucherAmount" is 0, "voucherId" is 1, and anything
   * else is -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("voucherAmount", "voucherId")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "amount")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("VoucherDTO").append(')')
  }

  override fun fromJson(reader: JsonReader): VoucherDTO {
      var amount: Int? = null
      var id: String? = null
      reader.beginObject()
      while (reader.hasNext()) {
          when (reader.selectName(options)) {
              0 -> {
                  amount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount",
                      "voucherAmount", reader)
              }
              1 -> {
                  // An explicit null for voucherId throws unexpectedNull instead of leaving id
                  // unset.
                  id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "voucherId",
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
      return VoucherDTO(
          amount = amount ?: throw Util.missingProperty("amount", "voucherAmount", reader),
          id = id ?: throw Util.missingProperty("id", "voucherId", reader)
      )
  }

  override fun toJson(writer: JsonWriter, value_: VoucherDTO?) {
      // Writing a null VoucherDTO throws, so callers with nullable values must wrap the adapter
      // with nullSafe() first.
      if (value_ == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("voucherAmount")
      intAdapter.toJson(writer, value_.amount)
      writer.name("voucherId")
      stringAdapter.toJson(writer, value_.id)
      writer.endObject()
  }
}
