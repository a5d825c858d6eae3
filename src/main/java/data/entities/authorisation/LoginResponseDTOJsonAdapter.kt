/*
 * Converts LoginResponseDTO to and from a JSON object with six keys. fromJson accepts the keys in
 * any order and collects them into slots. After the object closes it builds the DTO, and all six
 * keys must be present. toJson writes the same six keys in a fixed order.
 */
package data.entities.authorisation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LoginResponseDTOJsonAdapter(moshi: Moshi) : JsonAdapter<LoginResponseDTO>() {
    /**
     * selectName returns a key's position in this list, and fromJson relies on that position.
     * Reordering these names would put values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "access_token", "refresh_token", "id_token", "token_type", "expires_in", "scope"
    )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "accessToken")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "expiresIn")

    override fun fromJson(reader: JsonReader): LoginResponseDTO {
        // There are five slots: positions 0 to 3 match options 0 to 3, and scope (option 5) goes
        // into slot 4. expires_in is kept apart because it is an Int.
        val strings = arrayOfNulls<String>(5)
        var expiresIn: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A known key with a JSON null throws unexpectedNull. A repeated key overwrites the
            // earlier value.
            when (val index = reader.selectName(options)) {
                0, 1, 2, 3 -> strings[index] = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(NAMES[index], options.strings()[index], reader)
                4 -> expiresIn = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("expiresIn", "expires_in", reader)
                5 -> strings[4] = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("scope", "scope", reader)
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields in the
                    // response do no harm.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are only detected once the object has been read. For example, JSON without
        // "scope" leaves slot 4 null, and missingProperty is thrown for scope.
        return LoginResponseDTO(
            accessToken = strings[0] ?: throw Util.missingProperty("accessToken", "access_token", reader),
            refreshToken = strings[1] ?: throw Util.missingProperty("refreshToken", "refresh_token", reader),
            idToken = strings[2] ?: throw Util.missingProperty("idToken", "id_token", reader),
            tokenType = strings[3] ?: throw Util.missingProperty("tokenType", "token_type", reader),
            expiresIn = expiresIn ?: throw Util.missingProperty("expiresIn", "expires_in", reader),
            scope = strings[4] ?: throw Util.missingProperty("scope", "scope", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: LoginResponseDTO?) {
        // A null value is rejected instead of being written as JSON null.
        if (value == null) throw NullPointerException("value was null!")
        writer.beginObject()
        writer.name("access_token"); stringAdapter.toJson(writer, value.accessToken)
        writer.name("refresh_token"); stringAdapter.toJson(writer, value.refreshToken)
        writer.name("id_token"); stringAdapter.toJson(writer, value.idToken)
        writer.name("token_type"); stringAdapter.toJson(writer, value.tokenType)
        writer.name("expires_in"); intAdapter.toJson(writer, value.expiresIn)
        writer.name("scope"); stringAdapter.toJson(writer, value.scope)
        writer.endObject()
    }

    private companion object {
        /**
         * The order matches options 0 to 3, so an error message names the Kotlin property of the
         * key that failed.
         */
        val NAMES = arrayOf("accessToken", "refreshToken", "idToken", "tokenType")
    }
}
