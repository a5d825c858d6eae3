/*
 * Reads and writes EligibilitiesContentResponseDTO as a JSON object for Moshi. fromJson collects
 * each known field into a nullable local and skips unknown names. It builds the DTO only after the
 * object ends, and fails if a required field never appeared. toJson writes all six fields in a
 * fixed order, including nulls for registered and metadata. The child adapters are looked up once
 * in the constructor and reused on every call.
 */
package ie.mivania.commonData.entities.person

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class EligibilitiesContentResponseDTOJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<EligibilitiesContentResponseDTO>() {
  /**
   * The order of these names fixes the indexes that selectName returns below, so reordering them
   * means renumbering the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("serviceId", "serviceName",
      "eligible", "registered", "metadata", "policies")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "serviceId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "serviceName")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "eligible")

  /**
   * The boxed Boolean type lets a JSON null come through as null instead of being treated as an
   * error.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "registered")

  private val nullableListOfEligibilitiesMetadataDTOAdapter:
      JsonAdapter<List<EligibilitiesMetadataDTO>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      EligibilitiesMetadataDTO::class.java), emptySet(), "metadata")

  private val listOfEligibilitiesPolicyDTOAdapter: JsonAdapter<List<EligibilitiesPolicyDTO>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      EligibilitiesPolicyDTO::class.java), emptySet(), "policies")

  override fun toString(): String = "GeneratedJsonAdapter(EligibilitiesContentResponseDTO)"

  /**
   * If a key appears twice, the later value wins, because each branch simply overwrites its local.
   */
  override fun fromJson(reader: JsonReader): EligibilitiesContentResponseDTO {
    var serviceId: Int? = null
    var serviceName: String? = null
    var eligible: Boolean? = null
    var registered: Boolean? = null
    var metadata: List<EligibilitiesMetadataDTO>? = null
    var policies: List<EligibilitiesPolicyDTO>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null for a required field fails here at once; an absent field fails only
        // after the loop, through missingProperty.
        0 -> serviceId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("serviceId",
            "serviceId", reader)

        1 -> serviceName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("serviceName",
            "serviceName", reader)

        2 -> eligible = booleanAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("eligible", "eligible", reader)

        // Nullable fields accept null and stay null when absent, so no check follows them.
        3 -> registered = nullableBooleanAdapter.fromJson(reader)

        4 -> metadata = nullableListOfEligibilitiesMetadataDTOAdapter.fromJson(reader)

        5 -> policies = listOfEligibilitiesPolicyDTOAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("policies", "policies", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"serviceId":1,"serviceName":"x","eligible":true,"policies":[]} yields a DTO with
    // registered and metadata null, while dropping "policies" from that input throws
    // missingProperty for policies.
    return EligibilitiesContentResponseDTO(
        serviceId = serviceId ?: throw Util.missingProperty("serviceId", "serviceId", reader),
        serviceName = serviceName ?: throw Util.missingProperty("serviceName", "serviceName", reader),
        eligible = eligible ?: throw Util.missingProperty("eligible", "eligible", reader),
        registered = registered,
        metadata = metadata,
        policies = policies ?: throw Util.missingProperty("policies", "policies", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: EligibilitiesContentResponseDTO?) {
    // A null top-level value is rejected here; callers that need null output must wrap this
    // adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("serviceId")
    intAdapter.toJson(writer, value_.serviceId)
    writer.name("serviceName")
    stringAdapter.toJson(writer, value_.serviceName)
    writer.name("eligible")
    booleanAdapter.toJson(writer, value_.eligible)
    writer.name("registered")
    nullableBooleanAdapter.toJson(writer, value_.registered)
    writer.name("metadata")
    nullableListOfEligibilitiesMetadataDTOAdapter.toJson(writer, value_.metadata)
    writer.name("policies")
    listOfEligibilitiesPolicyDTOAdapter.toJson(writer, value_.policies)
    writer.endObject()
  }
}
