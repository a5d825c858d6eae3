/*
 * Converts PolicyInsuredPersonDTO to and from a JSON object with four keys (coverset, partner,
 * policyHolder and dependent) using Moshi. Reading matches each key against a prebuilt options
 * table and passes the value to a sub-adapter that was fetched once from the Moshi instance at
 * construction. Each result waits in a local until the object closes, and only then are all four
 * checked and the DTO built. Writing emits the four keys in that fixed order through the same
 * sub-adapters.
 */
package ie.mivania.commonData.entities.policy

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class PolicyInsuredPersonDTOJsonAdapter(moshi: Moshi) : JsonAdapter<PolicyInsuredPersonDTO>() {
  /**
   * The index of each name here is the branch number in fromJson, so coverset is 0 and dependent
   * is 3. Reordering these names without the branches would send values to the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("coverset", "partner", "policyHolder", "dependent")

  private val policyCoversetDTOAdapter: JsonAdapter<PolicyCoversetDTO> =
      moshi.adapter<PolicyCoversetDTO>(PolicyCoversetDTO::class.java, emptySet(), "coverset")

  private val policyPartnerDTOAdapter: JsonAdapter<PolicyPartnerDTO> =
      moshi.adapter<PolicyPartnerDTO>(PolicyPartnerDTO::class.java, emptySet(), "partner")

  /**
   * This single Boolean adapter serves both policyHolder and dependent.
   */
  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "policyHolder")

  override fun fromJson(reader: JsonReader): PolicyInsuredPersonDTO {
    var coverset: PolicyCoversetDTO? = null
    var partner: PolicyPartnerDTO? = null
    var policyHolder: Boolean? = null
    var dependent: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null for this non-null property throws here. A repeated key just
          // overwrites the earlier value, so the last occurrence wins.
          coverset = policyCoversetDTOAdapter.fromJson(reader) ?: throw Util.unexpectedNull("coverset", "coverset", reader)
        }
        1 -> {
          partner = policyPartnerDTOAdapter.fromJson(reader) ?: throw Util.unexpectedNull("partner", "partner", reader)
        }
        2 -> {
          policyHolder = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("policyHolder", "policyHolder",
              reader)
        }
        3 -> {
          dependent = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dependent", "dependent",
              reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Keys outside the options table are consumed together with their values, so extra
          // fields do not stop parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys are detected only after the whole object is read. The first absent property in
    // argument order is the one reported.
    return PolicyInsuredPersonDTO(
        coverset = coverset ?: throw Util.missingProperty("coverset", "coverset", reader),
        partner = partner ?: throw Util.missingProperty("partner", "partner", reader),
        policyHolder = policyHolder ?: throw Util.missingProperty("policyHolder", "policyHolder", reader),
        dependent = dependent ?: throw Util.missingProperty("dependent", "dependent", reader)
    )
  }

  override fun toJson(writer: JsonWriter, `value`: PolicyInsuredPersonDTO?) {
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("coverset")
    policyCoversetDTOAdapter.toJson(writer, `value`.coverset)
    writer.name("partner")
    policyPartnerDTOAdapter.toJson(writer, `value`.partner)
    writer.name("policyHolder")
    booleanAdapter.toJson(writer, `value`.policyHolder)
    writer.name("dependent")
    booleanAdapter.toJson(writer, `value`.dependent)
    writer.endObject()
  }

  /**
   * Capacity 44 equals the label length: 21 for the prefix, 22 for the type name and 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(44) {
    append("GeneratedJsonAdapter(").append("PolicyInsuredPersonDTO").append(')')
  }
}
