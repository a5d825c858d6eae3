/*
 * Converts EmergencyContactsInfo to and from a JSON object with five keys, using one child adapter
 * per property fetched from Moshi at construction. Reading fills nullable locals in whatever order
 * the keys arrive and skips unknown keys. It builds the object only after the closing brace, so
 * every key must appear with a non-null value. Writing emits all five keys in a fixed order.
 */
package ie.mivania.commonData.repository

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EmergencyContactsInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<EmergencyContactsInfo>() {
  /**
   * Positions here match the when branches below: world is 0 through urgent at 4, and unmatched
   * names return -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("world", "international",
      "alvaTia", "swiftcare", "urgent")

  private val worldAssistInfoAdapter: JsonAdapter<WorldAssistInfo> =
      moshi.adapter(WorldAssistInfo::class.java, setOf(), "world")

  private val internationalInfoAdapter: JsonAdapter<InternationalInfo> =
      moshi.adapter(InternationalInfo::class.java, setOf(), "international")

  private val alvaTiaInfoAdapter: JsonAdapter<AlvaTiaInfo> =
      moshi.adapter(AlvaTiaInfo::class.java, setOf(), "alvaTia")

  private val swiftcareInfoAdapter: JsonAdapter<SwiftcareInfo> =
      moshi.adapter(SwiftcareInfo::class.java, setOf(), "swiftcare")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(),
      "urgent")

  override fun fromJson(reader: JsonReader): EmergencyContactsInfo {
    // Null means the key has not been seen yet, and a repeated key simply overwrites the earlier
    // value.
    var world: WorldAssistInfo? = null
    var international: InternationalInfo? = null
    var alvaTia: AlvaTiaInfo? = null
    var swiftcare: SwiftcareInfo? = null
    var urgent: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null is rejected at once with unexpectedNull rather than being treated
        // as an absent key.
        0 -> world = worldAssistInfoAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("world", "world", reader)
        1 -> international = internationalInfoAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("international", "international", reader)
        2 -> alvaTia = alvaTiaInfoAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("alvaTia", "alvaTia", reader)
        3 -> swiftcare = swiftcareInfoAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("swiftcare", "swiftcare", reader)
        4 -> urgent = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("urgent",
            "urgent", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any key never seen raises missingProperty here, naming the first missing one in the order
    // the arguments are written.
    return EmergencyContactsInfo(
        world = world ?: throw Util.missingProperty("world", "world", reader),
        international = international ?: throw Util.missingProperty("international",
            "international", reader),
        alvaTia = alvaTia ?: throw Util.missingProperty("alvaTia", "alvaTia", reader),
        swiftcare = swiftcare ?: throw Util.missingProperty("swiftcare", "swiftcare", reader),
        urgent = urgent ?: throw Util.missingProperty("urgent", "urgent", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: EmergencyContactsInfo?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("world")
    worldAssistInfoAdapter.toJson(writer, value.world)
    writer.name("international")
    internationalInfoAdapter.toJson(writer, value.international)
    writer.name("alvaTia")
    alvaTiaInfoAdapter.toJson(writer, value.alvaTia)
    writer.name("swiftcare")
    swiftcareInfoAdapter.toJson(writer, value.swiftcare)
    writer.name("urgent")
    stringAdapter.toJson(writer, value.urgent)
    writer.endObject()
  }

  /**
   * The 43 passed to buildString only sets the builder's initial capacity and does not affect the
   * resulting text.
   */
  override fun toString(): String = buildString(43) {
    append("GeneratedJsonAdapter(").append("EmergencyContactsInfo").append(')')
  }
}
