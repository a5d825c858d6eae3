/*
 * Converts PolicyResponseDTO to and from a JSON object. Reading walks the object's keys and
 * matches each against a fixed name table by index. Each value is decoded by a per-type delegate
 * adapter, obtained from Moshi once at construction. Values collect in nullable locals, so an
 * explicit JSON null and an absent key fail with different errors, and the object is built only
 * after the closing brace. Writing emits all twelve keys in the same order as the name table.
 */
package ie.mivania.commonData.entities.policy

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PolicyResponseDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PolicyResponseDTO>() {
    /**
     * Index order must match the when branches in fromJson, because selectName returns the
     * position in this table; reordering or inserting a name without updating the branches puts
     * values into the wrong property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("policy_id",
            "startDate", "endDate", "daysToRenewal", "coversetDisplayName", "description", "links",
            "policyHolderView", "policyStatus", "coversetCode", "insuredPersons", "productType")

    /**
     * One String adapter serves all eight String properties, though it is requested under the name
     * policyId.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(),
            "policyId")

    /**
     * Requested for the primitive int type; only daysToRenewal uses it.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, setOf(),
            "daysToRenewal")

    /**
     * The element type is built with Types.newParameterizedType because List<PolicyLinkDTO> has no
     * class object of its own.
     */
    private val listOfPolicyLinkDTOAdapter: JsonAdapter<List<PolicyLinkDTO>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, PolicyLinkDTO::class.java),
            setOf(), "links")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            setOf(), "policyHolderView")

    /**
     * Same parameterized-list approach as links, for insured persons.
     */
    private val listOfPolicyInsuredPersonDTOAdapter:
            JsonAdapter<List<PolicyInsuredPersonDTO>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, PolicyInsuredPersonDTO::class.java),
            setOf(), "insuredPersons")

    override fun fromJson(reader: JsonReader): PolicyResponseDTO {
        // A null local means the key has not been seen yet; a JSON null never lands here, because
        // each branch throws first.
        var policyId: String? = null
        var startDate: String? = null
        var endDate: String? = null
        var daysToRenewal: Int? = null
        var coversetDisplayName: String? = null
        var description: String? = null
        var links: List<PolicyLinkDTO>? = null
        var policyHolderView: Boolean? = null
        var policyStatus: String? = null
        var coversetCode: String? = null
        var insuredPersons: List<PolicyInsuredPersonDTO>? = null
        var productType: String? = null

        reader.beginObject()
        // Duplicate keys are accepted: a later occurrence overwrites the earlier value in its
        // local.
        while (reader.hasNext()) {
            // Example: a key spelled policyId instead of policy_id matches no entry and gives -1,
            // so it is skipped, and the build step then throws missingProperty for policyId.
            when (reader.selectName(options)) {
                // unexpectedNull takes the Kotlin property name, then the JSON key; here the two
                // differ, which is why both are passed.
                0 -> policyId = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("policyId", "policy_id", reader)

                1 -> startDate = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("startDate", "startDate", reader)

                2 -> endDate = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("endDate", "endDate", reader)

                3 -> daysToRenewal = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("daysToRenewal", "daysToRenewal", reader)

                4 -> coversetDisplayName = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("coversetDisplayName", "coversetDisplayName", reader)

                5 -> description = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("description", "description", reader)

                6 -> links = listOfPolicyLinkDTOAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("links", "links", reader)

                7 -> policyHolderView = booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("policyHolderView", "policyHolderView", reader)

                8 -> policyStatus = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("policyStatus", "policyStatus", reader)

                9 -> coversetCode = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("coversetCode", "coversetCode", reader)

                10 -> insuredPersons = listOfPolicyInsuredPersonDTOAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("insuredPersons", "insuredPersons", reader)

                11 -> productType = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("productType", "productType", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName returns -1 without consuming the name, so both the name and its
                    // value must be skipped to leave the reader on the next key.
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace before validation, so a missing property is reported only
        // once the whole object has been read.
        reader.endObject()
        // Every property is mandatory: the first absent one in this argument order throws
        // missingProperty. For example, an object lacking both endDate and links reports endDate.
        return PolicyResponseDTO(
                policyId = policyId ?: throw Util.missingProperty("policyId", "policy_id", reader),
                startDate = startDate ?: throw Util.missingProperty("startDate", "startDate", reader),
                endDate = endDate ?: throw Util.missingProperty("endDate", "endDate", reader),
                daysToRenewal = daysToRenewal ?: throw Util.missingProperty("daysToRenewal", "daysToRenewal", reader),
                coversetDisplayName = coversetDisplayName ?: throw
                        Util.missingProperty("coversetDisplayName", "coversetDisplayName", reader),
                description = description ?: throw Util.missingProperty("description", "description", reader),
                links = links ?: throw Util.missingProperty("links", "links", reader),
                policyHolderView = policyHolderView ?: throw
                        Util.missingProperty("policyHolderView", "policyHolderView", reader),
                policyStatus = policyStatus ?: throw Util.missingProperty("policyStatus", "policyStatus", reader),
                coversetCode = coversetCode ?: throw Util.missingProperty("coversetCode", "coversetCode", reader),
                insuredPersons = insuredPersons ?: throw Util.missingProperty("insuredPersons", "insuredPersons", reader),
                productType = productType ?: throw Util.missingProperty("productType", "productType", reader)
        )
    }

    /**
     * Writes every property, omitting none, using the same keys that fromJson matches, including
     * policy_id.
     */
    override fun toJson(writer: JsonWriter, value: PolicyResponseDTO?) {
        // A null value is rejected rather than written as JSON null; wrapping the adapter with
        // nullSafe() handles null before this method is reached.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("policy_id")
        stringAdapter.toJson(writer, value.policyId)
        writer.name("startDate")
        stringAdapter.toJson(writer, value.startDate)
        writer.name("endDate")
        stringAdapter.toJson(writer, value.endDate)
        writer.name("daysToRenewal")
        intAdapter.toJson(writer, value.daysToRenewal)
        writer.name("coversetDisplayName")
        stringAdapter.toJson(writer, value.coversetDisplayName)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("links")
        listOfPolicyLinkDTOAdapter.toJson(writer, value.links)
        writer.name("policyHolderView")
        booleanAdapter.toJson(writer, value.policyHolderView)
        writer.name("policyStatus")
        stringAdapter.toJson(writer, value.policyStatus)
        writer.name("coversetCode")
        stringAdapter.toJson(writer, value.coversetCode)
        writer.name("insuredPersons")
        listOfPolicyInsuredPersonDTOAdapter.toJson(writer, value.insuredPersons)
        writer.name("productType")
        stringAdapter.toJson(writer, value.productType)
        writer.endObject()
    }

    /**
     * Fixed label naming the adapter's target type, for example when the adapter is printed in
     * logs or debug output.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(PolicyResponseDTO)"
    }
}
