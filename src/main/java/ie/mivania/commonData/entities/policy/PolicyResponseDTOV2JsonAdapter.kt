/*
 * Converts PolicyResponseDTOV2 to and from a JSON object with Moshi. When reading, it matches each
 * key against a fixed name table and passes the value to a nested adapter. It throws if any of the
 * eight properties is JSON null or never appears, and it skips unknown keys. When writing, it
 * emits all eight keys in a fixed order through the same nested adapters. Those adapters are
 * resolved once in the constructor, so the given Moshi must already be able to build adapters for
 * PlanDTOV2, PersonDTOV2 lists and PolicyHolderDTO.
 */
package ie.mivania.commonData.entities.policy

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION")
class PolicyResponseDTOV2JsonAdapter(moshi: Moshi) : JsonAdapter<PolicyResponseDTOV2>() {
  /**
   * selectName returns a key's position in this list, and the when branches in fromJson are keyed
   * on positions 0 to 7, so reordering these names means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("policyId", "reference",
      "termStartDate", "termEndDate", "productCode", "plan", "insuredPersons",
      "policyHolder")

  /**
   * One String adapter serves all five string properties: policyId, reference, termStartDate,
   * termEndDate and productCode.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "policyId")

  private val planDTOV2Adapter: JsonAdapter<PlanDTOV2> = moshi.adapter(PlanDTOV2::class.java,
      emptySet(), "plan")

  /**
   * The parameterized List<PersonDTOV2> type makes Moshi return a list adapter that reads and
   * writes each element with the PersonDTOV2 adapter.
   */
  private val listOfPersonDTOV2Adapter: JsonAdapter<List<PersonDTOV2>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PersonDTOV2::class.java),
      emptySet(), "insuredPersons")

  private val policyHolderDTOAdapter: JsonAdapter<PolicyHolderDTO> =
      moshi.adapter(PolicyHolderDTO::class.java, emptySet(), "policyHolder")

  override fun toString(): String = "GeneratedJsonAdapter(PolicyResponseDTOV2)"

  override fun fromJson(reader: JsonReader): PolicyResponseDTOV2 {
    // Each local stays null until its key is read, so null after the loop means the key was
    // absent; if a key appears twice, the later value overwrites the earlier one.
    var policyId: String? = null
    var reference: String? = null
    var termStartDate: String? = null
    var termEndDate: String? = null
    var productCode: String? = null
    var plan: PlanDTOV2? = null
    var insuredPersons: List<PersonDTOV2>? = null
    var policyHolder: PolicyHolderDTO? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Names not in options yield -1.
      when (reader.selectName(options)) {
        0 -> {
          // A key that is present with a JSON null value fails here at once, before the
          // missing-property checks after the loop.
          policyId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("policyId", "policyId",
              reader)
        }
        1 -> {
          reference = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reference",
              "reference", reader)
        }
        2 -> {
          termStartDate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("termStartDate",
              "termStartDate", reader)
        }
        3 -> {
          termEndDate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("termEndDate",
              "termEndDate", reader)
        }
        4 -> {
          productCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productCode",
              "productCode", reader)
        }
        5 -> {
          plan = planDTOV2Adapter.fromJson(reader) ?: throw Util.unexpectedNull("plan", "plan", reader)
        }
        6 -> {
          insuredPersons = listOfPersonDTOV2Adapter.fromJson(reader) ?: throw
              Util.unexpectedNull("insuredPersons", "insuredPersons", reader)
        }
        7 -> {
          policyHolder = policyHolderDTOAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("policyHolder", "policyHolder", reader)
        }
        -1 -> {
          // Unrecognised keys and their values, including nested objects, are consumed and
          // dropped, so extra fields in the input do not fail parsing.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Presence is checked only after the whole object is consumed, in argument order; for example,
    // {"policyId":"1"} fails on reference, the first absent property.
    return PolicyResponseDTOV2(
        policyId = policyId ?: throw Util.missingProperty("policyId", "policyId", reader),
        reference = reference ?: throw Util.missingProperty("reference", "reference", reader),
        termStartDate = termStartDate ?: throw Util.missingProperty("termStartDate", "termStartDate",
            reader),
        termEndDate = termEndDate ?: throw Util.missingProperty("termEndDate", "termEndDate", reader),
        productCode = productCode ?: throw Util.missingProperty("productCode", "productCode", reader),
        plan = plan ?: throw Util.missingProperty("plan", "plan", reader),
        insuredPersons = insuredPersons ?: throw Util.missingProperty("insuredPersons", "insuredPersons",
            reader),
        policyHolder = policyHolder ?: throw Util.missingProperty("policyHolder", "policyHolder", reader)
    )
  }

  /**
   * A null top-level value throws; a caller that needs to write null has to wrap this adapter with
   * nullSafe(). Every property is always written, in the same order as the options table.
   */
  override fun toJson(writer: JsonWriter, value_: PolicyResponseDTOV2?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("policyId")
    stringAdapter.toJson(writer, value_.policyId)
    writer.name("reference")
    stringAdapter.toJson(writer, value_.reference)
    writer.name("termStartDate")
    stringAdapter.toJson(writer, value_.termStartDate)
    writer.name("termEndDate")
    stringAdapter.toJson(writer, value_.termEndDate)
    writer.name("productCode")
    stringAdapter.toJson(writer, value_.productCode)
    writer.name("plan")
    planDTOV2Adapter.toJson(writer, value_.plan)
    writer.name("insuredPersons")
    listOfPersonDTOV2Adapter.toJson(writer, value_.insuredPersons)
    writer.name("policyHolder")
    policyHolderDTOAdapter.toJson(writer, value_.policyHolder)
    writer.endObject()
  }
}
