/*
 * Converts LoginRequestDTO to and from JSON with Moshi. fromJson reads each key into a local
 * nullable variable by its index in options, rejects explicit nulls for the four required fields,
 * and builds the DTO only after the object is closed, so absent required keys are caught there.
 * toJson always writes all six keys in the same order. The order of names in options defines the
 * numbers matched in fromJson.
 */
package com.mivania.login.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * DO NOT MODIFY. Generated file.
 */
public class LoginRequestDTOJsonAdapter(moshi: Moshi) : JsonAdapter<LoginRequestDTO>() {
  /**
   * Index order must match the when branches in fromJson: grant_type is 0 and scope is 5.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("grant_type", "client_id",
      "client_secret", "username", "password", "scope")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "grantType")

  /**
   * Used for username and password, whose null results are stored as they are, while the required
   * fields throw on null.
   */
  private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "username")

  override fun fromJson(reader: JsonReader): LoginRequestDTO {
    var grantType: String? = null
    var clientId: String? = null
    var clientSecret: String? = null
    var username: String? = null
    var password: String? = null
    var scope: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives the matching options index, or -1 for any other key; a repeated key
      // overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> {
          grantType = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("grantType", "grant_type", reader)
        }
        1 -> {
          clientId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("clientId",
              "client_id", reader)
        }
        2 -> {
          clientSecret = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("clientSecret", "client_secret", reader)
        }
        3 -> username = nullableStringAdapter.fromJson(reader)
        4 -> password = nullableStringAdapter.fromJson(reader)
        5 -> {
          scope = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("scope", "scope",
              reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both name and value are consumed so the loop resumes at the next key; an extra field
          // such as "device" is ignored.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A required key that never appeared leaves its variable null and throws missingProperty here;
    // an absent username or password simply becomes null.
    return LoginRequestDTO(
        grantType = grantType ?: throw Util.missingProperty("grantType", "grant_type", reader),
        clientId = clientId ?: throw Util.missingProperty("clientId", "client_id", reader),
        clientSecret = clientSecret ?: throw Util.missingProperty("clientSecret", "client_secret",
            reader),
        username = username,
        password = password,
        scope = scope ?: throw Util.missingProperty("scope", "scope", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: LoginRequestDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("grant_type")
    stringAdapter.toJson(writer, value_.grantType)
    writer.name("client_id")
    stringAdapter.toJson(writer, value_.clientId)
    writer.name("client_secret")
    stringAdapter.toJson(writer, value_.clientSecret)
    writer.name("username")
    // The username and password keys are written on every call; their values go through the
    // nullable adapter.
    nullableStringAdapter.toJson(writer, value_.username)
    writer.name("password")
    nullableStringAdapter.toJson(writer, value_.password)
    writer.name("scope")
    stringAdapter.toJson(writer, value_.scope)
    writer.endObject()
  }

  /**
   * The initial capacity matches the result exactly: 21 characters for "GeneratedJsonAdapter(", 15
   * for the class name and 1 for the closing parenthesis give 37.
   */
  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("LoginRequestDTO").append(')')
      }
}
