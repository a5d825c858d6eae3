/*
 * Converts policy JSON objects to and from PolicyDTOV2 using Moshi's streaming reader and writer.
 * The Moshi instance passed to the constructor supplies child adapters for each field type, and
 * these are looked up once and reused on every call. fromJson requires all eight properties to be
 * present and non-null, and skips any other key. toJson writes the same eight names in a fixed
 * order.
 */
package ie.mivania.commonData.entities.account

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import ie.mivania.commonData.entities.policy.PlanDTOV2
import org.joda.time.LocalDate

class PolicyDTOV2JsonAdapter(moshi: Moshi) : JsonAdapter<PolicyDTOV2>() {
    /**
     * selectName returns the index of a name in this list, so the order here must match the
     * numbered branches in fromJson; reordering either side would store values in the wrong
     * fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("policyId",
        "reference",
        "productCode",
        "product",
        "inceptionDate",
        "termEndDate",
        "plan",
        "links")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
        "policyId")

    /**
     * This adapter is looked up under the name reference but is also used for productCode and
     * product; error messages still name the right field because each call site passes its own
     * name to Util.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "reference")

    /**
     * Moshi has no built-in Joda LocalDate support, so the supplied Moshi must have one registered
     * or this lookup fails; the same adapter serves termEndDate.
     */
    private val localDateAdapter: JsonAdapter<LocalDate> = moshi.adapter(LocalDate::class.java,
        emptySet(), "inceptionDate")

    private val planDTOV2Adapter: JsonAdapter<PlanDTOV2> = moshi.adapter(PlanDTOV2::class.java,
        emptySet(), "plan")

    /**
     * The list element type is built at runtime with Types so that Moshi resolves an adapter for
     * List of PoliciesLinkDTO rather than a raw list.
     */
    private val listOfPoliciesLinkDTOAdapter: JsonAdapter<List<PoliciesLinkDTO>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, PoliciesLinkDTO::class.java),
            emptySet(), "links")

    /**
     * Each local starts as null to mean not yet seen. An explicit JSON null on a known key throws
     * at once through unexpectedNull, while a key that never appears throws through
     * missingProperty only after the object closes. If a key repeats, the later value overwrites
     * the earlier one.
     */
    override fun fromJson(reader: JsonReader): PolicyDTOV2 {
        var policyId: Int? = null
        var reference: String? = null
        var productCode: String? = null
        var product: String? = null
        var inceptionDate: LocalDate? = null
        var termEndDate: LocalDate? = null
        var plan: PlanDTOV2? = null
        var links: List<PoliciesLinkDTO>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> policyId = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("policyId", "policyId", reader)
                1 -> reference = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("reference", "reference", reader)
                2 -> productCode = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("productCode", "productCode", reader)
                3 -> product = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("product", "product", reader)
                4 -> inceptionDate = localDateAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("inceptionDate", "inceptionDate", reader)
                5 -> termEndDate = localDateAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("termEndDate", "termEndDate", reader)
                6 -> plan = planDTOV2Adapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("plan", "plan", reader)
                7 -> links = listOfPoliciesLinkDTOAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("links", "links", reader)
            }
        }
        reader.endObject()
        // Checks run in argument order, so when both policyId and links are absent, only policyId
        // is reported.
        return PolicyDTOV2(
            policyId = policyId ?: throw Util.missingProperty("policyId", "policyId", reader),
            reference = reference ?: throw Util.missingProperty("reference", "reference", reader),
            productCode = productCode ?: throw Util.missingProperty("productCode",
                "productCode", reader),
            product = product ?: throw Util.missingProperty("product", "product", reader),
            inceptionDate = inceptionDate ?: throw Util.missingProperty("inceptionDate",
                "inceptionDate", reader),
            termEndDate = termEndDate ?: throw Util.missingProperty("termEndDate",
                "termEndDate", reader),
            plan = plan ?: throw Util.missingProperty("plan", "plan", reader),
            links = links ?: throw Util.missingProperty("links", "links", reader)
        )
    }

    /**
     * Null input is rejected rather than written as JSON null; callers that need null support must
     * wrap this adapter.
     */
    override fun toJson(writer: JsonWriter, value: PolicyDTOV2?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("policyId")
        intAdapter.toJson(writer, value.policyId)
        writer.name("reference")
        stringAdapter.toJson(writer, value.reference)
        writer.name("productCode")
        stringAdapter.toJson(writer, value.productCode)
        writer.name("product")
        stringAdapter.toJson(writer, value.product)
        writer.name("inceptionDate")
        localDateAdapter.toJson(writer, value.inceptionDate)
        writer.name("termEndDate")
        localDateAdapter.toJson(writer, value.termEndDate)
        writer.name("plan")
        planDTOV2Adapter.toJson(writer, value.plan)
        writer.name("links")
        listOfPoliciesLinkDTOAdapter.toJson(writer, value.links)
        writer.endObject()
    }

    /**
     * The capacity 33 is the exact length of GeneratedJsonAdapter(PolicyDTOV2): 21 + 11 + 1.
     */
    override fun toString(): String {
        return StringBuilder(33).append("GeneratedJsonAdapter(").append("PolicyDTOV2").append(')')
            .toString()
    }
}
