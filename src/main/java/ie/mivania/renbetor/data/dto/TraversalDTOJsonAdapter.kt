/*
 * Converts TraversalDTO to and from a JSON object with six keys, using one child adapter per value
 * type. Reading gathers known keys into nullable locals and records in mask0 which defaulted
 * parameters appeared. Once the object closes, it calls the constructor directly or reflectively
 * calls the Kotlin defaults constructor, so absent values take their declared defaults. Writing
 * emits all six keys.
 */
package ie.mivania.renbetor.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class TraversalDTOJsonAdapter(moshi: Moshi) : JsonAdapter<TraversalDTO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("traversalId", "algoId", "nodeId",
      "questions", "errors", "completed")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "traversalId")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "algoId")

  private val listOfH2QuestionDTOAdapter: JsonAdapter<List<H2QuestionDTO>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, H2QuestionDTO::class.java), emptySet(),
      "questions")

  private val nullableListOfErrorDTOAdapter: JsonAdapter<List<ErrorDTO>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ErrorDTO::class.java), emptySet(),
      "errors")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "completed")

  /**
   * Caches the defaults constructor, whose parameters mirror the primary constructor (primitive
   * int and boolean, raw List) followed by the int mask and Kotlin's DefaultConstructorMarker.
   */
  @Volatile
  private var constructorRef: Constructor<TraversalDTO>? = null

  public override fun fromJson(reader: JsonReader): TraversalDTO {
    var traversalId: String? = null
    var algoId: Int? = null
    var nodeId: Int? = null
    var questions: List<H2QuestionDTO>? = null
    var errors: List<ErrorDTO>?? = null
    var completed: Boolean? = null
    // Each set bit marks a parameter still to be defaulted; -1 sets every bit, and reading a key
    // clears its bit: bit 3 (value 8) for questions, bit 4 (value 16) for errors.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> traversalId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("traversalId",
            "traversalId", reader)

        1 -> algoId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("algoId", "algoId",
            reader)

        2 -> nodeId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nodeId", "nodeId",
            reader)

        3 -> {
          // A JSON null for questions throws here rather than falling back to the empty default.
          questions = listOfH2QuestionDTOAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("questions", "questions", reader)
          // `questions` was defaulted in Kotlin. Clear the corresponding mask bit
          mask0 = mask0 and 8.inv()
          }

        4 -> {
          // An explicit JSON null is accepted and stored as null, and the bit is still cleared.
          errors = nullableListOfErrorDTOAdapter.fromJson(reader)
          // `errors` is primitive or collection type which will get the default value when `null`
          // or absent in JSON. Clear the corresponding mask bit
          mask0 = mask0 and 16.inv()
          }

        5 -> completed = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("completed",
            "completed", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffe7 is -1 with bits 3 and 4 cleared, so this holds only when both questions and
    // errors appeared, which also makes the questions cast hold. For example, JSON without errors
    // leaves mask0 at 0xfffffff7 and takes the reflective path.
    if (mask0 == 0xffffffe7.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return TraversalDTO(
          traversalId = traversalId ?: throw Util.missingProperty("traversalId", "traversalId",
              reader),
          algoId = algoId ?: throw Util.missingProperty("algoId", "algoId", reader),
          nodeId = nodeId ?: throw Util.missingProperty("nodeId", "nodeId", reader),
          questions = questions as List<H2QuestionDTO>,
          errors = errors,
          completed = completed ?: throw Util.missingProperty("completed", "completed", reader)
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<TraversalDTO> = this.constructorRef ?:
          TraversalDTO::class.java.getDeclaredConstructor(String::class.java,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          List::class.java, List::class.java, Boolean::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        // Stores the lookup so later reads skip getDeclaredConstructor; concurrent first calls may
        // each look it up, which only repeats work.
        this.constructorRef = it
      }
      // Missing required values still throw here; mask0 tells the constructor which of questions
      // and errors to default, and the marker argument is null.
      return localConstructor.newInstance(
          traversalId ?: throw Util.missingProperty("traversalId", "traversalId", reader),
          algoId ?: throw Util.missingProperty("algoId", "algoId", reader),
          nodeId ?: throw Util.missingProperty("nodeId", "nodeId", reader),
          questions,
          errors,
          completed ?: throw Util.missingProperty("completed", "completed", reader),
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: TraversalDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("traversalId")
    stringAdapter.toJson(writer, value_.traversalId)
    writer.name("algoId")
    intAdapter.toJson(writer, value_.algoId)
    writer.name("nodeId")
    intAdapter.toJson(writer, value_.nodeId)
    writer.name("questions")
    listOfH2QuestionDTOAdapter.toJson(writer, value_.questions)
    writer.name("errors")
    nullableListOfErrorDTOAdapter.toJson(writer, value_.errors)
    writer.name("completed")
    booleanAdapter.toJson(writer, value_.completed)
    writer.endObject()
  }

  /**
   * Capacity 34 is 21 for the prefix, 12 for TraversalDTO and 1 for the parenthesis.
   */
  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("TraversalDTO").append(')')
  }
}
