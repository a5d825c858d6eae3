/*
 * Reads and writes MaintenanceScopeDTO as a JSON object with two string-list properties, platforms
 * and scopes. One list adapter from the Moshi instance serves both properties. fromJson collects
 * each property into a local and checks that both were seen only after the object closes. toJson
 * writes both properties in a fixed order.
 */
package ie.mivania.commonData.entities.maintenance

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MaintenanceScopeDTOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MaintenanceScopeDTO>() {
    /**
     * selectName returns the position of a name in this list, so the when branches in fromJson
     * depend on this order: platforms is 0 and scopes is 1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("platforms", "scopes")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
            "platforms")

    /**
     * The capacity 41 is the exact length: 21 characters of prefix, 19 of type name and one
     * closing parenthesis.
     */
    override fun toString(): String = buildString(41) {
            append("GeneratedJsonAdapter(").append("MaintenanceScopeDTO").append(')')
        }

    override fun fromJson(reader: JsonReader): MaintenanceScopeDTO {
        var platforms: List<String>? = null
        var scopes: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown names give -1 and are skipped along with their values. A name repeated in
            // the input overwrites its earlier value.
            when (reader.selectName(options)) {
                0 -> {
                    platforms = listOfStringAdapter.fromJson(reader)
                    if (platforms == null) {
                        throw Util.unexpectedNull("platforms", "platforms", reader)
                    }
                }

                1 -> {
                    scopes = listOfStringAdapter.fromJson(reader)
                    if (scopes == null) {
                        throw Util.unexpectedNull("scopes", "scopes", reader)
                    }
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An explicit JSON null fails inside the loop, while an absent property fails only here,
        // after the whole object has been consumed.
        return MaintenanceScopeDTO(
            platforms = platforms ?: throw Util.missingProperty("platforms", "platforms", reader),
            scopes = scopes ?: throw Util.missingProperty("scopes", "scopes", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: MaintenanceScopeDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("platforms")
        listOfStringAdapter.toJson(writer, value_.platforms)
        writer.name("scopes")
        listOfStringAdapter.toJson(writer, value_.scopes)
        writer.endObject()
    }
}
