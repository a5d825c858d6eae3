/*
 * Reads and writes PayableBalancesContentDTO as a JSON object with seven named keys. fromJson
 * walks the object once, matches each key against options and hands its value to one of four typed
 * adapters taken from the Moshi instance. Required fields that are missing or null throw, and
 * unknown keys are skipped. A bitmask records whether the only defaulted field,
 * syntheticPaymentInd, was present, which picks between the plain constructor and the
 * default-argument constructor cached in constructorRef. toJson writes the keys in the same order.
 */
package ie.mivania.commonData.entities.onlinepayments

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PayableBalancesContentDTOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PayableBalancesContentDTO>() {
    /**
     * Key order here fixes the indices that selectName returns: 0 is openIntentToPay and 6 is
     * syntheticPaymentInd, matching the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("openIntentToPay",
            "policyUuid", "productCode", "product", "amountOwed", "policyReference", "syntheticPaymentInd")

    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType, emptySet(), "openIntentToPay")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
            "policyUuid")

    private val doubleAdapter: JsonAdapter<Double> =
            moshi.adapter<Double>(Double::class.javaPrimitiveType, emptySet(), "amountOwed")

    /**
     * Boxed Boolean type, so a JSON null is accepted for syntheticPaymentInd instead of raising an
     * error.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "syntheticPaymentInd")

    @Volatile
    private var constructorRef: Constructor<PayableBalancesContentDTO>? = null

    override fun fromJson(reader: JsonReader): PayableBalancesContentDTO {
        var openIntentToPay: Boolean? = null
        var policyUuid: String? = null
        var productCode: String? = null
        var product: String? = null
        var amountOwed: Double? = null
        var policyReference: String? = null
        var syntheticPaymentInd: Boolean? = null
        // Starts with all bits set. Each defaulted parameter that appears in the JSON clears its
        // bit, and any bit still set tells the default constructor to use the declared default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the key's index in options, or -1 for any other key; a repeated key
            // simply overwrites the value read earlier.
            when(reader.selectName(options)) {
                -1 -> {
                    // Unrecognised keys are consumed, name and value alike, so parsing can
                    // continue; their contents are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    openIntentToPay = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("openIntentToPay",
                        "openIntentToPay", reader)
                }
                1 -> {
                    policyUuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("policyUuid",
                        "policyUuid", reader)
                }
                2 -> {
                    productCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productCode",
                        "productCode", reader)
                }
                3 -> {
                    product = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("product", "product", reader)
                }
                4 -> {
                    amountOwed = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amountOwed", "amountOwed",
                        reader)
                }
                5 -> {
                    policyReference = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("policyReference",
                        "policyReference", reader)
                }
                6 -> {
                    syntheticPaymentInd = nullableBooleanAdapter.fromJson(reader)
                    // Clear bit 6 so the default value of syntheticPaymentInd is not applied
                    mask = mask and 0xffffffbf.toInt()
                }
            }
        }
        reader.endObject()
        // Example: when syntheticPaymentInd was present, even as null, mask is -1 with bit 6
        // cleared, which equals 0xffffffbf, so the normal constructor runs with the parsed value.
        // When the key is absent, mask stays -1 and the else branch lets the constructor supply
        // the default.
        if (mask == 0xffffffbf.toInt()) {
            return PayableBalancesContentDTO(
                openIntentToPay = openIntentToPay ?: throw Util.missingProperty("openIntentToPay", "openIntentToPay",
                    reader),
                policyUuid = policyUuid ?: throw Util.missingProperty("policyUuid", "policyUuid", reader),
                productCode = productCode ?: throw Util.missingProperty("productCode", "productCode", reader),
                product = product ?: throw Util.missingProperty("product", "product", reader),
                amountOwed = amountOwed ?: throw Util.missingProperty("amountOwed", "amountOwed", reader),
                policyReference = policyReference ?: throw Util.missingProperty("policyReference", "policyReference",
                    reader),
                syntheticPaymentInd = syntheticPaymentInd
            )
        } else {
            // This constructor takes the seven fields, then the int mask and a marker argument;
            // the marker parameter type is what distinguishes it from the primary constructor.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<PayableBalancesContentDTO> = this.constructorRef ?:
                    PayableBalancesContentDTO::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
                        String::class.java, String::class.java, String::class.java, Double::class.javaPrimitiveType,
                        String::class.java, Boolean::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            // Required fields are still checked before the call, so a missing key throws
            // missingProperty here just as in the branch above; the trailing null fills the marker
            // parameter.
            return localConstructor.newInstance(
                openIntentToPay ?: throw Util.missingProperty("openIntentToPay", "openIntentToPay", reader),
                policyUuid ?: throw Util.missingProperty("policyUuid", "policyUuid", reader),
                productCode ?: throw Util.missingProperty("productCode", "productCode", reader),
                product ?: throw Util.missingProperty("product", "product", reader),
                amountOwed ?: throw Util.missingProperty("amountOwed", "amountOwed", reader),
                policyReference ?: throw Util.missingProperty("policyReference", "policyReference", reader),
                syntheticPaymentInd,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: PayableBalancesContentDTO?) {
        // Writing a null DTO is rejected; callers that need null output must wrap this adapter
        // with nullSafe, as the message says.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("openIntentToPay")
        booleanAdapter.toJson(writer, value_.openIntentToPay)
        writer.name("policyUuid")
        stringAdapter.toJson(writer, value_.policyUuid)
        writer.name("productCode")
        stringAdapter.toJson(writer, value_.productCode)
        writer.name("product")
        stringAdapter.toJson(writer, value_.product)
        writer.name("amountOwed")
        doubleAdapter.toJson(writer, value_.amountOwed)
        writer.name("policyReference")
        stringAdapter.toJson(writer, value_.policyReference)
        writer.name("syntheticPaymentInd")
        nullableBooleanAdapter.toJson(writer, value_.syntheticPaymentInd)
        writer.endObject()
    }

    /**
     * Capacity 47 is the exact length of the result: 21 for the prefix, 25 for the class name and
     * 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("PayableBalancesContentDTO").append(')')
    }
}
