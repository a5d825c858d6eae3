/*
 * Converts ClinicDTO to and from a JSON object with twelve keys, passing each value to a Moshi
 * adapter obtained once in the constructor and then reused. fromJson reads keys in any order into
 * nullable locals, rejects a key given as JSON null, skips unknown keys, and records in a bit mask
 * which of the two Boolean keys appeared. When both Booleans appeared, it calls the primary
 * constructor. Otherwise it uses Kotlin's default-arguments constructor, found by reflection and
 * cached in constructorRef, so absent Booleans take the class's declared defaults. toJson always
 * writes all twelve keys in one fixed order.
 */
package ie.mivania.commonData.dto.paediatrics

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JSON adapter for [ClinicDTO].
 */
class ClinicDTOJsonAdapter(moshi: Moshi) : JsonAdapter<ClinicDTO>() {

    /**
     * The position of each name here is the index that selectName returns and that the when
     * branches in fromJson match, so reordering or inserting a name shifts every branch; a name
     * not in the list comes back as -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("clinicName",
            "order",
            "clinicAddress",
            "serviceSummary",
            "clinicLocation",
            "bookingTimes",
            "phoneNumber",
            "emailAddress",
            "callEnabled",
            "emailEnabled",
            "announcementBanner",
            "treatments")

    /**
     * One String adapter serves all seven String properties, for both reading and writing.
     */
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "clinicName")

    private val intAdapter: JsonAdapter<Int> =
            moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "order")

    private val locationDTOAdapter: JsonAdapter<LocationDTO> =
            moshi.adapter(LocationDTO::class.java, emptySet(), "clinicLocation")

    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "callEnabled")

    /**
     * Built from a parameterized List<TreatmentDTO> type, so each array element is read and
     * written through Moshi's adapter for TreatmentDTO.
     */
    private val listOfTreatmentDTOAdapter: JsonAdapter<List<TreatmentDTO>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, TreatmentDTO::class.java), emptySet(), "treatments")

    @Volatile
    private var constructorRef: Constructor<ClinicDTO>? = null

    override fun toString(): String {
        // Capacity 31 is the exact length of the result: 21 characters for the prefix, 9 for the
        // class name and 1 for the closing parenthesis.
        return buildString(31) {
            append("GeneratedJsonAdapter(").append("ClinicDTO").append(')')
        }
    }

    /**
     * Each key's value overwrites its local, so for a repeated key the last occurrence wins;
     * required values are checked only after endObject, so a missing key is reported once the
     * whole object has been consumed.
     */
    override fun fromJson(reader: JsonReader): ClinicDTO {
        var clinicName: String? = null
        var order: Int? = null
        var clinicAddress: String? = null
        var serviceSummary: String? = null
        var clinicLocation: LocationDTO? = null
        var bookingTimes: String? = null
        var phoneNumber: String? = null
        var emailAddress: String? = null
        // The Booleans start as false rather than null because their absence is tracked in mask0;
        // the false passed for an absent one is not used, since its mask bit stays set and the
        // constructor takes the default instead.
        var callEnabled = false
        var emailEnabled = false
        var announcementBanner: String? = null
        var treatments: List<TreatmentDTO>? = null
        // Bits cleared here mark the defaulted parameters that were present in the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    clinicName = stringAdapter.fromJson(reader)
                    // Reached when the key is present with a JSON null value; a key that is absent
                    // entirely is caught after the loop by missingProperty instead.
                    if (clinicName == null) {
                        throw Util.unexpectedNull("clinicName", "clinicName", reader)
                    }
                }

                1 -> {
                    order = intAdapter.fromJson(reader)
                    if (order == null) {
                        throw Util.unexpectedNull("order", "order", reader)
                    }
                }

                2 -> {
                    clinicAddress = stringAdapter.fromJson(reader)
                    if (clinicAddress == null) {
                        throw Util.unexpectedNull("clinicAddress", "clinicAddress", reader)
                    }
                }

                3 -> {
                    serviceSummary = stringAdapter.fromJson(reader)
                    if (serviceSummary == null) {
                        throw Util.unexpectedNull("serviceSummary", "serviceSummary", reader)
                    }
                }

                4 -> {
                    clinicLocation = locationDTOAdapter.fromJson(reader)
                    if (clinicLocation == null) {
                        throw Util.unexpectedNull("clinicLocation", "clinicLocation", reader)
                    }
                }

                5 -> {
                    bookingTimes = stringAdapter.fromJson(reader)
                    if (bookingTimes == null) {
                        throw Util.unexpectedNull("bookingTimes", "bookingTimes", reader)
                    }
                }

                6 -> {
                    phoneNumber = stringAdapter.fromJson(reader)
                    if (phoneNumber == null) {
                        throw Util.unexpectedNull("phoneNumber", "phoneNumber", reader)
                    }
                }

                7 -> {
                    emailAddress = stringAdapter.fromJson(reader)
                    if (emailAddress == null) {
                        throw Util.unexpectedNull("emailAddress", "emailAddress", reader)
                    }
                }

                8 -> {
                    // A JSON null throws here at once, so a null Boolean is never treated as an
                    // absent one that would take the default.
                    callEnabled = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("callEnabled", "callEnabled", reader)
                    // Clears bit 8, the bit for callEnabled as the ninth constructor parameter: -1
                    // and 0xfffffeff gives 0xfffffeff.
                    mask0 = mask0 and 0xfffffeff.toInt()
                }

                9 -> {
                    emailEnabled = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("emailEnabled", "emailEnabled", reader)
                    // Clears bit 9 for emailEnabled; if callEnabled was also read, mask0 becomes
                    // 0xfffffcff.
                    mask0 = mask0 and 0xfffffdff.toInt()
                }

                10 -> {
                    announcementBanner = stringAdapter.fromJson(reader)
                    if (announcementBanner == null) {
                        throw Util.unexpectedNull("announcementBanner",
                                "announcementBanner",
                                reader)
                    }
                }

                11 -> {
                    treatments = listOfTreatmentDTOAdapter.fromJson(reader)
                    if (treatments == null) {
                        throw Util.unexpectedNull("treatments", "treatments", reader)
                    }
                }

                -1 -> {
                    // Both the unknown name and its whole value are consumed, however deeply
                    // nested, so the loop resumes at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // True only when bits 8 and 9 are both cleared, meaning both Booleans were read; no other
        // bit is ever cleared. Example: with only callEnabled present, mask0 is 0xfffffeff, which
        // fails this test and takes the reflective branch with bit 9 still set, so emailEnabled
        // gets its default.
        if (mask0 == 0xfffffcff.toInt()) {
            if (clinicName == null) {
                throw Util.missingProperty("clinicName", "clinicName", reader)
            }
            if (order == null) {
                throw Util.missingProperty("order", "order", reader)
            }
            if (clinicAddress == null) {
                throw Util.missingProperty("clinicAddress", "clinicAddress", reader)
            }
            if (serviceSummary == null) {
                throw Util.missingProperty("serviceSummary", "serviceSummary", reader)
            }
            if (clinicLocation == null) {
                throw Util.missingProperty("clinicLocation", "clinicLocation", reader)
            }
            if (bookingTimes == null) {
                throw Util.missingProperty("bookingTimes", "bookingTimes", reader)
            }
            if (phoneNumber == null) {
                throw Util.missingProperty("phoneNumber", "phoneNumber", reader)
            }
            if (emailAddress == null) {
                throw Util.missingProperty("emailAddress", "emailAddress", reader)
            }
            if (announcementBanner == null) {
                throw Util.missingProperty("announcementBanner", "announcementBanner", reader)
            }
            if (treatments == null) {
                throw Util.missingProperty("treatments", "treatments", reader)
            }
            // All twelve values came from the JSON, so the ordinary constructor is called without
            // reflection.
            return ClinicDTO(
                clinicName,
                order,
                clinicAddress,
                serviceSummary,
                clinicLocation,
                bookingTimes,
                phoneNumber,
                emailAddress,
                callEnabled,
                emailEnabled,
                announcementBanner,
                treatments
            )
        } else {
            var localConstructor: Constructor<ClinicDTO>? = this.constructorRef
            if (localConstructor == null) {
                // The parameter list is the twelve property types followed by an Int mask and the
                // marker type, the shape Kotlin gives the constructor that fills in default
                // arguments; a set bit in the mask makes it use the default for that parameter
                // position.
                localConstructor = ClinicDTO::class.java.getDeclaredConstructor(
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    LocationDTO::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    String::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.constructorRef = localConstructor
            }
            // These checks repeat those in the other branch because every non-Boolean property is
            // required on both paths; only the two Booleans may be absent.
            if (clinicName == null) {
                throw Util.missingProperty("clinicName", "clinicName", reader)
            }
            if (order == null) {
                throw Util.missingProperty("order", "order", reader)
            }
            if (clinicAddress == null) {
                throw Util.missingProperty("clinicAddress", "clinicAddress", reader)
            }
            if (serviceSummary == null) {
                throw Util.missingProperty("serviceSummary", "serviceSummary", reader)
            }
            if (clinicLocation == null) {
                throw Util.missingProperty("clinicLocation", "clinicLocation", reader)
            }
            if (bookingTimes == null) {
                throw Util.missingProperty("bookingTimes", "bookingTimes", reader)
            }
            if (phoneNumber == null) {
                throw Util.missingProperty("phoneNumber", "phoneNumber", reader)
            }
            if (emailAddress == null) {
                throw Util.missingProperty("emailAddress", "emailAddress", reader)
            }
            if (announcementBanner == null) {
                throw Util.missingProperty("announcementBanner", "announcementBanner", reader)
            }
            if (treatments == null) {
                throw Util.missingProperty("treatments", "treatments", reader)
            }
            // mask0 fills the mask position and null fills the marker position;
            // Constructor.newInstance unboxes order and the two Booleans to match the primitive
            // parameter types.
            return localConstructor.newInstance(
                clinicName,
                order,
                clinicAddress,
                serviceSummary,
                clinicLocation,
                bookingTimes,
                phoneNumber,
                emailAddress,
                callEnabled,
                emailEnabled,
                announcementBanner,
                treatments,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ClinicDTO?) {
        // Wrapping this adapter with nullSafe() makes a null value write JSON null instead of
        // reaching this throw.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written, including both Booleans, so output read back by fromJson always
        // takes the direct-constructor branch.
        writer.beginObject()
        writer.name("clinicName")
        this.stringAdapter.toJson(writer, value_.clinicName)
        writer.name("order")
        this.intAdapter.toJson(writer, value_.order)
        writer.name("clinicAddress")
        this.stringAdapter.toJson(writer, value_.clinicAddress)
        writer.name("serviceSummary")
        this.stringAdapter.toJson(writer, value_.serviceSummary)
        writer.name("clinicLocation")
        this.locationDTOAdapter.toJson(writer, value_.clinicLocation)
        writer.name("bookingTimes")
        this.stringAdapter.toJson(writer, value_.bookingTimes)
        writer.name("phoneNumber")
        this.stringAdapter.toJson(writer, value_.phoneNumber)
        writer.name("emailAddress")
        this.stringAdapter.toJson(writer, value_.emailAddress)
        writer.name("callEnabled")
        this.booleanAdapter.toJson(writer, value_.callEnabled)
        writer.name("emailEnabled")
        this.booleanAdapter.toJson(writer, value_.emailEnabled)
        writer.name("announcementBanner")
        this.stringAdapter.toJson(writer, value_.announcementBanner)
        writer.name("treatments")
        this.listOfTreatmentDTOAdapter.toJson(writer, value_.treatments)
        writer.endObject()
    }
}
