/*
 * Converts a refresh-token request between its JSON object form and RefreshTokenRequestDTO using
 * Moshi's streaming reader and writer. fromJson walks the object key by key, matching each name
 * against a fixed option list and holding the five string values in local variables. It builds the
 * DTO only once all five are present and non-null. toJson writes the same five keys in a fixed
 * order, and both directions share one string adapter taken from the Moshi instance at
 * construction.
 */
package data.entities.authorisation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RefreshTokenRequestDTOJsonAdapter(moshi: Moshi) :
    JsonAdapter<RefreshTokenRequestDTO>() {
    /**
     * The position of each key here is the index that selectName returns, so the when branches in
     * fromJson depend on this order; inserting or reordering a key means renumbering those
     * branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "grant_type",
        "refresh_token",
        "client_id",
        "client_secret",
        "scope"
    )

    /**
     * One String adapter, with no qualifier annotations, serves all five fields in both
     * directions.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java, emptySet(), "grantType"
    )

    override fun fromJson(reader: JsonReader): RefreshTokenRequestDTO {
        reader.beginObject()
        var grantType: String? = null
        var refreshToken: String? = null
        var clientId: String? = null
        var clientSecret: String? = null
        var scope: String? = null
        // Keys may arrive in any order, and a repeated key overwrites the earlier value, so the
        // last occurrence wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A key that is present but holds JSON null fails here at once, separately
                    // from the missing-key check after the loop.
                    grantType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "grantType",
                        "grant_type",
                        reader
                    )
                }
                1 -> {
                    refreshToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "refreshToken",
                        "refresh_token",
                        reader
                    )
                }
                2 -> {
                    clientId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "clientId",
                        "client_id",
                        reader
                    )
                }
                3 -> {
                    clientSecret = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "clientSecret",
                        "client_secret",
                        reader
                    )
                }
                4 -> {
                    scope = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "scope",
                        "scope",
                        reader
                    )
                }
                -1 -> {
                    // Unknown keys give -1, and both the name and its whole value, including any
                    // nested object or array, are consumed so the reader stays positioned on the
                    // next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If any of the five keys is absent, this throws a missing-property error naming both the
        // Kotlin property and the JSON key, for example grantType and grant_type.
        return RefreshTokenRequestDTO(
            grantType = grantType ?: throw Util.missingProperty("grantType", "grant_type", reader),
            refreshToken = refreshToken ?: throw Util.missingProperty(
                "refreshToken",
                "refresh_token",
                reader
            ),
            clientId = clientId ?: throw Util.missingProperty("clientId", "client_id", reader),
            clientSecret = clientSecret ?: throw Util.missingProperty(
                "clientSecret",
                "client_secret",
                reader
            ),
            scope = scope ?: throw Util.missingProperty("scope", "scope", reader)
        )
    }

    /**
     * Null is rejected rather than written as JSON null; callers who need nulls must use the
     * nullSafe wrapper named in the message.
     */
    override fun toJson(writer: JsonWriter, value_: RefreshTokenRequestDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("grant_type")
        stringAdapter.toJson(writer, value_.grantType)
        writer.name("refresh_token")
        stringAdapter.toJson(writer, value_.refreshToken)
        writer.name("client_id")
        stringAdapter.toJson(writer, value_.clientId)
        writer.name("client_secret")
        stringAdapter.toJson(writer, value_.clientSecret)
        writer.name("scope")
        stringAdapter.toJson(writer, value_.scope)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity 44 is exactly the length of the result: 21 characters for the prefix with
        // its parenthesis, 22 for the class name and 1 for the closing parenthesis.
        val sb = StringBuilder(44)
        sb.append("GeneratedJsonAdapter(").append("RefreshTokenRequestDTO").append(')')
        return sb.toString()
    }
}
