/*
 * Converts a conclusion report between JSON and ConclusionReportResponseDTO with Moshi. The
 * constructor resolves one delegate adapter per value type: strings, the int level, bullet lists
 * and conclusion lists. fromJson matches each key against a fixed options table, keeps each value
 * in a nullable local, and builds the DTO only when all fifteen keys have been seen with non-null
 * values. toJson writes those same fifteen keys in the same order through the same delegates.
 */
package ie.mivania.renbetor.data.dto.conclusion

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Delegate adapters are looked up once from the supplied Moshi here, so each read or write reuses
 * them instead of resolving types per call.
 */
public class ConclusionReportResponseDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ConclusionReportResponseDTO>() {
  /**
   * selectName returns a key's position in this table, and that position is the branch number in
   * fromJson's when. Inserting or reordering a name here without renumbering those branches would
   * send values to the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("contactBulletTitle",
      "contactBullets", "dangerBulletTitle", "dangerBullets", "informationConclusionTitle",
      "informationConclusions", "messageDescription", "messageLevel", "messageTitle",
      "otherConclusionTitle", "otherConclusions", "reasonBulletTitle", "reasonBullets",
      "reasonConclusionTitle", "reasonConclusions")

  /**
   * This one adapter serves all seven string fields, titles and message text alike.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "contactBulletTitle")

  /**
   * The parameterized type keeps the BulletDTO element type, so the contact, danger and reason
   * bullet lists all share this adapter.
   */
  private val listOfBulletDTOAdapter: JsonAdapter<List<BulletDTO>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, BulletDTO::class.java), emptySet(),
      "contactBullets")

  /**
   * The information, other and reason conclusion lists all share this adapter.
   */
  private val listOfConclusionDTOAdapter: JsonAdapter<List<ConclusionDTO>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ConclusionDTO::class.java),
      emptySet(), "informationConclusions")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "messageLevel")

  /**
   * Each field starts as null so the end of the method can tell an absent key from one that was
   * read. If a key appears twice, the later value overwrites the earlier one.
   */
  public override fun fromJson(reader: JsonReader): ConclusionReportResponseDTO {
    var contactBulletTitle: String? = null
    var contactBullets: List<BulletDTO>? = null
    var dangerBulletTitle: String? = null
    var dangerBullets: List<BulletDTO>? = null
    var informationConclusionTitle: String? = null
    var informationConclusions: List<ConclusionDTO>? = null
    var messageDescription: String? = null
    var messageLevel: Int? = null
    var messageTitle: String? = null
    var otherConclusionTitle: String? = null
    var otherConclusions: List<ConclusionDTO>? = null
    var reasonBulletTitle: String? = null
    var reasonBullets: List<BulletDTO>? = null
    var reasonConclusionTitle: String? = null
    var reasonConclusions: List<ConclusionDTO>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A result of 0 to 14 is an index into options, and -1 means the name is not in the table.
      when (reader.selectName(options)) {
        // An explicit JSON null for a known key fails here, at the value's position, before the
        // rest of the object is read.
        0 -> contactBulletTitle = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("contactBulletTitle", "contactBulletTitle", reader)
        1 -> contactBullets = listOfBulletDTOAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("contactBullets", "contactBullets", reader)
        2 -> dangerBulletTitle = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("dangerBulletTitle", "dangerBulletTitle", reader)
        3 -> dangerBullets = listOfBulletDTOAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("dangerBullets", "dangerBullets", reader)
        4 -> informationConclusionTitle = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("informationConclusionTitle", "informationConclusionTitle", reader)
        5 -> informationConclusions = listOfConclusionDTOAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("informationConclusions", "informationConclusions", reader)
        6 -> messageDescription = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("messageDescription", "messageDescription", reader)
        7 -> messageLevel = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("messageLevel", "messageLevel", reader)
        8 -> messageTitle = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("messageTitle", "messageTitle", reader)
        9 -> otherConclusionTitle = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("otherConclusionTitle", "otherConclusionTitle", reader)
        10 -> otherConclusions = listOfConclusionDTOAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("otherConclusions", "otherConclusions", reader)
        11 -> reasonBulletTitle = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("reasonBulletTitle", "reasonBulletTitle", reader)
        12 -> reasonBullets = listOfBulletDTOAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("reasonBullets", "reasonBullets", reader)
        13 -> reasonConclusionTitle = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("reasonConclusionTitle", "reasonConclusionTitle", reader)
        14 -> reasonConclusions = listOfConclusionDTOAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("reasonConclusions", "reasonConclusions", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName consumed only the name, so the value must also be skipped or the next hasNext
          // and selectName would read it as a name.
          reader.skipValue()
        }
      }
    }
    // Any trailing content after the last pair must be consumed here so an enclosing reader can
    // continue after this object.
    reader.endObject()
    // Arguments are checked in this order, so only the first absent key is reported. For example,
    // a body lacking both messageLevel and reasonBullets fails on messageLevel, and the DTO is
    // never built with a missing field.
    return ConclusionReportResponseDTO(
        contactBulletTitle = contactBulletTitle ?: throw Util.missingProperty("contactBulletTitle",
            "contactBulletTitle", reader),
        contactBullets = contactBullets ?: throw Util.missingProperty("contactBullets",
            "contactBullets", reader),
        dangerBulletTitle = dangerBulletTitle ?: throw
            Util.missingProperty("dangerBulletTitle", "dangerBulletTitle", reader),
        dangerBullets = dangerBullets ?: throw Util.missingProperty("dangerBullets", "dangerBullets",
            reader),
        informationConclusionTitle = informationConclusionTitle ?: throw
            Util.missingProperty("informationConclusionTitle", "informationConclusionTitle",
            reader),
        informationConclusions = informationConclusions ?: throw
            Util.missingProperty("informationConclusions", "informationConclusions", reader),
        messageDescription = messageDescription ?: throw
            Util.missingProperty("messageDescription", "messageDescription", reader),
        messageLevel = messageLevel ?: throw Util.missingProperty("messageLevel", "messageLevel",
            reader),
        messageTitle = messageTitle ?: throw Util.missingProperty("messageTitle", "messageTitle",
            reader),
        otherConclusionTitle = otherConclusionTitle ?: throw
            Util.missingProperty("otherConclusionTitle", "otherConclusionTitle", reader),
        otherConclusions = otherConclusions ?: throw Util.missingProperty("otherConclusions",
            "otherConclusions", reader),
        reasonBulletTitle = reasonBulletTitle ?: throw Util.missingProperty("reasonBulletTitle",
            "reasonBulletTitle", reader),
        reasonBullets = reasonBullets ?: throw Util.missingProperty("reasonBullets",
            "reasonBullets", reader),
        reasonConclusionTitle = reasonConclusionTitle ?: throw
            Util.missingProperty("reasonConclusionTitle", "reasonConclusionTitle", reader),
        reasonConclusions = reasonConclusions ?: throw Util.missingProperty("reasonConclusions",
            "reasonConclusions", reader)
    )
  }

  /**
   * A null value is refused outright rather than written as JSON null; callers that need nulls
   * must wrap this adapter with nullSafe.
   */
  public override fun toJson(writer: JsonWriter, value: ConclusionReportResponseDTO?): Unit {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every field is written on each call, in the same order as the options table, and nested
    // lists go through the shared delegate adapters.
    writer.beginObject()
    writer.name("contactBulletTitle")
    stringAdapter.toJson(writer, value.contactBulletTitle)
    writer.name("contactBullets")
    listOfBulletDTOAdapter.toJson(writer, value.contactBullets)
    writer.name("dangerBulletTitle")
    stringAdapter.toJson(writer, value.dangerBulletTitle)
    writer.name("dangerBullets")
    listOfBulletDTOAdapter.toJson(writer, value.dangerBullets)
    writer.name("informationConclusionTitle")
    stringAdapter.toJson(writer, value.informationConclusionTitle)
    writer.name("informationConclusions")
    listOfConclusionDTOAdapter.toJson(writer, value.informationConclusions)
    writer.name("messageDescription")
    stringAdapter.toJson(writer, value.messageDescription)
    writer.name("messageLevel")
    intAdapter.toJson(writer, value.messageLevel)
    writer.name("messageTitle")
    stringAdapter.toJson(writer, value.messageTitle)
    writer.name("otherConclusionTitle")
    stringAdapter.toJson(writer, value.otherConclusionTitle)
    writer.name("otherConclusions")
    listOfConclusionDTOAdapter.toJson(writer, value.otherConclusions)
    writer.name("reasonBulletTitle")
    stringAdapter.toJson(writer, value.reasonBulletTitle)
    writer.name("reasonBullets")
    listOfBulletDTOAdapter.toJson(writer, value.reasonBullets)
    writer.name("reasonConclusionTitle")
    stringAdapter.toJson(writer, value.reasonConclusionTitle)
    writer.name("reasonConclusions")
    listOfConclusionDTOAdapter.toJson(writer, value.reasonConclusions)
    writer.endObject()
  }

  /**
   * This text appears when the adapter is printed, for example in diagnostics. The 49 only sets
   * the builder's starting capacity.
   */
  public override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("ConclusionReportResponseDTO").append(')') }
}
