/*
 * Reads and writes MaintenanceItemDTO as a JSON object for Moshi. fromJson walks the object's
 * names and matches each against a fixed option table. It decodes each value with one of a few
 * shared per-type adapters, then builds the DTO once the object closes, failing if a required
 * field was never seen. toJson writes every field in the same order as the option table. Each
 * instance needs a Moshi to look up its delegate adapters, including the one for the nested scope.
 */
package ie.mivania.commonData.entities.maintenance

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MaintenanceItemDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MaintenanceItemDTO>() {
  /**
   * The position of each name here is the index that selectName returns and that the branches in
   * fromJson switch on, so reordering this list means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id",
      "name", "type", "description", "forceUpgrade", "recommendUpgrade",
      "preventUsage", "scope", "partnerIds", "customerUUID",
      "maintenanceStart", "maintenanceEnd", "minVersion")

  /**
   * Shared by id, name and type. The last argument names the property in Moshi's message if no
   * adapter can be found.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * Used for description, maintenanceStart and maintenanceEnd, which accept a JSON null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "description")

  /**
   * Shared by the three flags. fromJson turns a null result from it into an error.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "forceUpgrade")

  private val maintenanceScopeDTOAdapter: JsonAdapter<MaintenanceScopeDTO> =
      moshi.adapter(MaintenanceScopeDTO::class.java, emptySet(), "scope")

  /**
   * One adapter serves both partnerIds and customerUUID, each a list of strings that may itself be
   * null.
   */
  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "partnerIds")

  /**
   * The boxed Integer type is used so that minVersion can hold null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "minVersion")

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("MaintenanceItemDTO").append(')') }

  /**
   * Each local stays null until its name is seen, so null means absent; if a name appears twice,
   * the later value wins. Required fields that arrive as JSON null fail at once with
   * unexpectedNull. Required fields that are never seen fail with missingProperty, but only after
   * the whole object is read.
   */
  override fun fromJson(reader: JsonReader): MaintenanceItemDTO {
    var id: String? = null
    var name: String? = null
    var type: String? = null
    var description: String? = null
    var forceUpgrade: Boolean? = null
    var recommendUpgrade: Boolean? = null
    var preventUsage: Boolean? = null
    var scope: MaintenanceScopeDTO? = null
    var partnerIds: List<String>? = null
    var customerUUID: List<String>? = null
    var maintenanceStart: String? = null
    var maintenanceEnd: String? = null
    var minVersion: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
            reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        2 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        // For the nullable fields, an explicit null and an absent name both end as null, so the
        // two cannot be told apart.
        3 -> description = nullableStringAdapter.fromJson(reader)
        4 -> forceUpgrade = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "forceUpgrade", "forceUpgrade", reader)
        5 -> recommendUpgrade = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "recommendUpgrade", "recommendUpgrade", reader)
        6 -> preventUsage = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "preventUsage", "preventUsage", reader)
        7 -> scope = maintenanceScopeDTOAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "scope", "scope", reader)
        8 -> partnerIds = nullableListOfStringAdapter.fromJson(reader)
        9 -> customerUUID = nullableListOfStringAdapter.fromJson(reader)
        10 -> maintenanceStart = nullableStringAdapter.fromJson(reader)
        11 -> maintenanceEnd = nullableStringAdapter.fromJson(reader)
        12 -> minVersion = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Names not in the option table are dropped together with their values, so extra fields
          // in the input do not stop parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: an object holding only id, name, type, the three flags and scope yields a DTO whose
    // six nullable fields are all null; leave out scope and this throws missingProperty for scope.
    return MaintenanceItemDTO(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader),
        description = description,
        forceUpgrade = forceUpgrade ?: throw Util.missingProperty("forceUpgrade", "forceUpgrade",
            reader),
        recommendUpgrade = recommendUpgrade ?: throw
            Util.missingProperty("recommendUpgrade", "recommendUpgrade", reader),
        preventUsage = preventUsage ?: throw Util.missingProperty("preventUsage", "preventUsage",
            reader),
        scope = scope ?: throw Util.missingProperty("scope", "scope", reader),
        partnerIds = partnerIds,
        customerUUID = customerUUID,
        maintenanceStart = maintenanceStart,
        maintenanceEnd = maintenanceEnd,
        minVersion = minVersion
    )
  }

  /**
   * Every name is written, the nullable ones included. A null top-level value is refused rather
   * than written, and nullSafe is the way to allow it.
   */
  override fun toJson(writer: JsonWriter, value: MaintenanceItemDTO?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value.description)
    writer.name("forceUpgrade")
    booleanAdapter.toJson(writer, value.forceUpgrade)
    writer.name("recommendUpgrade")
    booleanAdapter.toJson(writer, value.recommendUpgrade)
    writer.name("preventUsage")
    booleanAdapter.toJson(writer, value.preventUsage)
    writer.name("scope")
    // The nested object is written by the scope adapter looked up from Moshi.
    maintenanceScopeDTOAdapter.toJson(writer, value.scope)
    writer.name("partnerIds")
    nullableListOfStringAdapter.toJson(writer, value.partnerIds)
    writer.name("customerUUID")
    nullableListOfStringAdapter.toJson(writer, value.customerUUID)
    writer.name("maintenanceStart")
    nullableStringAdapter.toJson(writer, value.maintenanceStart)
    writer.name("maintenanceEnd")
    nullableStringAdapter.toJson(writer, value.maintenanceEnd)
    writer.name("minVersion")
    nullableIntAdapter.toJson(writer, value.minVersion)
    writer.endObject()
  }
}
