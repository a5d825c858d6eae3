/*
 * Converts ContactWithLocationDTO to and from a JSON object whose five properties are all required
 * and non-null. fromJson gathers values into nullable locals as names arrive in any order. After
 * endObject, any local still null becomes a missingProperty error before the DTO is built. toJson
 * writes the five names in a fixed order and hands the nested address and coordinates to adapters
 * fetched from the same Moshi instance at construction, so those types need adapters that Moshi
 * can supply.
 */
package ie.mivania.commonData.entities.myteam

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import ie.mivania.commonData.entities.partner.AddressDTO

class ContactWithLocationDTOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ContactWithLocationDTO>() {
    /**
     * selectName returns the position of a name in this list, and the when in fromJson relies on
     * it: name is 0 and phoneNumber is 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name",
        "address",
        "gpsCoordinates",
        "openingHours",
        "phoneNumber")

    /**
     * Serves both name and phoneNumber.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    private val addressDTOAdapter: JsonAdapter<AddressDTO> = moshi.adapter(AddressDTO::class.java, emptySet(), "address")

    private val gpsCoordinatesDTOAdapter: JsonAdapter<GpsCoordinatesDTO> = moshi.adapter(GpsCoordinatesDTO::class.java, emptySet(), "gpsCoordinates")

    private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> = moshi.adapter(
        Types.newParameterizedType(Map::class.java, String::class.java, String::class.java),
        emptySet(), "openingHours")

    override fun fromJson(reader: JsonReader): ContactWithLocationDTO {
        var name: String? = null
        var address: AddressDTO? = null
        var gpsCoordinates: GpsCoordinatesDTO? = null
        var openingHours: Map<String, String>? = null
        var phoneNumber: String? = null

        reader.beginObject()
        while (reader.hasNext()) {

            // Names not in options give -1 and are skipped with their values, so extra properties
            // do not stop parsing. A repeated name overwrites the earlier value.
            when (reader.selectName(options)) {
                // Each branch rejects an explicit JSON null at once with unexpectedNull. A
                // property that never appears is caught only after the loop.
                0 -> { name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader) }
                1 -> { address = addressDTOAdapter.fromJson(reader) ?: throw Util.unexpectedNull("address", "address", reader) }
                2 -> { gpsCoordinates = gpsCoordinatesDTOAdapter.fromJson(reader) ?:
                       throw Util.unexpectedNull("gpsCoordinates", "gpsCoordinates", reader) }
                3 -> { openingHours =  mapOfStringStringAdapter.fromJson(reader) ?:
                       throw Util.unexpectedNull("openingHours", "openingHours", reader) }
                4 -> { phoneNumber = stringAdapter.fromJson(reader) ?:
                       throw Util.unexpectedNull("phoneNumber", "phoneNumber", reader) }
                -1 -> { reader.skipName(); reader.skipValue() }
            }

        }
        reader.endObject()
        // For example, input with name, address, gpsCoordinates and openingHours but no
        // phoneNumber passes the loop and then fails on the last argument here.
        return ContactWithLocationDTO(
            name = name ?: throw Util.missingProperty("name", "name", reader),
            address = address ?: throw Util.missingProperty("address", "address", reader),
            gpsCoordinates = gpsCoordinates ?: throw Util.missingProperty("gpsCoordinates", "gpsCoordinates", reader),
            openingHours = openingHours ?: throw Util.missingProperty("openingHours", "openingHours", reader),
            phoneNumber = phoneNumber ?: throw Util.missingProperty("phoneNumber", "phoneNumber", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ContactWithLocationDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The output property order is fixed as written here, whatever order the properties were
        // read in.
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("address")
        addressDTOAdapter.toJson(writer, value_.address)
        writer.name("gpsCoordinates")
        gpsCoordinatesDTOAdapter.toJson(writer, value_.gpsCoordinates)
        writer.name("openingHours")
        mapOfStringStringAdapter.toJson(writer, value_.openingHours)
        writer.name("phoneNumber")
        stringAdapter.toJson(writer, value_.phoneNumber)
        writer.endObject()
    }

    /**
     * Capacity 44 is the exact length: 21 prefix characters, 22 for the type name and the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("ContactWithLocationDTO").append(')')
    }
}
